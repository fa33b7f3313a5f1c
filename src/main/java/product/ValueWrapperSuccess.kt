package product

import android.os.Parcelable
import androidx.paging.PagingData
import com.elmerio.models.Notification
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/**
 * A page of notifications as paging data; ResultParcelCreator reads it as kind 16. No screen
 * handles it yet.
 */
@Parcelize
data class ValueWrapperSuccess(val value: @RawValue PagingData<Notification>?) : BaseResponse(), Parcelable
