/*
 * A view holder that only stores a nullable product callback; nothing in this class sets or calls
 * it.
 */
package app.productblocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product

/** Holder of one product cell of a product block; [onItemClick] gets the tapped product. */
class ProductClickHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onItemClick: ((Product) -> Unit)? = null
}
