/*
 * Parcelable BaseResponse holding an ArrayList typed only as Parcelable, so items of mixed types
 * fit.
 */
package app.categories.actions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class GetSearchProductSuccess(
    val products: ArrayList<Parcelable>,
) : BaseResponse()
