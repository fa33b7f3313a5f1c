package home

import android.os.Parcelable
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A category tab was picked on the store home page: [d] is the tab position (0 is the home tab)
 * and [e] the category it stands for.
 */
@Parcelize
data class StoreCategoryWithIdSuccess(
    val d: Int,
    val e: StoreCategory,
) : BaseResponse(), Parcelable
