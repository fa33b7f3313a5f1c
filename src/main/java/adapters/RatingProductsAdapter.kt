package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import extensions.loadImage

/**
 * The products of an order to rate: each row has the product's image and name, stars and a comment,
 * kept in the product's feedback as they are entered.
 */
class RatingProductsAdapter : RecyclerView.Adapter<RatingProductsAdapter.ViewHolder>() {

    private val items = ArrayList<OrderDetailsRating.RatingProductModel>()
    private var languageWords: LanguageWords? = null
    private var rtl: Boolean? = null

    /** Shows [products], with the comment hint from [languageWords], right to left when [rtl] is true. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(products: ArrayList<OrderDetailsRating.RatingProductModel>, languageWords: LanguageWords, rtl: Boolean?) {
        items.clear()
        items.addAll(products)
        this.languageWords = languageWords
        this.rtl = rtl
        notifyDataSetChanged()
    }

    /** The id of the first product that already has a rating from the store, or null when none has. */
    fun getProductId(): Long? = items.firstOrNull { it.feedback != null }?.product?.id

    /**
     * The ratings to send, one object per product (product_id, rating, comment), or null when there
     * are no products.
     */
    fun getJsonItems(): JsonArray? {
        if (items.isEmpty()) return null
        val array = JsonArray()
        items.forEach { item ->
            array.add(JsonObject().apply {
                addProperty("product_id", item.product?.id)
                addProperty("rating", item.feedback?.rating ?: 0f)
                addProperty("comment", item.feedback?.content.orEmpty())
            })
        }
        return array
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_rating_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.layoutDirection = if (rtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        holder.ivProduct.loadImage(item.product?.thumbnail)
        holder.tvName.text = item.product?.name
        holder.etComment.hint = languageWords?.pages?.rating?.get("write_product_rate")
        // Listeners are cleared before the old values are shown, so they only record the user's input.
        holder.ratingBar.setOnRatingBarChangeListener(null)
        holder.ratingBar.rating = item.feedback?.rating ?: 0f
        holder.etComment.tag?.let { holder.etComment.removeTextChangedListener(it as android.text.TextWatcher) }
        holder.etComment.setText(item.feedback?.content)
        holder.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            feedbackOf(item).rating = rating
        }
        holder.etComment.tag = holder.etComment.doAfterTextChanged { text ->
            feedbackOf(item).content = text?.toString()
        }
    }

    private fun feedbackOf(item: OrderDetailsRating.RatingProductModel): OrderDetailsRating.Feedback =
        item.feedback ?: OrderDetailsRating.Feedback().also { item.feedback = it }

    /** The views of one product to rate (layout cell_rating_product). */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProduct: ImageView = view.findViewById(R.id.iv_product)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ratingBar: SimpleRatingBar = view.findViewById(R.id.rating_bar)
        val etComment: EditText = view.findViewById(R.id.et_comment)
    }
}
