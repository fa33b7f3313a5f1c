package app.home.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.HomePageModel.StoreFeatureDesign
import com.elmerio.models.HomePageModel.StoreFeatures

import app.home.cells.StoreFeatureHolder
import app.home.cells.StoreFeatureItem

/**
 * ## Documentation for `StoreFeaturesAdapter`
 * The `StoreFeaturesAdapter` is a `RecyclerView.Adapter` that is responsible for displaying a list of store features.
 * Each item is shown with the design selected through the `design` property.
 * 
 * ### Features
 * - **Store Features Display**: Displays a list of store features.
 * - **Adapter Customization**: Customizable through the `design` property, which controls the layout styling of each item.
 * 
 * @property items The list of store feature items.
 * @property design The design style for the store features.
 */
class StoreFeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<StoreFeatures>()

    // The design configuration for the store features items, default is `Detail`
    var design: StoreFeatureDesign = StoreFeatureDesign.Detail

    /**
     * Handles the layout and view displayed in the RecyclerView.
     * @param parent The parent ViewGroup.
     * @param viewType The view type identifier.
     * @return A `RecyclerView.ViewHolder` instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StoreFeatureHolder(StoreFeatureItem(parent.context, design))

    /**
     * Binds the view with the item at the specified position.
     * @param holder The `RecyclerView.ViewHolder` instance.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as StoreFeatureHolder).featureView.setItem(item)
    }

    /**
     * Returns an ID for the item based on the feature's own id.
     * @param position The position of the item in the list.
     * @return The ID for the item.
     */
    override fun getItemId(position: Int): Long {
        // Two features whose ids hash to the same value get the same item ID.
        return items[position].id.hashCode().toLong()
    }

    /**
     * Returns the total number of items in the list.
     * @return The number of items in the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
