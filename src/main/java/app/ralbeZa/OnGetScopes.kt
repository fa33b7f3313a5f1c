/*
 * Parcelable response with a possibly null StoreScopeModel, sent by RalbeZaCallback2.onResponse.
 */
package app.ralbeZa

import com.elmerio.models.StoreScopeModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class OnGetScopes(val scopeModel: StoreScopeModel?) :
    BaseResponse()
