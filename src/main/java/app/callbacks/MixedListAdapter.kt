package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Currency
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.SelectedOption
import app.common.GenericViewHolder
import app.databinding.CellGiftImageBinding
import app.databinding.CellSearchProductBinding
import app.databinding.CellSettingsCurrencyBinding
import app.databinding.OptionBinding
import utils.setSafeClickListener
import app.list.ListItem
import app.order.view.OptionViewHolder
import app.ui.selection.SelectionViewHolder
import extensions.loadImage
import app.viewClickListeners.CurrencyViewHolder

/**
 * MixedListAdapter - RecyclerView adapter whose behaviour depends on its mode:
 *
 * Mode 0: HOME_PRODUCTS - Products followed by a footer (load more button or empty view)
 * Mode 1: SELECTED_OPTIONS - Selected order options
 * Mode 2: IMAGE_SELECTION - Gift images
 * Mode 3: CURRENCY_SELECTION - Currency picker
 * Any other mode: DYNAMIC_ITEMS - List items that carry their own view type and id
 */
class MixedListAdapter(
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MODE_HOME_PRODUCTS = 0
        const val MODE_SELECTED_OPTIONS = 1
        const val MODE_IMAGE_SELECTION = 2
        const val MODE_CURRENCY_SELECTION = 3
        const val MODE_DYNAMIC_ITEMS = 4
    }

    /**
     * Items are cast to the type that the mode expects (Product, SelectedOption, ImageModel,
     * Currency or ListItem), so a list of the wrong type fails with a ClassCastException when it
     * is bound.
     */
    var items: ArrayList<Any> = ArrayList()
    /**
     * What this holds depends on the mode: a (Product) -> Unit in HOME_PRODUCTS, a
     * (String) -> Unit (the file to download) in SELECTED_OPTIONS and an (Int) -> Unit in IMAGE_SELECTION.
     */
    var callback: Any? = null
    /**
     * Holds () -> Unit for the load-more footer in HOME_PRODUCTS and (Any?, String?) -> Unit for
     * location clicks in SELECTED_OPTIONS.
     */
    var selection: Any? = null

    /** The holder of the image picked in IMAGE_SELECTION, so its highlight can be cleared. */
    var selectedHolder: RecyclerView.ViewHolder? = null

    init {
        if (mode == MODE_DYNAMIC_ITEMS) {
            callback = ArrayList<Any>()
            selection = ArrayList<Any>()
        }
    }

    /**
     * Combines two lists for DYNAMIC_ITEMS mode and keeps both parts.
     */
    fun combineLists(list1: List<Any>, list2: List<Any>) {
        // The first list's items come first, so list2's items start at index list1.size.
        items = ArrayList<Any>(list1.size + list2.size).apply {
            addAll(list1)
            addAll(list2)
        }
        callback = list1
        selection = list2
    }

    /** The item shown as chosen in CURRENCY_SELECTION mode, set by [submitList]. */
    var selectedItem: Any? = null

    /** Shows [list] in place of the items, with [selected] as the chosen one. */
    fun submitList(list: List<Any>, selected: Any?) {
        selectedItem = selected
        replaceItems(list)
    }

    fun replaceItems(newItems: List<Any>) {
        when (mode) {
            MODE_HOME_PRODUCTS -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            MODE_SELECTED_OPTIONS -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            else -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = when (mode) {
        // With no products the count is still 1, because the footer is always shown.
        MODE_HOME_PRODUCTS -> items.size + 1 // +1 for the footer
        else -> items.size
    }

    override fun getItemId(position: Int): Long = when (mode) {
        // Ids here are positions, so they change when items move and are unique only within one
        // list.
        MODE_IMAGE_SELECTION -> position.toLong()
        MODE_DYNAMIC_ITEMS -> (items[position] as ListItem).id
        else -> super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int = when (mode) {
        MODE_HOME_PRODUCTS -> when {
            position < items.size -> ItemType.PRODUCT.ordinal
            // The load-more button appears only once at least 6 products are loaded; with 0 to 5
            // products the footer is the empty view.
            items.size >= 6 -> ItemType.LOAD_MORE.ordinal
            else -> ItemType.EMPTY.ordinal
        }
        // For ListItem, viewType is a layout resource id, which onCreateViewHolder inflates
        // directly.
        MODE_DYNAMIC_ITEMS -> (items[position] as ListItem).viewType
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            MODE_HOME_PRODUCTS -> {
                // The view type is the ordinal of an ItemType, so reordering ItemType would change
                // the mapping.
                when (ItemType.values()[getItemViewType(position)]) {
                    ItemType.PRODUCT -> {
                        val product = items[position] as Product
                        (holder as? ProductViewHolder)?.let { productHolder ->
                            productHolder.bind(product)
                            // The listener is set again on every bind so that it captures the
                            // current product instead of the one from a recycled row.
                            productHolder.binding.root.setSafeClickListener {
                                (callback as? (Product) -> Unit)?.invoke(product)
                            }
                        }
                    }
                    ItemType.LOAD_MORE -> {
                        (holder.itemView as? LoadMoreButton)?.setSafeClickListener {
                            (selection as? () -> Unit)?.invoke()
                        }
                    }
                    ItemType.EMPTY -> {
                        // Nothing to bind for the empty footer
                    }
                }
            }
            MODE_SELECTED_OPTIONS -> {
                val option = items[position] as SelectedOption
                val optionHolder = holder as OptionViewHolder
                optionHolder.bind(option)
                // These are plain casts, so a callback of another function type fails here when
                // bound, unlike the safe casts used in the other modes.
                optionHolder.onDownloadFileClicked = callback as ((String) -> Unit)?
                optionHolder.onLocationClicked = selection as ((Any?, String?) -> Unit)?
            }
            MODE_IMAGE_SELECTION -> {
                val viewHolder = holder as SelectionViewHolder
                viewHolder.binding.root.setSafeClickListener {
                    (callback as? (Int) -> Unit)?.invoke(position)
                }
                // A nullable cast, so null entries are allowed and give a null image URL.
                val model = items[position] as ImageModel?
                viewHolder.binding.ivAttachment.loadImage(model?.url)
            }
            MODE_CURRENCY_SELECTION -> {
                val currency = items[position] as Currency
                (holder as CurrencyViewHolder).bind(currency)
            }
            else -> {
                val item = items[position] as ListItem
                item.bind(holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        MODE_HOME_PRODUCTS -> {
            when (ItemType.values()[viewType]) {
                ItemType.PRODUCT -> ProductViewHolder(
                    CellSearchProductBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
                ItemType.LOAD_MORE -> LoadMoreButton(parent.context)
                    .let { ItemViewHolder(it) }
                ItemType.EMPTY -> View(parent.context)
                    .let { ItemViewHolder(1, it) }
            }
        }
        MODE_SELECTED_OPTIONS -> OptionViewHolder(
            OptionBinding.inflate(LayoutInflater.from(parent.context))
        )
        MODE_IMAGE_SELECTION -> SelectionViewHolder(
            CellGiftImageBinding.inflate(LayoutInflater.from(parent.context))
        )
        MODE_CURRENCY_SELECTION -> CurrencyViewHolder(
            this,
            CellSettingsCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> {
            // Here the view type is the layout resource of the item
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            // The view type has already been used as the layout, so no separate view type is
            // passed on.
            GenericViewHolder(view, 0)
        }
    }
}
