package states

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A screen state with an error [message]; ModelCreator reads it as type 14. No screen handles it
 * yet.
 */
@Parcelize
data class ErrorState(val message: String) : BaseResponse(), Parcelable
