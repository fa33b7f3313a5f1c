package parcels

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

/** Typed (API 33+) reads of the parcelable fragment arguments. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object BundleParcels {

    /** The "installments" argument of the installments sheet. */
    fun getInstallment(bundle: Bundle): ProductDetails.ServicesBlocks.Installment? =
        bundle.getParcelable("installments", ProductDetails.ServicesBlocks.Installment::class.java)

    /** The "consisted_products" argument of the product group sheet. */
    fun getConsistedProducts(bundle: Bundle): ArrayList<Product>? =
        bundle.getParcelableArrayList("consisted_products", Product::class.java)
}
