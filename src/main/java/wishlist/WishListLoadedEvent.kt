package wishlist

import android.os.Parcelable
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The wish list was loaded; the screen shows [items], or its empty state when there are none.
 */
@Parcelize
data class WishListLoadedEvent(val items: ArrayList<Product.Favorite>) : BaseResponse(), Parcelable
