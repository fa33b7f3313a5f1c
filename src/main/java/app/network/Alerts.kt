package app.network

import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.parcelize.Parcelize

/** Asks the activity to show an error toast, or to act on the error (logout, new cart...). */
@Parcelize
class AlertError(val error: ApplicationError?) : FragmentAction

/** Asks the activity to show a success toast with [message]. */
@Parcelize
class AlertSuccess(val message: String?) : FragmentAction
