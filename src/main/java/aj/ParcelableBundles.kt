package aj

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.elmerio.models.CartModel

/**
 * Typed reads of the parcelables passed in fragment arguments (API 33 and above).
 */
object ParcelableBundles {

    /** The cart passed under "cart_model", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun readParcelable(bundle: Bundle): CartModel? = bundle.getParcelable("cart_model", CartModel::class.java)
}
