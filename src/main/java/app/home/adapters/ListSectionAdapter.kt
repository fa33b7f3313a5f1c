/*
 * Binds a list of brands to logo views, one page each, and reports a tap with the brand shown on
 * that page.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SimpleViewHolder
import brand.BrandLogoView
import com.elmerio.models.Brand

/**
 * The pages of a home page brands section (home.sections.ListSectionViewHolder): one brand's logo
 * a page; a tap reports the brand.
 */
class ListSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Brand>()
    var onItemClick: ((Brand) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Every page uses the same BrandLogoView, so there is one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(BrandLogoView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brand = items[position]
        (holder.itemView as BrandLogoView).apply {
            // The listener captures this position's brand, so a recycled view always reports the
            // brand it was last bound to.
            setOnClickListener { onItemClick?.invoke(brand) }
            setData(brand)
        }
    }
}
