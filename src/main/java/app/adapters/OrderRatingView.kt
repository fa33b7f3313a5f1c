/*
 * Displays a list in a RecyclerView in one of two row styles, fixed by the constructor's viewType
 * rather than by position. VIEW_TYPE_CELL shows OrderRating rows through data binding, and any
 * other value shows StoreAbout rows with a name and an optional icon. Rows are filled only through
 * updateItems, which bind wraps by turning RatingList entries into OrderRating rows and routing
 * taps to listener. A tap on a row passes that row's item to onClick, so onClick or listener has
 * to be set before taps have any effect.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOrderRatingBinding
import app.databinding.CellSettingsOptionsBinding
import app.di.getMaterialIconValue
import utils.onClick
import app.viewClickListeners.StoreAboutViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating
import com.elmerio.models.RatingList
import adapters.IOrderRatingSelected
import com.elmerio.models.StoreAbout

class OrderRatingView(val viewType:Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Holds OrderRating objects when viewType is VIEW_TYPE_CELL and StoreAbout objects
             * otherwise; any other element type fails the cast in onBindViewHolder.
             */
            private val items = ArrayList<Any>()
            /**
             * Called with the tapped row's item, which is an OrderRating or a StoreAbout depending
             * on viewType; taps do nothing while it is null.
             */
            var onClick: ((Any?) -> Unit)? = null
            private var languageWords: LanguageWords? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own viewType, so the per-position viewType argument is ignored
        // and every row gets the same holder class.
        return when (this.viewType) {
            VIEW_TYPE_CELL -> {
                val binding = DataBindingUtil.inflate<BaseOrderRatingBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_order_rating,
                        parent, false
                )

                RatingViewHolder(this, binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val mBinding = CellSettingsOptionsBinding.inflate(layoutInflater, parent, false)
                StoreAboutViewHolder(this, mBinding)
            }
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        when (viewType) {
            VIEW_TYPE_CELL -> {
                val holder = holder as RatingViewHolder
                val item = items[position] as OrderRating
                holder.binding.rating = item
                // Passes the words last given to updateItems, which are null before the first
                // update.
                holder.binding.languageWords = this.languageWords
                holder.itemView.onClick {
                    holder.adapter.onClick?.invoke(item)
                }


            }
            else -> {
                val holder = holder as StoreAboutViewHolder
                val item = items[position] as StoreAbout
                holder.binding.textView.text = item.name.toString()
                if (item.icon != null)
                {
                    // The icon is converted to an Int and then to display text by
                    // getMaterialIconValue; when icon is null the row hides the icon view instead.
                    holder.binding.icon.text = item.icon!!.toInt().getMaterialIconValue()
                    holder.binding.icon.visibility = View.VISIBLE
                } else {
                    holder.binding.icon.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    holder.adapter.onClick?.invoke(item)}
            }
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        VIEW_TYPE_CELL -> items.size
        else -> items.size
    }

    /**
     * Replaces the whole list and the language words, then redraws every row; the elements are
     * copied into items, so later changes to the newItems list itself do not reach the adapter.
     */
    fun updateItems(newItems: ArrayList<Any>, languageWords: LanguageWords) {
        when(viewType){
            VIEW_TYPE_CELL -> {
                this.languageWords = languageWords
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            else -> {
                this.languageWords = languageWords
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
        }


    }


    /** Told which order the shopper picked; see [bind]. */
    var listener: IOrderRatingSelected? = null

    /**
     * Shows [ratings] as rating rows (by order id) and reports a picked row to [listener].
     */
    fun bind(ratings: ArrayList<RatingList>, languageWords: LanguageWords) {
        // Reports only the tapped row's id, wrapped in a new RatingList, so realId and
        // feedbackStatus are not passed on.
        onClick = { item -> listener?.onRatingSelected(RatingList((item as OrderRating).id)) }
        // Each RatingList becomes an OrderRating with the same id, realId and feedbackStatus, so
        // two ratings give two rows in the same order.
        updateItems(ArrayList(ratings.map { OrderRating(id = it.id, realId = it.realId, feedbackStatus = it.feedbackStatus) }), languageWords)
    }

    override fun getItemId(index: Int): Long {
        // For rating rows the item id is the hashCode of the order id, so two rows with equal ids
        // share an item id; other row types use RecyclerView's default.
        return if (viewType == VIEW_TYPE_CELL)
            (items[index] as OrderRating).id.hashCode().toLong()
        else
            super.getItemId(index)
    }

    companion object {
        const val VIEW_TYPE_CELL = 0
    }

}
