package blogs

import com.elmerio.models.CustomBlogsModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The blog's categories, for the category tabs of the blogs screen. */
@Parcelize
data class BlogsCategoriesAction(val value: CustomBlogsModel) : BaseResponse()
