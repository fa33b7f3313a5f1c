/*
 * Shows one rating row per product and collects the results as JSON. updateData replaces the items
 * and language words and redraws; onBindViewHolder wires each row's rating bar and opinion field
 * to listeners that get the row's item and holder; buildRatingsJson then walks the items and
 * produces one JsonObject per product. Text watchers are remembered per opinion field so a
 * recycled row drops its old watchers before it is rebound.
 */
package ratings.ui

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.badrsystems.lahmetak.R
import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating

import app.ui.click.MultiClickListener

import utils.LayoutUtils

import app.databinding.ProductRatingBinding

import callbacks.CategoriesShared

import ui.listeners.DispatchingTextWatcher

import java.util.ArrayList
import java.util.WeakHashMap

import app.ui.listeners.MultiCaseTextWatcher

class RatingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var languageWords : LanguageWords? = null
    val items: ArrayList<OrderDetailsRating.RatingProductModel> = ArrayList()
    /**
     * Only an explicit true puts rating bars on the right; null and false both give left gravity.
     */
    var isRtl: Boolean? = true
    /**
     * Weak keys let an entry go once its TextView is collected, so the map does not keep detached
     * rows alive.
     */
    private val opinionWatchers = WeakHashMap<TextView, List<TextWatcher>>()

    /** Returns null when any product is still unrated or the list is empty. */
    fun buildRatingsJson(): ArrayList<JsonObject>? {
        val array = ArrayList<JsonObject>()

        items.forEach { rating ->
            val feedback = rating.feedback
            val score = feedback?.rating
            val productId = rating.product?.id

            // This return leaves buildRatingsJson itself, since forEach is inline, and discards
            // objects already built; a score of 0 counts as unrated. E.g. scores 4 and 0 give
            // null, while 4 and 3 give two objects.
            if (score == null || score <= 0f || productId == null) {
                return null
            }

            val ratingJson = JsonObject().apply {
                addProperty("rating", score)
                // A missing comment is sent as an empty string, so every object carries all three
                // properties.
                addProperty("comment", rating.feedback?.content ?: "")
                addProperty("product_id", productId)
            }

            array.add(ratingJson)
        }

        // An empty item list also yields null.
        return array.takeIf { it.isNotEmpty() }
    }

    /** The ratings the send button checks and sends: [buildRatingsJson]. */
    fun getJsonItems(): ArrayList<JsonObject>? = buildRatingsJson()

    /** Shows [products], with the words from [languageWords], right to left when [rtl] is true. */
    fun updateData(products: ArrayList<OrderDetailsRating.RatingProductModel>, languageWords: LanguageWords, rtl: Boolean?) {
        items.clear()
        // Items are copied in, so later changes to the products list do not reach the adapter.
        items.addAll(products)
        this.languageWords = languageWords
        isRtl = rtl
        notifyDataSetChanged()
    }

    /** The id of the first product that already has feedback, or null when none has. */
    fun getProductId(): Long? = items.firstOrNull { it.feedback != null }?.product?.id


    override fun getItemCount() = items.size
    /**
     * The product id, or the position when product or id is null, goes through hashCode; a Long id
     * folds its two 32-bit halves, so id 5 gives 5.
     */
    override fun getItemId(position: Int): Long = (items[position].product?.id ?: position).hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProductRatingBinding>(LayoutInflater.from(parent.context), R.layout.cell_product_rating, parent, false)
        return OpinionBinding(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OpinionBinding).run {
            val currentData = items[position]
            binding.quizItemVariable = currentData
            binding.langWords = adapter.languageWords

            binding.root.setOnClickListener(MultiClickListener(29, adapter, currentData))

            val radius = LayoutUtils.dpToPxFloat(8f)
            LayoutUtils.setCornerRadii(binding.productImage, radius, radius, radius, radius)
            // The rating bar's gravity follows isRtl, set by updateData.
            binding.ratingBar.gravity = if (adapter.isRtl == true) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left

            binding.ratingBar.setOnRatingBarChangeListener(CategoriesShared(currentData, adapter, holder, 12))
            // Old watchers must come off first, otherwise a recycled field would keep writing into
            // the item it showed before.
            opinionWatchers[binding.etYourOpinion]?.forEach { binding.etYourOpinion.removeTextChangedListener(it) }
            val watchers = listOf<TextWatcher>(MultiCaseTextWatcher(5, currentData, holder), DispatchingTextWatcher(holder, 6))
            watchers.forEach { binding.etYourOpinion.addTextChangedListener(it) }
            opinionWatchers[binding.etYourOpinion] = watchers

            adapter.languageWords?.let {
                // Joins two localized strings and fills the :chars placeholder with 4; the cast
                // throws if not_less_than_chars is missing, and a missing write_product_rate shows
                // as "null".
                binding.statusView.text = it.pages.rating["write_product_rate"] + " " + (it.common.errors["not_less_than_chars"] as String).replace(":chars", "4")
            }
        }
    }
}
