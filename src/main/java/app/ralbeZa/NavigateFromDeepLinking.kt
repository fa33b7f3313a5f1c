/*
 * Parcelable response that carries a DeepLinking value to navigate from.
 */
package app.ralbeZa

import com.elmerio.models.DeepLinking
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class NavigateFromDeepLinking(val deepLinking: DeepLinking) : BaseResponse()
