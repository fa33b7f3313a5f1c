package brands

import android.os.Parcelable
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * A brand's page of [items] with the [brand] itself; ParcelCreatorFactory reads it as tag 27. No
 * screen handles it yet.
 */
@Parcelize
data class BrandsWithDetail(
    val items: ArrayList<Parcelable?>,
    val brand: Brand?,
) : BaseResponse(), Parcelable
