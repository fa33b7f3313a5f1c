package home

import com.elmerio.models.HomePageModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The store home page's sections, sent by HomePageViewModel to HomePageFragment, which shows [d]
 * in place of the sections it had (a null list empties the page).
 */
@Parcelize
data class HomePageListSuccess(val d: ArrayList<HomePageModel>?) : BaseResponse()
