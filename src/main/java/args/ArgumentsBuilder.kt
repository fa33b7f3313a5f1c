/*
 * Builds argument bundles for three screens, each pairing a parcelable payload with a boolean flag
 * under the key its screen reads.
 */
package args

import android.os.Bundle
import android.os.Parcelable
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.MapLocation
import com.elmerio.models.StoreCategory

/**
 * Arguments of the screens CallbackAdapter opens, under the keys those screens read.
 */
object ArgumentsBuilder {
    /** Arguments of SubCategoriesFragment: the chosen category and whether categories nest. */
    fun categoryArgs(category: StoreCategory?, isNestedEnabled: Boolean): Bundle = Bundle().apply {
        // Keys come from ProductsCategoryArgs, so this bundle stays in step with that screen's
        // reads. A null category is stored as null.
        putParcelable(ProductsCategoryFragment.ProductsCategoryArgs.SELECTED_CATEGORY_ARG, category)
        putBoolean(ProductsCategoryFragment.ProductsCategoryArgs.IS_NESTED_ENABLED_ARG, isNestedEnabled)
    }

    /** Arguments of ProductGroupSheetFragment: the group's items and whether they can be selected. */
    @Suppress("UNCHECKED_CAST")
    fun groupArgs(items: ArrayList<Any>, showSelection: Boolean): Bundle = Bundle().apply {
        // Every element must be Parcelable. The unchecked cast does not check this, so a wrong
        // element only fails when the bundle is written to a parcel.
        putParcelableArrayList("data", items as ArrayList<Parcelable>)
        putBoolean("show_selection", showSelection)
    }

    /** Arguments of MapFragment: the place to show and whether it can't be changed. */
    fun mapArgs(location: MapLocation, readOnly: Boolean): Bundle = Bundle().apply {
        putParcelable("location", location)
        // These literal keys must match what the receiving screen reads. A mismatch gives that
        // screen its default values without any error.
        putBoolean("read_only", readOnly)
    }
}
