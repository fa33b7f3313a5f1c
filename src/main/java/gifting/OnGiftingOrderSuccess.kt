/*
 * Event carrying the non-null redirect url after a gift order succeeds.
 */
package gifting

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import qrpreview.BaseResponse

@Parcelize
data class OnGiftingOrderSuccess(
    val url: String,
) : Parcelable, BaseResponse()
