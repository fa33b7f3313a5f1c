package listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * An event of the comments screens that carries only an id; ParcelCreatorFactory reads it as tag
 * 20. No screen handles it yet.
 */
@Parcelize
data class IdHolder(val id: Long) : BaseResponse(), Parcelable
