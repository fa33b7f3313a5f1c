package comments

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/**
 * The user confirmed the report in ReportCommentSheetFragment; the sheet tells its host and closes.
 */
@Parcelize
class ReportConfirmedAction : FragmentAction
