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

/**
 * The special offers of a product in the offers sheet: one row per offer, showing its header and
 * the tags it covers; tapping a row chooses the offer, tapping a tag hands it to [onTagSelected].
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
        items.addAll(offers.filterIsInstance<SpecialOffer>())
        notifyDataSetChanged()
    }

    /** Redraws the row of [offer]. */
    fun refreshOffer(offer: SpecialOffer) {
        val index = items.indexOf(offer)
        if (index >= 0) notifyItemChanged(index)
    }

    /** Takes the product at [index] out of [offer] and redraws its row. */
    fun removeSubProduct(offer: SpecialOffer, index: Int) {
        offer.offerModel?.products?.let { products ->
            if (index in products.indices) products.removeAt(index)
        }
        refreshOffer(offer)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(OfferHeaderBindingImpl.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position]
        holder.view.updateOffer(offer, true)
        holder.itemView.setOnClickListener { onOfferSelected?.invoke(offer) }
        val tags = offer.offerModel?.tags.orEmpty()
        holder.binding.tagsView.isVisible = tags.isNotEmpty()
        holder.binding.tagsView.layoutOffer?.let { chips ->
            chips.removeAllViews()
            tags.forEach { tag ->
                chips.addView(TagView(chips.context, null).apply {
                    setTagText(tag.name ?: "")
                    onTagItemClick = { onTagSelected?.invoke(tag) }
                })
            }
        }
    }

    /** A row: the header of one offer and its tags. */
    class OfferViewHolder(val binding: OfferHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val view: OfferHeaderView get() = binding.headerView
    }
}
