/*
 * Drives a product detail screen as a RecyclerView with exactly nine fixed rows, where each
 * position belongs to one section: images, description, grouped products, bank offers, comments,
 * send-comment, quick order, offers and "maybe you like". getItemViewType checks the current
 * product and flags to decide whether a position shows its section or an Empty placeholder, and
 * AppStyles.productDetailsStyle.type decides which holder class and layout each section gets. The
 * host assigns the callback properties, and onBindViewHolder copies them into each holder it
 * binds. Binding also copies references back out of the holders: the size-table callback taken
 * from row 0 is handed to row 1, so row 1 gets whatever the last bound row 0 stored, or null if
 * row 0 has not been bound. The host changes data through updateProduct, updateComments, the flags
 * and the two item lists, and only rows that are notified afterwards show the change.
 */
package ok

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import actions.ClickAction
import base.HolderCallback
import app.callbacks.ItemViewHolder
import u0.IndexedCallback
import app.ui.click.MultiClickListener
import com.elmerio.models.SpecialOffer
import com.badrsystems.lahmetak.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.models.AppSetting
import com.elmerio.models.Brand
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.Comment
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductDetailsType
import com.elmerio.views.SendCommentCell
import app.di.AppStyles
import app.di.AppUtils
import app.databinding.BaseQuickOrderBinding
import app.databinding.ProductDetailsBinding
import app.databinding.ProductDetailsBinding3
import app.databinding.ProductImagesBinding
import app.databinding.SectionBankOfferBinding as SectionBankOfferBinding2
import app.databinding.NestedProductsBinding as SectionOffersBinding
import app.databinding.ProductDetailsCommentsItemBinding as SectionProductCommentsBinding
import app.databinding.SectionProductDescriptionDefaultDesignBinding
import app.databinding.SectionProductDescriptionNewDesignBinding
import app.databinding.SectionProductGroupBinding
import app.databinding.SuggestionsBindingBase
import decorations.SpacingItemDecoration
import description.DefaultDescriptionViewHolder
import description.DescriptionClickAction
import description.InstallmentClickCallback
import description.NewDesignDescriptionClickAction
import description.NewDesignDescriptionViewHolder
import description.NewDesignInstallmentCallback
import description.NewDesignTotalCostCallback
import description.TotalCostCallback
import graphics.DrawableUtils
import product.details.ProductDetailsHolder
import product.details.ProductDetailsViewHolder
import product.details.ProductDetailsViewHolder2
import quantity.AvailableQuantityProvider
import app.product.sections.BankOfferViewHolder
import app.productdetails.CommentsViewHolder
import app.product.sections.NestedProductsViewHolder
import app.product.sections.OfferEmptyCheck as OfferItemFilter
import app.product.sections.ProductGroupViewHolder
import app.product.sections.QuickCheckoutViewHolder
import app.product.sections.QuickCheckoutClick as QuickOrderClickAction
import app.product.sections.SimilarProductsViewHolder
import tabs.ProductTabListener
import localization.StringFormatter
import adapters.CommentsAdapter
import utils.LayoutUtils

import kotlin.jvm.internal.Lambda

/**
 * Every section has a fixed position, and holders of unrelated classes share this adapter, so
 * every bind casts the holder back to the class its section expects.
 */
class ProductDetailsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These seven references are overwritten with the description holder's own values each time
     * row 1 is bound, in either description design, after that holder has received its callbacks.
     */
    var descriptionRef: Lambda<*>? = null
    var optionsRef: Lambda<*>? = null
    var installmentsRef: Lambda<*>? = null
    var tagsRef: Lambda<*>? = null
    var commentsRef: Lambda<*>? = null
    var offersRef: Lambda<*>? = null
    var quickOrderRef: Lambda<*>? = null
    /**
     * Filled from row 0's holder, whose field differs by design, and handed to row 1's holder. It
     * stays null until row 0 has been bound at least once.
     */
    var sizeTableRef: IndexedCallback? = null
    /**
     * These three flags are read only by getItemViewType, for positions 8, 5 and 6. Changing one
     * has no visible effect until that position is notified or rebound.
     */
    var showMaybeYouLike = false
    var showSendComment = false
    var showQuickOrder = false
    /**
     * These callbacks are copied into holders only while a row is being bound. Replacing one later
     * reaches a holder only when its row is bound again.
     */
    var onProductInfoAction: ((Any?, Any?) -> Unit)? = null
    var onProductInfoClick: ((Any?) -> Unit)? = null
    var onDescriptionClick: (() -> Unit)? = null
    var onTableSizeClick: (() -> Unit)? = null
    var onSendFeedbackClick: ((Any?) -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onCommentAction: ((Any?) -> Unit)? = null
    var onQuickOrderClick: ((Any?) -> Unit)? = null
    var onRelatedProductAction: ((Any?, Any?) -> Unit)? = null
    var onProductSelected: ((Any?) -> Unit)? = null
    var onProductClick: ((Any?) -> Unit)? = null
    var onRelatedProductSecondaryAction: ((Any?, Any?) -> Unit)? = null
    var onUploadImageClick: ((Any?) -> Unit)? = null
    var onOptionChanged: ((Any?) -> Unit)? = null
    var onRelatedProductExtraAction: ((Any?, Any?) -> Unit)? = null
    var onGroupItemClick: ((Any?) -> Unit)? = null
    var onSetLocationClick: ((Any?, Any?) -> Unit)? = null
    var onUploadFileClick: ((Any?, Any?) -> Unit)? = null
    var onSelectColorClick: ((Any?) -> Unit)? = null
    var onDescriptionItemClick: ((Any?) -> Unit)? = null
    var onDescriptionSectionAction: ((Any?) -> Unit)? = null

    /** A value of the option (its id) was chosen; true asks for the offers animation. */
    var onProductOptionSelected: ((Long, Boolean) -> Unit)? = null
    var onRefreshProduct: (() -> Unit)? = null
    /** A file is to be picked for the option control (its id), of the given mime type. */
    var onUploadFileClicked: ((Long, String) -> Unit)? = null
    var onShareClicked: ((ShareContent) -> Unit)? = null
    var onCompareClicked: ((ArrayList<Long>) -> Unit)? = null
    var onSaveClicked: (() -> Unit)? = null
    /** A related product (its id) was tapped; true when it is to go to the cart. */
    var onRelatedProductClicked: ((Long, Boolean) -> Unit)? = null
    /** A product of another merchant was tapped: the merchant id and the product id. */
    var onMerchantProductClicked: ((Long, Long) -> Unit)? = null
    var onBrandClicked: ((Brand) -> Unit)? = null
    var onAddToCartClicked: (() -> Unit)? = null
    var onPackageSelected: ((Product) -> Unit)? = null
    var onCropImageClicked: ((Uri) -> Unit)? = null
    var onGalleryClicked: ((Long) -> Unit)? = null
    /**
     * Invoked at the end of updateProduct, after the rows are notified. Anything it loads reaches
     * row 8 only through maybeYouLikeItems and showMaybeYouLike followed by a notify.
     */
    var onLoadRelatedProducts: (() -> Unit)? = null
    var onNotifyMeClicked: (() -> Unit)? = null
    var onShowMessage: ((String) -> Unit)? = null
    var onFileSelected: ((Uri) -> Unit)? = null
    /** A comment (its id) was liked (true) or unliked. */
    var onLikeFeedbackClicked: ((Long, Boolean) -> Unit)? = null
    var onReportProductClicked: ((Long) -> Unit)? = null
    /** A comment is reported: the comment, whether the store is told too, and the product id. */
    var onReportFeedbackClicked: ((Comment, Boolean, Long) -> Unit)? = null
    var onDeleteFeedbackClicked: ((Long) -> Unit)? = null
    /** An uploaded image was chosen for the option control (its id). */
    var onImageSelected: ((ImageModel, Long) -> Unit)? = null
    /** Upload progress (0 to 100) of the option control (its id). */
    var onUploadProgress: ((Int, Long) -> Unit)? = null
    /** Shows the picked file or the uploaded image in the option control (its id). */
    var onPreviewImage: ((Uri?, ImageModel, Long) -> Unit)? = null
    var onOptionsUpdated: ((ProductDetails) -> Unit)? = null
    var onRemoveImage: ((Long) -> Unit)? = null

    /** Whether the send-comment row (slot 5) is shown: the same flag as [showSendComment]. */
    var canAddFeedback: Boolean
        get() = showSendComment
        set(value) {
            // Unlike showAddCommentsDialog, this setter sends no notify, so row 5 keeps its
            // current look until it is rebound.
            showSendComment = value
        }

    /** Shows the send-comment row again, after a guest signed in to add a comment. */
    fun showAddCommentsDialog() {
        showSendComment = true
        // Position 5 becomes the send-comment row only in the default design. In any other design
        // getItemViewType still returns Empty here, so this rebinds a placeholder.
        notifyItemChanged(5)
    }

    /**
     * Replaced as a whole by updateProduct, while updateComments replaces only its comments. Both
     * getItemViewType and bindNewDesignDescription may clear its tags list in place.
     */
    var product = ProductDetails()
    /**
     * Row 7 shows only while this list is non-empty. Binding row 7 removes from this list itself
     * every SpecialOffer for which OfferItemFilter returns true, so those entries are gone for
     * later binds too.
     */
    val offerItems = ArrayList<Any>()
    /**
     * Passed as it is to the suggestions adapter. Whether row 8 shows at all depends on
     * showMaybeYouLike, not on this list; an empty list only hides the row's title.
     */
    val maybeYouLikeItems = ArrayList<Any>()

    /**
     * Swaps only the comment list on the current product and leaves every other field as it was.
     */
    fun updateComments(comments: ArrayList<Comment>) {
        product.comments = comments
        // Position 4 is the standalone comments section, used only in the default design. The new
        // design shows comments inside the description tabs at position 1, so that slot is
        // refreshed too, in the same holder (a payload), which keeps its tab on screen.
        notifyItemChanged(4)
        if (AppStyles.productDetailsStyle.type == ProductDetailsType.NewDesign)
            notifyItemChanged(1, comments)
    }

    /**
     * The flag and the product are stored before any notify, so the rebinds that follow read the
     * new values.
     */
    fun updateProduct(newProductDetails: ProductDetails, quickOrder: Boolean) {
        showQuickOrder = quickOrder
        product = newProductDetails
        // A range of length one starting at 0, so this refreshes row 0 alone.
        notifyItemRangeChanged(0, 1)
        notifyItemChanged(1)
        if (!product.bankoffers.isNullOrEmpty())
            // Row 3 is refreshed only when the new product has bank offers. With a null or empty
            // list, this method leaves row 3 unnotified.
            notifyItemChanged(3)

        // Notified on every call because showQuickOrder may have just changed in either direction.
        notifyItemChanged(6)
        // The "maybe you like" slot (8) shows once the new product's related products are loaded.
        onLoadRelatedProducts?.invoke()
    }

    /**
     * Returns a ProductSectionType ordinal. onCreateViewHolder and onBindViewHolder turn it back
     * into the enum through values(), so the round trip holds whatever order the enum declares.
     * Each position can only be its own section or Empty. Example: a comment at position 4 gives
     * Comments in the default design but Empty in the new one, because there comments live in row
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val type = AppStyles.productDetailsStyle.type
        // Hidden tags are dropped before deciding whether the description section has content
        if (position == 1 && AppStyles.productDetailsStyle.showTags == false) {
            // The product's own tags list is cleared in place, not copied. It therefore stays
            // empty for every later read through product, including the bind that follows, since
            // onBindViewHolder calls this method again.
            product.tags?.clear()
        }
        return when {
            // Row 0 never depends on the product's content.
            position == 0 -> ProductSectionType.ProductImages.ordinal
            (position == 1 && (!product.description.isNullOrEmpty() ||
                    !product.options.isNullOrEmpty() || product.servicesBlocks?.installments?.isNotEmpty() == true || product.tags.isNullOrEmpty()
                    .not() || (product.weightLabel != null || product.hasSizeGuide == true || !product.sku.isNullOrEmpty()) || product.comments.isNullOrEmpty().not()))
            -> ProductSectionType.Description.ordinal
            // Positions 2 to 8 each depend only on their own data or flag, so these checks can be
            // read independently of each other.
            position == 2 && product.consistedProducts.isNullOrEmpty().not()
            -> ProductSectionType.Grouping.ordinal
            (position == 3 && product.bankoffers.isNullOrEmpty().not())
            -> ProductSectionType.BankOffer.ordinal
            (position == 4 && product.comments.isNullOrEmpty().not() && type == ProductDetailsType.DefaultDesign)
            -> ProductSectionType.Comments.ordinal
            (position == 5 && showSendComment && type == ProductDetailsType.DefaultDesign)
            -> ProductSectionType.SendComment.ordinal
            (position == 6 && showQuickOrder)
            -> ProductSectionType.QuickOrder.ordinal
            (position == 7 && offerItems.isNotEmpty())
            -> ProductSectionType.OfferItem.ordinal
            (position == 8 && showMaybeYouLike)
            -> ProductSectionType.MaybeYouLike.ordinal
            else
            -> ProductSectionType.Empty.ordinal
        }
    }

    /**
     * The type is computed again from the current state rather than read from holder.itemViewType.
     * If that state changed after the holder was created without a notify, the as? cast below
     * yields null and the row is left as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ProductSectionType.values()[getItemViewType(position)]) {
            ProductSectionType.ProductImages -> {
                // Must branch the same way as onCreateViewHolder. Any type other than
                // DefaultDesign and NewDesign, such as DigitalCards, falls to the else branch and
                // its holder class.
                when (AppStyles.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        (holder as? ProductDetailsViewHolder2)?.let { infoHolder ->
                            infoHolder.onFavoriteClick = onProductInfoAction
                            infoHolder.onItemSelected = onProductInfoClick
                            // Captured here so that row 1's description holder can be handed the
                            // same size-table callback.
                            sizeTableRef = infoHolder.sizeTableRef
                            infoHolder.bindProduct(product)
                        }
                    }
                    ProductDetailsType.NewDesign -> {
                        (holder as? ProductDetailsViewHolder)?.let { infoHolder ->
                            infoHolder.onItemAction = onProductInfoAction
                            infoHolder.onItemClick = onProductInfoClick
                            sizeTableRef = infoHolder.callback
                            infoHolder.bind(product)
                        }
                    }
                    else -> {
                        (holder as? ProductDetailsHolder)?.let { infoHolder ->
                            sizeTableRef = infoHolder.refresher
                            infoHolder.clickListener = onOptionChanged
                            infoHolder.bind(product)
                        }
                    }
                }
            }

            ProductSectionType.Description -> {
                // The description row has only two variants. Every type except DefaultDesign,
                // DigitalCards included, uses the new-design holder, and bindNewDesignDescription
                // itself then checks for DigitalCards.
                if (AppStyles.productDetailsStyle.type == ProductDetailsType.DefaultDesign) {
                    (holder as? DefaultDescriptionViewHolder)?.let { descriptionHolder ->
                        descriptionHolder.onDescriptionClick = onDescriptionClick
                        descriptionHolder.onTableSizeClick = onTableSizeClick
                        descriptionHolder.onProductSelected = onProductSelected
                        descriptionHolder.onUploadImageClick = onUploadImageClick
                        descriptionHolder.onOptionChanged = onOptionChanged
                        descriptionHolder.onSetLocationClick = onSetLocationClick
                        descriptionHolder.onUploadFileClick = onUploadFileClick
                        descriptionHolder.onDescriptionItemClick = onDescriptionItemClick
                        descriptionHolder.onSelectColorClick = onSelectColorClick
                        descriptionHolder.onDescriptionSectionAction = onDescriptionSectionAction
                        // Stores whatever row 0 left in sizeTableRef, which is null if row 0 has
                        // not been bound yet.
                        descriptionHolder.sizeTableRef = sizeTableRef
                        descriptionRef = descriptionHolder.descriptionRef
                        optionsRef = descriptionHolder.optionsRef
                        installmentsRef = descriptionHolder.installmentsRef
                        tagsRef = descriptionHolder.tagsRef
                        commentsRef = descriptionHolder.commentsRef
                        offersRef = descriptionHolder.offersRef
                        quickOrderRef = descriptionHolder.quickOrderRef
                        // The holder's callbacks are assigned before this call because
                        // bindDefaultDescription reads them back from the holder, for example for
                        // the options view's upload and location clicks.
                        bindDefaultDescription(descriptionHolder, product)
                    }
                } else {
                    (holder as? NewDesignDescriptionViewHolder)?.let { descriptionHolder ->
                        descriptionHolder.onDescriptionClick = onDescriptionClick
                        descriptionHolder.onTableSizeClick = onTableSizeClick
                        descriptionHolder.onProductSelected = onProductSelected
                        descriptionHolder.onUploadImageClick = onUploadImageClick
                        descriptionHolder.onShowAllCommentsClick = onShowAllCommentsClick
                        descriptionHolder.onCommentAction = onCommentAction
                        descriptionHolder.onSendFeedbackClick = onSendFeedbackClick
                        descriptionHolder.onSignClick = onSignClick
                        descriptionHolder.sizeTableRef = sizeTableRef
                        descriptionHolder.onOptionChanged = onOptionChanged
                        descriptionHolder.onSetLocationClick = onSetLocationClick
                        descriptionHolder.onUploadFileClick = onUploadFileClick
                        descriptionHolder.onDescriptionItemClick = onDescriptionItemClick
                        descriptionHolder.onSelectColorClick = onSelectColorClick
                        descriptionHolder.onDescriptionSectionAction = onDescriptionSectionAction
                        descriptionRef = descriptionHolder.descriptionRef
                        optionsRef = descriptionHolder.optionsRef
                        installmentsRef = descriptionHolder.installmentsRef
                        tagsRef = descriptionHolder.tagsRef
                        commentsRef = descriptionHolder.commentsRef
                        offersRef = descriptionHolder.offersRef
                        quickOrderRef = descriptionHolder.quickOrderRef
                        // Same order as the default design: bindNewDesignDescription reads the
                        // holder's callbacks that were just assigned.
                        bindNewDesignDescription(descriptionHolder, product)
                    }
                }
            }

            ProductSectionType.BankOffer -> {
                (holder as? BankOfferViewHolder)?.bind(product.bankoffers)
            }

            ProductSectionType.Grouping -> {
                (holder as? ProductGroupViewHolder)?.let { groupHolder ->
                    groupHolder.onProductClick = onProductClick
                    groupHolder.onGroupItemClick = onGroupItemClick
                    val consistedProducts = product.consistedProducts
                    val tvShowAll = groupHolder.binding.tvShowAll
                    // The "show all" link appears only above ten grouped products. Example: with
                    // 12 products the link is visible and the first 10 are listed; with exactly 10
                    // the link is gone and all 10 are listed.
                    tvShowAll.visibility = if ((consistedProducts?.size ?: 0) > 10) View.VISIBLE else View.GONE
                    // The tap handler receives the full list, not the ten shown inline.
                    AppUtils.setClickAction(tvShowAll, ClickAction(27, groupHolder, consistedProducts))
                    val groupProductsAdapter = groupHolder.groupAdapter
                    // Replaced on every bind. It reads groupHolder.onProductClick at tap time, so
                    // a tap uses the callback set by the latest bind.
                    groupProductsAdapter.listener = { groupProduct, _ -> groupHolder.onProductClick?.invoke(groupProduct) }
                    // This branch is reached only after getItemViewType found a non-empty list, so
                    // the null check only satisfies the nullable type.
                    if (consistedProducts != null) {
                        // Only the first ten grouped products are listed inline
                        if (consistedProducts.size > 10) {
                            // subList returns a view of the original list, so it is copied into a
                            // new ArrayList before being handed to the adapter.
                            groupProductsAdapter.setItems(ArrayList(consistedProducts.subList(0, 10)), false, false)
                        } else {
                            groupProductsAdapter.setItems(consistedProducts, false, false)
                        }
                    }
                }
            }

            ProductSectionType.Comments -> {
                (holder as? CommentsViewHolder)?.let { commentsHolder ->
                    commentsHolder.onShowMoreClick = onShowAllCommentsClick
                    commentsHolder.onCommentAction = onCommentAction
                    val comments = product.comments
                    val binding = commentsHolder.binding
                    val tvShowAll = binding.tvDisplayAll
                    // The "display all" link needs at least three comments. Example: 2 comments
                    // hide it and 3 show it.
                    tvShowAll.visibility = if ((comments?.size ?: 0) < 3) View.GONE else View.VISIBLE
                    AppUtils.setClickAction(tvShowAll, HolderCallback(commentsHolder, 26))
                    // True only for a non-null, empty list. A null list leaves the list and title
                    // visible and submits an empty list instead.
                    val isEmpty = comments != null && comments.isEmpty()
                    val commentsAdapter = commentsHolder.commentsAdapter
                    // Set from the holder field that was just assigned onCommentAction, so taps on
                    // items and the holder share one callback.
                    commentsAdapter.onItemClick = commentsHolder.onCommentAction
                    binding.rvComments.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.tvSectionTitle.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    val rtl = commentsHolder.subscription.rtl
                    val feedbackReportingEnabled = commentsHolder.appSetting.isFeedbackReportingEnabled ?: false
                    // Comments are submitted together with the holder's language words, text
                    // direction and reporting setting, so a change in any of them needs this row
                    // to be rebound.
                    CommentsAdapter.submitComments(
                        commentsAdapter,
                        comments ?: ArrayList(),
                        commentsHolder.languageWords,
                        rtl,
                        feedbackReportingEnabled
                    )
                }
            }

            ProductSectionType.SendComment -> {
                (holder.itemView as? SendCommentCell)?.let { cell ->
                    cell.argOnSendFeedbackClicked = onSendFeedbackClick
                    cell.argOnSignClick = onSignClick
                    // Called after both callbacks are set, so the view it prepares can use them.
                    cell.initView()
                }
            }

            ProductSectionType.QuickOrder -> {
                (holder as? QuickCheckoutViewHolder)?.let { quickOrderHolder ->
                    quickOrderHolder.onCheckoutClick = onQuickOrderClick
                    val binding = quickOrderHolder.binding
                    val root = binding.root
                    // These black and white defaults apply to the Gray and White themes. Any other
                    // value, null included, switches to the app's theme colors. Example: Gray
                    // gives a gray_F3 background, a black title and a black button with white
                    // text. An unknown theme gives an onPrimaryColor background, a primaryColor
                    // title and button, and onPrimaryColor button text.
                    var titleColor = LayoutUtils.getColor(R.color.black, root)
                    var buttonColor = LayoutUtils.getColor(R.color.black, root)
                    var buttonTextColor = LayoutUtils.getColor(R.color.white, root)
                    val quickCheckout = quickOrderHolder.quickCheckout
                    val backgroundColor = when (quickCheckout?.data?.customize?.color) {
                        AppSetting.QuickCheckoutTheme.Gray -> LayoutUtils.getColor(R.color.gray_F3, root)
                        AppSetting.QuickCheckoutTheme.White -> LayoutUtils.getColor(R.color.white, root)
                        else -> {
                            val themeBackground = AppStyles.onPrimaryColor
                            titleColor = AppStyles.primaryColor
                            buttonColor = titleColor
                            buttonTextColor = themeBackground
                            themeBackground
                        }
                    }
                    // The container gets a 1dp light_border outline with 8dp corners around the
                    // chosen background. The button below uses the same corner radius with no
                    // border.
                    val borderWidth = LayoutUtils.dpToPx(1.0f)
                    val container = binding.container
                    container.background = DrawableUtils.createRoundedDrawable(
                        borderWidth,
                        LayoutUtils.getColor(R.color.light_border, container),
                        LayoutUtils.dpToPxFloat(8.0f),
                        backgroundColor
                    )
                    val drawable = DrawableUtils.createRoundedDrawable(0, 0, LayoutUtils.dpToPxFloat(8.0f), buttonColor)
                    val btnQuickOrder = binding.btnQuickOrder
                    btnQuickOrder.background = drawable
                    btnQuickOrder.setTextColor(buttonTextColor)
                    // The button, subtitle and title texts all come from the quick-checkout data.
                    // When that data or a field is null, the view's text is set to null.
                    btnQuickOrder.text = quickCheckout?.data?.buttonAlertPlaceholder
                    AppUtils.setClickAction(btnQuickOrder, QuickOrderClickAction(quickOrderHolder))
                    val tvSubtitle = binding.tvSubtitle
                    tvSubtitle.setTextColor(titleColor)
                    tvSubtitle.text = quickCheckout?.data?.subTitle
                    val tvTitle = binding.tvTitle
                    tvTitle.setTextColor(titleColor)
                    tvTitle.text = quickCheckout?.data?.title
                }
            }

            ProductSectionType.OfferItem -> {
                (holder as? NestedProductsViewHolder)?.let { offersHolder ->
                    offersHolder.onProductSelected = onProductSelected
                    offersHolder.onRelatedProductAction = onRelatedProductAction
                    offersHolder.onProductClick = onProductClick
                    offersHolder.onRelatedProductSecondaryAction = onRelatedProductSecondaryAction
                    offersHolder.onRelatedProductExtraAction = onRelatedProductExtraAction
                    val list = offerItems
                    val offersAdapter = offersHolder.nestedAdapter
                    offersAdapter.onRelatedProductSecondaryAction = onRelatedProductSecondaryAction
                    offersAdapter.onRelatedProductExtraAction = onRelatedProductExtraAction
                    offersAdapter.onProductClick = onProductClick
                    // The holder-level action is built here around this holder, so it always
                    // refers to the holder being bound now.
                    offersAdapter.onHolderAction = HolderCallback(offersHolder, 25)
                    offersAdapter.onRelatedProductAction = onRelatedProductAction
                    // This mutates the adapter's offerItems field. If it leaves the list empty,
                    // this bind still completes, and position 7 turns Empty only the next time its
                    // type is computed.
                    list.removeAll { it is SpecialOffer && OfferItemFilter(it) }
                    val items = offersAdapter.items
                    items.clear()
                    // Only Product entries are shown. SpecialOffer entries that survived the
                    // filter stay in offerItems but never reach this adapter.
                    items.addAll(list.filterIsInstance<Product>())
                    offersAdapter.notifyDataSetChanged()
                    // The loading state is cleared only after the new items have been pushed to
                    // the nested adapter.
                    offersAdapter.isLoading = false
                }
            }

            ProductSectionType.MaybeYouLike -> {
                (holder as? SimilarProductsViewHolder)?.let { similarHolder ->
                    similarHolder.onRelatedProductAction = onRelatedProductAction
                    // The suggestions holder reports a list and an index. This wrapper turns them
                    // into the single product the adapter-level callback expects, so an index
                    // outside the list would throw here.
                    similarHolder.onProductClick = { products, position -> onProductClick?.invoke(products[position]) }
                    similarHolder.onRelatedProductSecondaryAction = onRelatedProductSecondaryAction
                    similarHolder.onRelatedProductExtraAction = onRelatedProductExtraAction
                    val list = maybeYouLikeItems
                    val productsAdapter = similarHolder.productsAdapter
                    productsAdapter.onRelatedProductAction = onRelatedProductAction
                    productsAdapter.onRelatedProductExtraAction = onRelatedProductExtraAction
                    productsAdapter.onRelatedProductSecondaryAction = onRelatedProductSecondaryAction
                    productsAdapter.onProductClick = onProductClick
                    productsAdapter.setItems(list)
                    // The row itself stays, because showMaybeYouLike controls it; an empty list
                    // only hides the title.
                    similarHolder.binding.tvMyYouLike.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            // Placeholder rows have nothing to bind.
            ProductSectionType.Empty -> Unit
        }
    }

    /**
     * Binds each block of the default-design description in turn: description markup, options,
     * installments, tags, branch availability and the weight and size table.
     */
    private fun bindDefaultDescription(descriptionHolder: DefaultDescriptionViewHolder, product: ProductDetails) {
        val description = product.description
        val binding = descriptionHolder.binding
        // A null description leaves the markup container's visibility as it was before.
        if (description != null) {
            // Very short descriptions are treated as empty markup
            if (description.length > 14) {
                binding.webViewContainer.visibility = View.VISIBLE
                LayoutUtils.loadHtml(binding.webView, description, AppUtils.webViewStyle())
                AppUtils.setClickAction(binding.tvShowMore, DescriptionClickAction(descriptionHolder, 4))
            } else {
                binding.webViewContainer.visibility = View.GONE
            }
        }
        binding.optionsContainer.visibility = if (product.options.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Options open in a separate window only when the style asks for it and neither
        // DigitalCards nor the inline-options mode applies. Example: showInSeparateWindow is true
        // but the type is DigitalCards, so the inline options view is used.
        val inlineOptionsOnly = AppStyles.productDetailsStyle.type == ProductDetailsType.DigitalCards ||
                AppUtils.isInlineOptionsMode()
        val showInSeparateWindow = AppStyles.productDetailsStyle.showInSeparateWindow == true
        val tvEditOptions = binding.tvEditOptions
        if (showInSeparateWindow && !inlineOptionsOnly) {
            AppUtils.setClickAction(tvEditOptions, DescriptionClickAction(descriptionHolder, 2))
            // In the separate-window mode only a read-only summary of the cached selected options
            // is shown, copied into the adapter's own list. The edit link opens the full options.
            val cachedSelectedOptions = product.cachedSelectedOptions
            val selectedOptionsAdapter = descriptionHolder.selectedOptionsAdapter
            selectedOptionsAdapter.isEditMode = false
            val items = selectedOptionsAdapter.items
            items.clear()
            items.addAll(cachedSelectedOptions)
            selectedOptionsAdapter.notifyDataSetChanged()
            val rvSelectedOption = binding.rvSelectedOption
            rvSelectedOption.adapter = selectedOptionsAdapter
            rvSelectedOption.visibility = if (product.cachedSelectedOptions.isEmpty()) View.GONE else View.VISIBLE
        } else {
            // In the inline mode the edit link and arrow are hidden, and the options view is wired
            // with the holder's callbacks before setProduct, so it has them when the product is
            // applied.
            tvEditOptions.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            val optionsView = binding.optionsView
            optionsView.visibility = View.VISIBLE
            optionsView.onUploadImageClick = descriptionHolder.onUploadImageClick
            optionsView.setAvailableQuantity(AvailableQuantityProvider.INSTANCE)
            optionsView.onTotalCostChange = TotalCostCallback(descriptionHolder, 2)
            optionsView.onUploadFileClick = descriptionHolder.onUploadFileClick
            optionsView.onSetLocationClick = descriptionHolder.onSetLocationClick
            optionsView.onSelectColorClick = descriptionHolder.onSelectColorClick
            optionsView.setProduct(product, false, true)
        }
        if (product.servicesBlocks?.installments?.isNotEmpty() == true) {
            val installmentsAdapter = descriptionHolder.installmentsAdapter
            installmentsAdapter.onSelectInstallment = InstallmentClickCallback(descriptionHolder)
            installmentsAdapter.installmentsList = product.servicesBlocks?.installments
            val spacing = LayoutUtils.dpToPx(8.0f)
            val decoration = SpacingItemDecoration(0, 0, spacing, spacing)
            val rvInstallments = binding.rvInstallments
            // The decoration is added only when the list has none, so binding again does not stack
            // extra spacing.
            if (rvInstallments.itemDecorationCount == 0) rvInstallments.addItemDecoration(decoration)
            rvInstallments.adapter = installmentsAdapter
            rvInstallments.visibility = View.VISIBLE
        }
        if (!product.tags.isNullOrEmpty()) {
            val decoration = SpacingItemDecoration(spacing = LayoutUtils.dpToPx(4.0f))
            val rvTags = binding.rvTags
            if (rvTags.itemDecorationCount == 0) rvTags.addItemDecoration(decoration)
            val tagsAdapter = descriptionHolder.tagsAdapter
            rvTags.adapter = tagsAdapter
            // A new layout manager replaces the previous one on every bind. Unlike the decoration
            // above, this step is not guarded.
            val manager = FlexboxLayoutManager(rvTags.context, 0)
            manager.flexWrap = 1
            rvTags.layoutManager = manager
            rvTags.visibility = View.VISIBLE
            tagsAdapter.setOnTagClick(DescriptionClickAction(descriptionHolder, 3))
            tagsAdapter.setTags(product.tags ?: ArrayList())
        }
        val productAvailabilityList = product.productAvailabilityList
        // The branch marked selected is used. If none is marked, the name, label and color below
        // are given null.
        val scope = productAvailabilityList.firstOrNull { it.selected == true }
        binding.availabilityContainer.visibility =
            if (productAvailabilityList.isNotEmpty() && productAvailabilityList.size > 1) View.VISIBLE else View.GONE
        if (productAvailabilityList.isNotEmpty()) {
            binding.tvBranchName.text = scope?.name
            val tvAvailability = binding.tvAvailability
            tvAvailability.text = scope?.availability?.label
            tvAvailability.setTextColor(LayoutUtils.parseColor(scope?.availability?.color))
        }
        val tvSelectBranch = binding.tvSelectBranch
        tvSelectBranch.text = StringFormatter.getWord(descriptionHolder.languageWords, "select_branch")
        // The listener gets the whole branch list, so picking a branch can consider every entry,
        // not just the selected one.
        tvSelectBranch.setOnClickListener(MultiClickListener(20, descriptionHolder, productAvailabilityList))
        // The table shows when any one of the three fields is present. setData receives the whole
        // product, and the table's size-guide tap goes to the holder's callback.
        if (product.weightLabel != null || product.hasSizeGuide == true || !product.sku.isNullOrEmpty()) {
            val weightAndSizeTable = binding.weightAndSizeTable
            weightAndSizeTable.visibility = View.VISIBLE
            weightAndSizeTable.onTableSizeClicked = descriptionHolder.onTableSizeClick
            weightAndSizeTable.setData(product)
        }
    }

    /**
     * Binds the new-design description. In this variant details and comments share one row, split
     * into tabs when both have content. For DigitalCards, the tabs, installments, tags and weight
     * table are skipped, while options and branch availability are still bound.
     */
    private fun bindNewDesignDescription(descriptionHolder: NewDesignDescriptionViewHolder, product: ProductDetails) {
        val type = AppStyles.productDetailsStyle.type
        val words = descriptionHolder.languageWords
        val binding = descriptionHolder.binding
        if (type != ProductDetailsType.DigitalCards) {
            val tabLayout = binding.tabLayout
            // A row bound again (comments refreshed) keeps one listener, of the product bound now.
            tabLayout.clearOnTabSelectedListeners()
            // The listener is attached before the tabs are re-added, so it also receives the
            // selections made while they are rebuilt.
            tabLayout.addOnTabSelectedListener(ProductTabListener(tabLayout, descriptionHolder, product, 1))
            // Read before removeAllTabs, because that call resets the selection. With no tab
            // selected the value is -1, getTabAt(-1) returns null, and the tab layout's default
            // selection stays.
            val shownTab = tabLayout.selectedTabPosition
            tabLayout.removeAllTabs()
            val setting = descriptionHolder.appSetting
            // Feedback is allowed unless it is switched off, and then only if guests are allowed
            // or the user is signed in. Example: isFeedbackEnabled null, guest.canAddFeedback
            // false and signed out gives false. This local is separate from the adapter's
            // canAddFeedback property.
            val canAddFeedback = setting.isFeedbackEnabled != false &&
                    (setting.guest?.canAddFeedback != false || descriptionHolder.session.isLoggedIn())
            // Mirrors the tag clearing in getItemViewType, so hidden tags count neither for the
            // row type nor for hasDetails.
            if (AppStyles.productDetailsStyle.showTags == false) {
                product.tags?.clear()
            }
            // Options are not counted here; their own container below is shown or hidden
            // separately.
            val hasDetails = !product.description.isNullOrEmpty() ||
                    product.servicesBlocks?.installments?.isNotEmpty() == true ||
                    !product.tags.isNullOrEmpty() ||
                    product.weightLabel != null || product.hasSizeGuide == true || !product.sku.isNullOrEmpty()
            // A product with no comments still counts as having comments when the user may add
            // one, so the comments part can show just the add-feedback entry.
            val hasComments = !product.comments.isNullOrEmpty() || canAddFeedback
            val tvSectionTitle = binding.tvSectionTitle
            if (hasDetails && hasComments) {
                // Both parts have content, so they are split into tabs
                descriptionHolder.showDetails(product)
                val detailsTab = tabLayout.newTab()
                detailsTab.setCustomView(descriptionHolder.createTabView(tabLayout.context, words.mobileApp.strings["product_details"]))
                tabLayout.addTab(detailsTab)
                val commentsTab = tabLayout.newTab()
                commentsTab.setCustomView(descriptionHolder.createTabView(tabLayout.context, words.blocks.comments["title"]))
                tabLayout.addTab(commentsTab)
                // A row bound again (comments refreshed) shows the tab it showed.
                tabLayout.getTabAt(shownTab)?.select()
                tabLayout.visibility = View.VISIBLE
                tvSectionTitle.visibility = View.GONE
            } else {
                // INVISIBLE keeps the tab row's space in the layout. When neither part has
                // content, only the tab row and title change, and both containers keep their
                // previous visibility.
                tabLayout.visibility = View.INVISIBLE
                tvSectionTitle.visibility = View.VISIBLE
                if (hasComments && !hasDetails) {
                    binding.containerDetails.visibility = View.GONE
                    binding.commentsContainer.visibility = View.VISIBLE
                    tvSectionTitle.text = words.blocks.comments["title"]
                    descriptionHolder.showComments(product)
                } else if (!hasComments && hasDetails) {
                    binding.containerDetails.visibility = View.VISIBLE
                    binding.commentsContainer.visibility = View.GONE
                    tvSectionTitle.text = words.mobileApp.strings["product_details"]
                    descriptionHolder.showDetails(product)
                }
            }
        }
        // Only options whose condition is Always and whose name is not "splitter" count toward
        // showing the container. The options view below still receives the whole product.
        val visibleOptions = product.options?.filter { option ->
            option.hasCondition == ProductOption.HasConditionEnum.Always && option.name != "splitter"
        }
        binding.optionsContainer.visibility = if (visibleOptions.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The same rule as in the default design decides between the separate-window summary and
        // inline options.
        val inlineOptionsOnly = AppStyles.productDetailsStyle.type == ProductDetailsType.DigitalCards ||
                AppUtils.isInlineOptionsMode()
        val showInSeparateWindow = AppStyles.productDetailsStyle.showInSeparateWindow == true
        val tvEditOptions = binding.tvEditOptions
        if (showInSeparateWindow && !inlineOptionsOnly) {
            AppUtils.setClickAction(tvEditOptions, NewDesignDescriptionClickAction(descriptionHolder, 3))
            val cachedSelectedOptions = product.cachedSelectedOptions
            val selectedOptionsAdapter = descriptionHolder.selectedOptionsAdapter
            selectedOptionsAdapter.isEditMode = false
            val items = selectedOptionsAdapter.items
            items.clear()
            items.addAll(cachedSelectedOptions)
            selectedOptionsAdapter.notifyDataSetChanged()
            val rvSelectedOption = binding.rvSelectedOption
            rvSelectedOption.adapter = selectedOptionsAdapter
            rvSelectedOption.visibility = if (product.cachedSelectedOptions.isEmpty()) View.GONE else View.VISIBLE
        } else {
            tvEditOptions.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            val optionsView = binding.optionsView
            optionsView.visibility = View.VISIBLE
            optionsView.onUploadImageClick = descriptionHolder.onUploadImageClick
            optionsView.onTotalCostChange = NewDesignTotalCostCallback(descriptionHolder, 2)
            // Unlike the default design's shared provider, the available-quantity source here is
            // built from the product being bound.
            optionsView.setAvailableQuantity(IndexedCallback(product, 16)::invoke)
            optionsView.onUploadFileClick = descriptionHolder.onUploadFileClick
            optionsView.onSetLocationClick = descriptionHolder.onSetLocationClick
            optionsView.onSelectColorClick = descriptionHolder.onSelectColorClick
            optionsView.setProduct(product, false, true)
        }
        // Installments and tags are bound only outside DigitalCards, using the same guarded
        // decorations as the default design.
        if (product.servicesBlocks?.installments?.isNotEmpty() == true &&
            AppStyles.productDetailsStyle.type != ProductDetailsType.DigitalCards
        ) {
            val installmentsAdapter = descriptionHolder.installmentsAdapter
            installmentsAdapter.onSelectInstallment = NewDesignInstallmentCallback(descriptionHolder)
            installmentsAdapter.installmentsList = product.servicesBlocks?.installments
            val spacing = LayoutUtils.dpToPx(8.0f)
            val decoration = SpacingItemDecoration(0, 0, spacing, spacing)
            val rvInstallments = binding.rvInstallments
            if (rvInstallments.itemDecorationCount == 0) rvInstallments.addItemDecoration(decoration)
            rvInstallments.adapter = installmentsAdapter
            rvInstallments.visibility = View.VISIBLE
        }
        if (!product.tags.isNullOrEmpty() && AppStyles.productDetailsStyle.type != ProductDetailsType.DigitalCards) {
            val decoration = SpacingItemDecoration(spacing = LayoutUtils.dpToPx(4.0f))
            val rvTags = binding.rvTags
            if (rvTags.itemDecorationCount == 0) rvTags.addItemDecoration(decoration)
            val tagsAdapter = descriptionHolder.tagsAdapter
            rvTags.adapter = tagsAdapter
            val manager = FlexboxLayoutManager(rvTags.context, 0)
            manager.flexWrap = 1
            rvTags.layoutManager = manager
            rvTags.visibility = View.VISIBLE
            tagsAdapter.setOnTagClick(NewDesignDescriptionClickAction(descriptionHolder, 5))
            tagsAdapter.setTags(product.tags ?: ArrayList())
        }
        val productAvailabilityList = product.productAvailabilityList
        val scope = productAvailabilityList.firstOrNull { it.selected == true }
        binding.availabilityContainer.visibility =
            if (productAvailabilityList.isNotEmpty() && productAvailabilityList.size > 1) View.VISIBLE else View.GONE
        // Same branch logic as the default design, but with this layout's own views, and the
        // select-branch link is always made visible here.
        if (productAvailabilityList.isNotEmpty()) {
            binding.tvBranchName.text = scope?.name
            val tvAvailability = binding.tvBranchStatus
            tvAvailability.text = scope?.availability?.label
            tvAvailability.setTextColor(LayoutUtils.parseColor(scope?.availability?.color))
        }
        val tvSelectBranch = binding.tvViewBranch
        tvSelectBranch.text = StringFormatter.getWord(words, "select_branch")
        tvSelectBranch.visibility = View.VISIBLE
        // The whole branch list goes to the listener, as in the default design, but with its own
        // action value.
        tvSelectBranch.setOnClickListener(MultiClickListener(21, descriptionHolder, productAvailabilityList))
        // DigitalCards never shows the weight and size table, even when a weight, size guide or
        // SKU exists.
        if (product.weightLabel != null || product.hasSizeGuide == true || !product.sku.isNullOrEmpty()) {
            if (AppStyles.productDetailsStyle.type != ProductDetailsType.DigitalCards) {
                val weightAndSizeTable = binding.weightAndSizeTable
                weightAndSizeTable.visibility = View.VISIBLE
                weightAndSizeTable.onTableSizeClicked = descriptionHolder.onTableSizeClick
                weightAndSizeTable.setData(product)
            }
        }
    }

    /**
     * The design checks here must mirror onBindViewHolder's, or its casts would find a holder of
     * another class and skip the row. The bank-offer, quick-order, offers and suggestions layouts
     * are inflated with a null parent, so the layout attributes on their root elements are not
     * applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ProductSectionType.values()[viewType]) {
            ProductSectionType.ProductImages -> {
                when (AppStyles.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        ProductDetailsViewHolder2(
                            ProductDetailsBinding3.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false
                            )
                        )
                    }
                    ProductDetailsType.NewDesign -> {
                        ProductDetailsViewHolder(
                            ProductImagesBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            )
                        )
                    }
                    else -> {
                        ProductDetailsHolder(
                            ProductDetailsBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            )
                        )
                    }
                }
            }

            ProductSectionType.Description -> {
                if (AppStyles.productDetailsStyle.type == ProductDetailsType.DefaultDesign) {
                    DefaultDescriptionViewHolder(
                        SectionProductDescriptionDefaultDesignBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                } else {
                    NewDesignDescriptionViewHolder(
                        SectionProductDescriptionNewDesignBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
            }

            ProductSectionType.BankOffer -> {
                BankOfferViewHolder(
                    SectionBankOfferBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        null,
                        false
                    ),
                    false
                )
            }

            ProductSectionType.Grouping -> {
                ProductGroupViewHolder(
                    SectionProductGroupBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ProductSectionType.Comments -> {
                CommentsViewHolder(
                    SectionProductCommentsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ProductSectionType.SendComment -> {
                // The send-comment cell is built in code instead of inflated, and its view becomes
                // the holder's itemView.
                ItemViewHolder(
                    SendCommentCell(parent.context, null)
                )
            }

            ProductSectionType.QuickOrder -> {
                QuickCheckoutViewHolder(
                    BaseQuickOrderBinding.inflate(
                        LayoutInflater.from(parent.context), null, false
                    )
                )
            }

            ProductSectionType.OfferItem -> {
                NestedProductsViewHolder(
                    SectionOffersBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), null, false
                    )
                )
            }

            ProductSectionType.MaybeYouLike -> {
                SimilarProductsViewHolder(
                    SuggestionsBindingBase.inflate(
                        LayoutInflater.from(parent.context), null, false
                    )
                )
            }

            ProductSectionType.Empty -> {
                // Placeholder for positions whose section has nothing to show
                ItemViewHolder(13, View(parent.context))
            }
        }
    }

    /**
     * The row count is fixed and matches positions 0 to 8 in getItemViewType. A new section needs
     * both this count and that mapping changed.
     */
    override fun getItemCount(): Int = 9

    /**
     * Each row's id is simply its position, which is fixed because the rows never move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

/** What is shared of a product: its link and its name. */
data class ShareContent(val urlString: String?, val text: String?)
