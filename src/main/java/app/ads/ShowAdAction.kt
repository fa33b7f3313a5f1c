package app.ads

import android.os.Parcelable
import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * Asks the host screen to show an ad on the current page.
 */
@Parcelize
data class ShowAdAction(val ad: AdModel) : BaseResponse(), Parcelable
