/*
 * Wraps one StringFormat so that several converters share the same configured instance.
 */
package converter

import kotlinx.serialization.StringFormat

class FormatHolder(format: StringFormat) {
    val format: StringFormat = format
}
