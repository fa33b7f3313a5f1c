package states

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A screen state with a [message]; ModelCreator reads it as type 13. No screen handles it yet.
 */
@Parcelize
data class MessageState(val message: String) : BaseResponse(), Parcelable
