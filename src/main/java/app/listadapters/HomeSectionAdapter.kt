/*
 * Shows a list of one cell kind, picked by `viewType` at construction: 0 products, 1, 6 and 7
 * tags, 2 brand logos, 3 brand items, 4 blog articles, 5 order actions, and any other value, 8
 * included, social-media contacts. onCreateViewHolder and onBindViewHolder both switch on that
 * kind, not on the per-row type, so each item must be of the class its kind casts to or binding
 * throws ClassCastException. The rows live in the shared `items` list, which the update, replace
 * and append methods change before notifying the RecyclerView. Row clicks reach the single
 * `onItemClick` callback.
 */
package app.listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.cells.BlogArticleHolder
import app.home.cells.BlogCellMode
import app.viewClickListeners.SocialMediaViewHolder
import app.databinding.CellActionOrderOptionsBinding
import app.databinding.CellBlogBinding
import app.databinding.CellRestuarantProductBinding
import app.databinding.CellSocialMediaBinding
import app.databinding.CellTagBinding
import brand.BrandItemView
import brand.BrandItemViewHolder
import brand.BrandLogoView
import brand.BrandLogoViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreAbout
import com.elmerio.models.Tag
import com.elmerio.models.appArchitecture.enums.getFont
import extensions.setClickAction
import extensions.toIconString
import app.order.adapters.OrderActionViewHolder
import order.OrderActionItem
import order.OrderActionType
import product.cell.ProductCellViewHolder
import product.group.TagViewHolder
import utils.LayoutUtils

/**
 * `items` is held by reference: the list passed to the list constructor is the same object this
 * adapter clears and fills, so the caller sees those changes.
 */
