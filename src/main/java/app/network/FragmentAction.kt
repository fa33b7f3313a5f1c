package app.network

import android.os.Parcelable
import com.elmerio.domain.responseHandler.ApplicationError

/**
 * An event passed between view models, fragments and the activity (live events and fragment
 * results); Parcelable so it can travel in a Bundle.
 */
interface FragmentAction : Parcelable {
    companion object {
        /**
         * The error alert a child screen reported as a fragment result, as its [code] and
         * [message].
         */
        fun createError(code: Long, message: String?): FragmentAction =
            AlertError(ApplicationError(message, errorCode = code.toInt()))
    }
}

/** The same event type under the name some screens use. */
typealias FragmentEvent = FragmentAction
