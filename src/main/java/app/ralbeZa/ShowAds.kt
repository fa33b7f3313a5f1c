/*
 * Parcelable response that wraps one AdModel to be shown.
 */
package app.ralbeZa

import com.elmerio.models.AdModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class ShowAds(val adModel: AdModel) : BaseResponse()
