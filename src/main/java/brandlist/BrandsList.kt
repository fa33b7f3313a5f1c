package brandlist

import android.os.Parcelable
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The store's brands; ParcelCreatorFactory reads it as tag 28. BrandsFragment lists them.
 */
@Parcelize
data class BrandsList(val brands: ArrayList<Brand>) : BaseResponse(), Parcelable