class HomeSectionAdapter private constructor(
    val viewType: Int,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with a new empty list, so rows come only from the update, replace or add methods.
     */
    constructor(viewType: Int) : this(viewType, ArrayList())

    /**
     * A list given alone makes a kind 6 adapter, whose rows are bound as tags and whose ids come
     * from Tag.id.
     */
    constructor(items: ArrayList<Any>) : this(6, items)

    /**
     * A no-argument constructor means kind 0, restaurant products.
     */
    constructor() : this(0)

    // setOnItemClick/getOnItemClick below already hold the JVM accessor names.
    @get:JvmName("onItemClick") @set:JvmName("onItemClick")
    var onItemClick: ((Any) -> Unit)? = null
    /**
     * Every branch stores the same listener, so the kind does not change where it goes; passing
     * null stops clicks for rows that read the callback when clicked.
     */
    fun setOnItemClick(listener: ((Any) -> Unit)?) {
        when (viewType) {
            0 -> onItemClick = listener
            1 -> onItemClick = listener
            2 -> onItemClick = listener
            3 -> onItemClick = listener
            4 -> onItemClick = listener
            5 -> onItemClick = listener
            6 -> onItemClick = listener
            7 -> onItemClick = listener
            else -> onItemClick = listener
        }
    }
    
    /**
     * Every branch returns the same field; the bind code calls this at click time, so for every
     * kind except 0 a listener set after binding still gets clicks from rows already on screen.
     */
    fun getOnItemClick(): ((Any) -> Unit)? = when (viewType) {
        0 -> onItemClick
        1 -> onItemClick
        2 -> onItemClick
        3 -> onItemClick
        4 -> onItemClick
        5 -> onItemClick
        6 -> onItemClick
        7 -> onItemClick
        else -> onItemClick
    }

    // Update method with pagination support
    fun updateItems(currentPage: Int, newItems: List<Any>) {
        // Page 1 clears and refills with a full refresh; any other page number, 0 or negative
        // included, appends and notifies only the new range. Example: with 10 rows and 5 items for
        // page 2, start is 10 and rows 10 to 14 are announced as inserted.
        when (viewType) {
            // Kind 0 differs: it clears only on page 1 but always ends with a full refresh, even
            // when appending.
            0 -> {
                if (currentPage == 1) {
                    items.clear()
                }
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            1 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            2 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            3 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            4 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            5 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            6 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            7 -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
            else -> {
                if (currentPage == 1) {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                } else {
                    val start = items.size
                    items.addAll(newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
        }
    }
    
    // Always replaces the items
    fun replaceItems(newItems: List<Any>) {
        // Every kind does the same: clear, refill, full refresh; an empty list leaves no rows.
        when (viewType) {
            0 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            1 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            2 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            3 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            4 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            5 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            6 -> {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }
            7 -> {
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

    /**
     * Marks the restaurant products (kind 0) that [cartItems] holds as in the cart, with the cart's
     * quantity of each; the listed products themselves stay.
     */
    fun showCartQuantities(cartItems: List<ProductDetails>) {
        // Each Product row is swapped for a copy whose cart flag and quantity come from matching
        // cart lines; rows of other classes are skipped, and setting by index keeps the list size,
        // so assigning while iterating is allowed.
        items.forEachIndexed { index, item ->
            val product = item as? Product ?: return@forEachIndexed
            // A cart line matches on productId, or on id when productId is null. Example: lines
            // for product 7 with quantities 2 and null give selectedInCart true and quantityInCart
            // 3, since a null quantity counts as 1; a product with no line gets false and null,
            // which clears an earlier mark.
            val inCart = cartItems.filter { (it.productId ?: it.id) == product.id }
            items[index] = product.copy(
                selectedInCart = inCart.isNotEmpty(),
                quantityInCart = if (inCart.isEmpty()) null else inCart.sumOf { it.quantity ?: 1 },
            )
        }
        // A full refresh, since any row may have changed.
        notifyDataSetChanged()
    }

    /** Appends [newItems] after the current rows. */
    fun addItems(newItems: List<Any>) {
        // Works the same for every kind; an empty list notifies an empty range at the end.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Replaces the items with [newItems]; a null list leaves them unchanged. */
    fun updateItems(newItems: ArrayList<Any>?) {
        // A non-null list goes through replaceItems, so it also ends in a full refresh.
        newItems?.let { replaceItems(it) }
    }

    /**
     * Ids come from the hash of each item's id, so two items whose ids hash alike share an id.
     * Kind 5 uses the position, kind 6 falls back to the position when the tag id is null (null at
     * position 3 gives 3), and other kinds return the default from super. Each cast throws if the
     * row is not the class its kind expects.
     */
    override fun getItemId(position: Int): Long = when (viewType) {
        0 -> (items[position] as Product).id.hashCode().toLong()
        1 -> (items[position] as BlogTag).id.hashCode().toLong()
        2 -> (items[position] as Brand).id.hashCode().toLong()
        3 -> (items[position] as Brand).id.hashCode().toLong()
        4 -> (items[position] as BlogArticle).id.hashCode().toLong()
        5 -> position.toLong()
        6 -> ((items[position] as Tag).id ?: position).hashCode().toLong()
        7 -> (items[position] as Tag).id.hashCode().toLong()
        else -> super.getItemId(position)
    }

    /**
     * For kind 8 each position returns its own type, so a holder made for one position is only
     * reused for that position, while onCreateViewHolder ignores the type and builds a
     * social-media holder anyway. Other kinds return the default from super, one type for all
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            8 -> {
                // Each position is its own view type
                position
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Every branch gives the size of items.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        2 -> items.size
        3 -> items.size
        4 -> items.size
        5 -> items.size
        6 -> items.size
        7 -> items.size
        else -> items.size
    }

    /**
     * The holder cast for each kind must match what onCreateViewHolder builds for that same kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val productHolder = holder as ProductCellViewHolder
                val product = items[position] as Product
                // Kind 0 copies the callback into the holder at bind time, so a listener set later
                // reaches these rows only after they are bound again.
                productHolder.onItemClick = getOnItemClick()
                productHolder.bind(product)
            }
            1 -> {
                val blogTagBinding = holder as TagViewHolder
                bindCellWithClick(blogTagBinding, position)
            }
            2 -> {
                val brandHolder = holder as BrandLogoViewHolder
                val brand = items[position] as Brand
                brandHolder.view.apply {
                    // Brand rows look up the callback when clicked and pass it the Brand bound
                    // here.
                    setClickAction { getOnItemClick()?.invoke(brand) }
                    setData(brand)
                }
            }
            3 -> {
                val brandHolder = holder as BrandItemViewHolder
                val brand = items[position] as Brand
                brandHolder.view.apply {
                    setClickAction { getOnItemClick()?.invoke(brand) }
                    setData(brand)
                }
            }
            4 -> {
                val blogBinding = holder as BlogArticleHolder
                val blog = items[position] as BlogArticle
                blogBinding.bind(blog)
                blogBinding.binding.root.setClickAction { getOnItemClick()?.invoke(blog) }
            }
            5 -> {
                val binding = holder as OrderActionViewHolder
                // The listener reads items at click time, by the position captured at bind, and
                // passes that element as it is.
                binding.binding.root.setOnClickListener {
                    getOnItemClick()?.invoke(items[position])
                }
                val item = items[position] as OrderActionItem
                val actionView = binding.binding.actionView

                // Cancel order actions draw their title and icon in red; every other action uses
                // the default text color.
                val textColor = if (item.action == OrderActionType.CancelOrder) {
                    LayoutUtils.resolveColor(R.color.red, actionView)
                } else {
                    LayoutUtils.resolveColor(R.color.default_text_color, actionView)
                }
                actionView.apply {
                    setTitle(item.title)
                    setIcon(item.icon)
                    setTitleColor(textColor)
                    setIconColor(textColor)
                }
            }
            6 -> {
                val blogTagBinding = holder as TagViewHolder
                bindCellWithClick(blogTagBinding, position)
            }
            7 -> {
                val blogTagBinding = holder as TagViewHolder
                bindCellWithClick(blogTagBinding, position)
            }
            else -> {
                val blogTagBinding = holder as SocialMediaViewHolder
                val contactSocialTag = items[position] as StoreAbout
                // TikTok icons come from awesome.ttf, and every other contact type from
                // sallaicons.ttf, so the icon text must be a glyph in the chosen font.
                if (contactSocialTag.type == StoreAbout.ContactType.TIKTOK) {
                    blogTagBinding.binding.iconView.typeface =
                        getFont(blogTagBinding.binding.root.context, "awesome.ttf")
                } else {
                    blogTagBinding.binding.iconView.typeface =
                        getFont(blogTagBinding.binding.root.context, "sallaicons.ttf")
                }
                blogTagBinding.binding.iconView.run {
                    // A null icon leaves the text null.
                    this.text = contactSocialTag.icon?.toIconString()
                    setOnClickListener {
                        // Clicks go to the holder's own listener, which hands them to onItemClick.
                        blogTagBinding.clickListener.invoke(contactSocialTag)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own kind, not on the viewType argument, which for kind 8 is
        // only the position.
        return when (this.viewType) {
            // Inflated without a parent, unlike kinds 4 and 5 and the social-media cell, which
            // pass the parent with attachToParent false.
            0 -> ProductCellViewHolder(
                CellRestuarantProductBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            1 -> {
                createTagViewHolder(parent)
            }

            2 -> {
                BrandLogoViewHolder(BrandLogoView(parent.context))
            }

            3 -> {
                BrandItemViewHolder(BrandItemView(parent.context))
            }

            4 -> {
                BlogArticleHolder(
                    CellBlogBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), BlogCellMode.FIXED
                )
            }
            
            5 -> {
                val binding = DataBindingUtil.inflate<CellActionOrderOptionsBinding>(
                    LayoutInflater.from(parent.context), R.layout.cell_action_order_options, parent, false
                )
                OrderActionViewHolder(binding)
            }

            6 -> {
                createTagViewHolder(parent)
            }

            7 -> {
                createTagViewHolder(parent)
            }

            else -> {
                // The holder receives this adapter as well as the binding.
                SocialMediaViewHolder(
                    this,
                    DataBindingUtil.inflate<CellSocialMediaBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_social_media,
                        parent,
                        false
                    )
                )
            }
        }
    }

    private fun bindCellWithClick(holder: TagViewHolder, position: Int) {
        // Reached from kinds 1, 6 and 7. Every branch binds the untyped item and, on click, hands
        // that same item to the current listener, doing nothing when the listener is null.
        when (viewType) {
            1 -> {
                // blogTag handling
                val blogTag = items[position]
                holder.bind(blogTag)
                holder.binding.root.setClickAction {
                    val listener = getOnItemClick()
                    if (listener != null) {
                        listener(blogTag)
                    } 
                }
            }
            6 -> {
                val tag = items[position]
                holder.bind(tag)
                holder.binding.root.setClickAction {
                    val listener = getOnItemClick()
                    if (listener != null) {
                        listener(tag)
                    } 
                }
            }
            else -> {
                // tags handling
                val tag = items[position]
                holder.bind(tag)
                holder.binding.root.setClickAction {
                    val listener = getOnItemClick()
                    if (listener != null) {
                        listener(tag)
                    } 
                }
            }
        }
    }

    private fun createTagViewHolder(parent: ViewGroup): TagViewHolder {
        // Every branch inflates the same tag cell without a parent.
        return when (viewType) {
            1 -> {
                // blogTag case
                TagViewHolder(
                    CellTagBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            6 -> {
                TagViewHolder(
                    CellTagBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            else -> {
                // tags case
                TagViewHolder(
                    CellTagBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
        }
    }
}
