/*
 * Parcelable BaseResponse carrying a list of StoreAbout entries.
 */
package app.menutheme.contactsheet

import com.elmerio.models.StoreAbout

import kotlinx.parcelize.Parcelize

import qrpreview.BaseResponse

@Parcelize
data class GetStoreAboutSuccess(val storeAboutList: ArrayList<StoreAbout>) : BaseResponse()
