package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A one-string result: the invoice screen asks for the storage permission on it, and the store
 * host sends it with an empty [value].
 */
@Parcelize
data class SingleStringSuccess(val value: String?) : BaseResponse(), Parcelable
