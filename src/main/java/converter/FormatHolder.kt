package converter

import gq.q_2
import kotlinx.serialization.StringFormat

/**
 * Every converter casts format to Json, so other StringFormat instances fail at conversion time.
 */
class FormatHolder(format: q_2) {
    val format: StringFormat = format
}
