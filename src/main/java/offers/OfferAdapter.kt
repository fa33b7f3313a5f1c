/*
 * Feeds a RecyclerView with special offers. setItems replaces the list, and each bind rebuilds the
 * row's header, tag chips and product cells from the offer's model. The click callbacks are read
 * at tap time, so a host may set them after binding. refreshOffer finds offers by equality, and
 * removeSubProduct changes the offer's own product list in place before redrawing its row.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.OfferHeaderBinding
import app.databinding.OfferHeaderBindingImpl
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product
import com.elmerio.models.SpecialOffer
import com.elmerio.views.TagView
import com.elmerio.views.offerComponents.OfferHeaderView
import app.product.ProductCell

/**
 * The special offers of a product in the offers sheet: one row per offer, showing its header, the
 * tags and the products it covers; tapping a row chooses the offer, tapping a tag hands it to
 * [onTagSelected], tapping a product hands its id to [onTagClick] and an out-of-stock product's
 * notify-me hands it to [onAvailabilityNotify].
 */
class OfferAdapter : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    private val items = ArrayList<SpecialOffer>()

    /** Set once the offers are in place. */
    var isLoaded = false

    var onOfferSelected: ((SpecialOffer) -> Unit)? = null
    var onOfferDismissed: ((SpecialOffer) -> Unit)? = null
    var onAvailabilityNotify: ((Product) -> Unit)? = null
    var onTagClick: ((Long) -> Unit)? = null
    var onTagDismiss: ((SpecialOffer, Int) -> Unit)? = null
    var onTagSelected: ((Any) -> Unit)? = null

    /** Shows the special offers of [offers]; other items are left out. */
    fun setItems(offers: ArrayList<Any>) {
        items.clear()
        // Anything other than a SpecialOffer is dropped, so positions here can differ from the
        // caller's list; for example, [offer, header, offer] gives two rows.
        items.addAll(offers.filterIsInstance<SpecialOffer>())
        notifyDataSetChanged()
    }

    /** Redraws the row of [offer]. */
    fun refreshOffer(offer: SpecialOffer) {
        // indexOf uses equals, so the first equal offer is redrawn; an offer that is not in the
        // list is ignored.
        val index = items.indexOf(offer)
        if (index >= 0) notifyItemChanged(index)
    }

    /** Takes the product at [index] out of [offer] and redraws its row. */
    fun removeSubProduct(offer: SpecialOffer, index: Int) {
        // An index out of range, or a missing model or product list, leaves the offer unchanged,
        // but refreshOffer still runs.
        offer.offerModel?.products?.let { products ->
            if (index in products.indices) products.removeAt(index)
        }
        refreshOffer(offer)
    }

    override fun getItemCount(): Int = items.size

    /**
     * An offer without an id falls back to its position; these ids matter only when stable ids are
     * enabled on the adapter.
     */
    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(OfferHeaderBindingImpl.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position]
        holder.view.updateOffer(offer, true)
        holder.itemView.setOnClickListener { onOfferSelected?.invoke(offer) }
        val tags = offer.offerModel?.tags.orEmpty()
        val products = offer.offerModel?.products.orEmpty()
        // The chip area is hidden only when the offer has neither tags nor products.
        holder.binding.tagsView.isVisible = tags.isNotEmpty() || products.isNotEmpty()
        holder.binding.tagsView.layoutOffer?.let { chips ->
            chips.removeAllViews()
            tags.forEach { tag ->
                chips.addView(TagView(chips.context, null).apply {
                    setTagText(tag.name ?: "")
                    onTagItemClick = { onTagSelected?.invoke(tag) }
                })
            }
            products.forEach { product ->
                chips.addView(ProductCell(chips.context, true).apply {
                    setData(product)
                    setOnClickListener { onTagClick?.invoke(product.id) }
                    argOnNotifyMeClick = { _, _ -> onAvailabilityNotify?.invoke(product) }
                })
            }
        }
    }

    /** A row: the header of one offer, its tags and its products. */
    class OfferViewHolder(val binding: OfferHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val view: OfferHeaderView get() = binding.headerView
    }
}
