/*
 * Event carrying the gift image url from a response, possibly null.
 */
package gifting

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import qrpreview.BaseResponse

@Parcelize
data class OnGiftingImageSelected(
    val url: String?,
) : Parcelable, BaseResponse()
