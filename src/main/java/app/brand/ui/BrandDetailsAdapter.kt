/*
 * A scrolling list with one brand header row at position 0, followed by one product cell for each
 * entry in products. Callers set brand, products and the callback fields; each product cell is
 * given those callbacks again every time it is bound.
 */
package app.brand.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.brand.BrandInfoView
import com.elmerio.models.Brand
import com.elmerio.models.Product
import app.callbacks.SimpleViewHolder
import app.product.ProductCell

class BrandDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read only when the header row is bound, so a change shows once that row is bound
     * again; a null value is passed on to setData as it is.
     */
    var brand : Brand? = null
    val products = ArrayList<Product>()
    /** Used in Product Item binding */
    var onItemSelected       :((Product)->Unit)?         = null
    var onAddToCartClick     :((Long, String)->Unit)?    = null
    var onLikeClick          :((Long, Boolean)->Unit)?    = null
    var onNotifyMeClick      :((Long, Product.AvailabilityNotify)->Unit)?    = null

    // The header row comes before the products
    override fun getItemCount()     = products.size + 1
    override fun getItemId(i:Int)   = products[i].id.hashCode().toLong()
    // Position 0 is the brand header
    override fun getItemViewType(position:Int) = if (position == 0) 2 else 1



    /**
     * Type 2 builds the header and type 1 a product cell; getItemViewType returns only these two
     * values.
     */
    override fun onCreateViewHolder(parent:ViewGroup,viewType:Int) : RecyclerView.ViewHolder = when (viewType) {
        2 -> SimpleViewHolder(BrandInfoView(parent.context))
        1 -> SimpleViewHolder(ProductCell(parent.context, false))
        else -> SimpleViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int)
    {
        when (holder.itemViewType)
        {
            2 -> (holder.itemView as BrandInfoView).setData(brand)
            1 -> (holder.itemView as ProductCell).apply {
                // Positions are shifted by one to skip the header, so position 3 reads
                // products[2].
                val product = products[position - 1]
                argOnBtnLikeClick     = onLikeClick
                argOnNotifyMeClick    = onNotifyMeClick
                setOnClickListener      { onItemSelected?.invoke(product) }
                argOnAddToCartClick   = onAddToCartClick
                argOnImageClick       = { onItemSelected?.invoke(product) }
                setData                 (product)
            }
        }
    }
}
