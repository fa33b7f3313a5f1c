/*
 * Builds a product card whose layout variant, height and button styling are chosen once at
 * construction from the global product-cell style in AppStyles. setData then binds one Product
 * into it: like state, calories badge, promotion badge, rating, discount, images, price and the
 * add-to-cart or notify button. User actions leave the view only through the nullable arg*
 * callbacks, which the owner assigns. The injected fields are not read in init, but setData and
 * the listeners read them, so injection must finish before the first bind. A cell can be bound
 * again for another product; most views get their visibility set both ways on each bind.
 */
package app.product

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.badrsystems.lahmetak.R
import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails.Image
import com.elmerio.models.appArchitecture.ComponentsStyle.BadgePlacement
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellBadgeType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellButtonType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageSize
import com.elmerio.models.appArchitecture.enums.getFont
import com.elmerio.views.CornerRibbonView
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioAutoTextSizeView
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView

import ok.ProductImagesAdapter
import app.callbacks.BaseCellView
import app.di.AppStyles
import app.di.LayoutSize
import common.iconPrimary
import common.isArabic
import common.setEfficientOnClickListener
import graphics.DrawableUtils
import data.storage.CurrencyPrefs
import data.storage.UserSession
import utils.applyGravity
import utils.color
import utils.connect
import utils.connectWithMargin
import utils.isNull
import extensions.loadImage
import utils.primaryColor
import utils.radii
import utils.radius
import utils.rectangle
import utils.toColor
import utils.toPx
import utils.toPxInt
import utils.toScaledPx

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

/**
 * fixedWidth true gives the width of the width_slider_cell dimension; false makes the cell fill
 * its parent's width. The height always comes from one of the dimens picked in init.
 */
class ProductCell(context: Context, fixedWidth: Boolean) : BaseCellView(context) {

    @Inject
    lateinit var languageWords: LanguageWords


    @Inject
    lateinit var userShare: UserSession

    @Inject
    lateinit var userCurrency: CurrencyPrefs

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * These callbacks are invoked with ?.invoke, so a callback left null drops that action without
     * error.
     */
    internal var argOnBtnLikeClick: ((Long, Boolean) -> Unit)? = null
    internal var argOnAddToCartClick: ((Long, String) -> Unit)? = null
    internal var argOnNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null
    internal var argOnImageClick: ((Product) -> Unit)? = null
    /**
     * Lazy, so the symbol is read from the prefs on the first price format and this cell keeps
     * that value for every later bind.
     */
    private val userCurrencySymbol by lazy { userCurrency.currencySymbol }
    /**
     * Nullable fields hold views that a layout variant may lack, and every use goes through ?. so
     * a missing view is skipped; the lateinit ones are asserted with !! in init and must exist in
     * all three layouts.
     */
    private var btnAddToCart: TextView? = null
    private lateinit var tvPrice: ElmerioTextView
    private lateinit var tvPreviousPrice: ElmerioTextView
    private var productImage: ShapeableImageView? = null
    private lateinit var tvMainTitle: ElmerioTextView
    private var subTitleView: ElmerioTextView? = null
    private var soldOutView: ElmerioTextView? = null
    private var notifyMeView: TextView? = null
    private var addToCartContainer: ConstraintLayout? = null
    private var promotionTitleView: ElmerioAutoTextSizeView? = null
    private var likeButton: LikeButton? = null
    private var ribbonView: CornerRibbonView? = null
    private var caloriesView: ElmerioTextWithIconView? = null
    private var mainLayout: ConstraintLayout? = null
    private var ratingView: ElmerioTextWithIconView? = null
    private var discountView: ElmerioTextView? = null
    private var imagesRecycler: RecyclerView? = null
    private var pagerIndicator: PagerIndicator? = null
    private var favoriteButton: LikeButton? = null
    /**
     * One adapter per cell, reused by setupRvImages on every bind instead of being recreated.
     */
    private val imagesAdapter = ProductImagesAdapter()

    /**
     * Read once and cached, so this flag keeps agreeing with the layout inflated in init even if
     * AppStyles changes later.
     */
    private val detailedLayoutFlag by lazy {
        AppStyles.productCellStyle.buttonType == ProductCellButtonType.ButtonFullyDetailed
    }

    init {
        // Only ButtonCorner and ButtonFullyDetailed have their own layouts; ButtonWide, ButtonFit
        // and any other type share cell_product_old.
        when (AppStyles.productCellStyle.buttonType) {
            ProductCellButtonType.ButtonCorner -> View.inflate(context, R.layout.cell_product, this)
            ProductCellButtonType.ButtonFullyDetailed -> View.inflate(
                context,
                R.layout.cell_product_fully_detailed, this
            )
            else -> View.inflate(context, R.layout.cell_product_old, this)
        }

        // LayoutSize.NONE works as a marker here: it is swapped for the slider width dimension
        // when the params are built below.
        val cellWidth = if (!fixedWidth) LayoutSize.FILL else LayoutSize.NONE
        // Holds a dimen resource id, not pixels; it is resolved with getDimension when the layout
        // params are created.
        val cellHeight: Int
        // For a Large image, each layout variant moves its guideline to its own fraction (0.58
        // detailed, 0.65 corner, 0.62 other) and gets the long height. Small images keep the
        // guideline from the XML and use the short height.
        if (isDetailedLayout()) {
            if (AppStyles.productCellStyle.imageSize == ProductCellImageSize.Large) {
                val guide = findViewById<View>(R.id.vertical_guide_line) as Guideline
                val constraintParams = guide.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.guidePercent = 0.58f
                guide.layoutParams = constraintParams

                cellHeight = R.dimen.long_height_product_detailed_cell
            } else {
                cellHeight = R.dimen.short_height_product_detailed_cell
            }
        } else {
            if (AppStyles.productCellStyle.buttonType == ProductCellButtonType.ButtonCorner) {
                if (AppStyles.productCellStyle.imageSize == ProductCellImageSize.Large) {
                    val guide = findViewById<View>(R.id.vertical_guide_line) as Guideline
                    val constraintParams = guide.layoutParams as ConstraintLayout.LayoutParams
                    constraintParams.guidePercent = 0.65f
                    guide.layoutParams = constraintParams

                    cellHeight = R.dimen.long_height_corner_product_cell
                } else {
                    cellHeight = R.dimen.short_height_corner_product_cell
                }
            } else {
                if (AppStyles.productCellStyle.imageSize == ProductCellImageSize.Large) {
                    val guide = findViewById<View>(R.id.vertical_guide_line) as Guideline
                    val constraintParams = guide.layoutParams as ConstraintLayout.LayoutParams
                    constraintParams.guidePercent = 0.62f
                    guide.layoutParams = constraintParams

                    cellHeight = R.dimen.long_height_product_cell
                } else {
                    cellHeight = R.dimen.short_height_product_cell
                }
            }
        }
        // getDimension returns pixels as a float and toInt truncates, so a dimen that resolves to
        // 180.7px gives a height of 180.
        layoutParams = ConstraintLayout.LayoutParams(
            if (cellWidth == LayoutSize.NONE) {
                resources.getDimension(R.dimen.width_slider_cell).toInt()
            } else cellWidth, resources.getDimension(cellHeight).toInt()
        )
        // Each layout lacks some of these ids; the lookups for those return null, and that is why
        // most of these fields are nullable.
        btnAddToCart                                = findViewById(R.id.btn_add_to_cart)
        tvPrice                                     = findViewById<ElmerioTextView>(R.id.tv_price)!!
        tvPreviousPrice                             = findViewById<ElmerioTextView>(R.id.tv_previous_price)!!
        productImage                                = findViewById(R.id.iv_product)
        tvMainTitle                                 = findViewById<ElmerioTextView>(R.id.tv_main_title)!!
        subTitleView                                = findViewById(R.id.tv_sub_title)
        soldOutView                                 = findViewById(R.id.tv_sold_out)
        notifyMeView                                = findViewById(R.id.tv_notify_me)
        addToCartContainer                          = findViewById(R.id.container_icon_add_to_cart)
        promotionTitleView                          = findViewById(R.id.tv_promotion_title)
        likeButton                                  = findViewById(R.id.btn_like)
        ribbonView                                  = findViewById(R.id.corner_ribbon_view)
        caloriesView                                = findViewById(R.id.tv_calories)
        mainLayout                                  = findViewById(R.id.main_view)
        ratingView                                  = findViewById(R.id.tv_rating)
        discountView                                = findViewById(R.id.tv_discount_value)
        imagesRecycler                              = findViewById(R.id.rv_images_product)
        pagerIndicator                              = findViewById(R.id.pager_indicator)
        favoriteButton                              = findViewById(R.id.btn_like_product)
        // Applies tighter title line spacing only when this one font is configured as the main
        // font.
        if (AppStyles.mainFont == "Estedad-Medium.ttf"){
            tvMainTitle.setLineSpacing(1f.toPx().toFloat(), 0.6f)
        }
        val cornerRadius = 8f.toPx()
        // The cell background is rounded only at its top corners, with the same 8dp radius that
        // the product image gets just below.
        background                                  = DrawableUtils.createRoundedDrawable(topRadius = cornerRadius.toFloat(), color = R.color.white.color(this))
        // OR-ing the flag keeps the paint flags already set and adds the strike-through used for
        // the old price.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        productImage?.radius(cornerRadius, cornerRadius)
        val addToCartBackground = DrawableUtils.createRoundedDrawable(color = AppStyles.primary)
        // The same primary-colored drawable is shaped per button type. Corner rounds only its end
        // side, FullyDetailed uses a small 2dp radius, Wide rounds all corners and pads the
        // container by 6dp on the sides and bottom, and Fit rounds only the bottom. Other types
        // keep the drawable's default shape.
        when(AppStyles.productCellStyle.buttonType){
            ProductCellButtonType.ButtonCorner -> {
                addToCartBackground.cornerRadii = radii(topEnd = cornerRadius, bottomEnd = cornerRadius)
            }

            ProductCellButtonType.ButtonFullyDetailed -> {
                val smallRadius = 2f.toPx()
                addToCartBackground.cornerRadii = radii(smallRadius, smallRadius, smallRadius, smallRadius)
                btnAddToCart?.applyGravity(0)
            }

            ProductCellButtonType.ButtonWide -> {
                val padding = 6f.toPxInt()
                addToCartContainer?.setPadding(padding, 0, padding, padding)
                addToCartBackground.cornerRadii = radii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                btnAddToCart?.applyGravity(0)
            }

            ProductCellButtonType.ButtonFit -> {
                addToCartBackground.cornerRadii = radii(bottomEnd = cornerRadius, bottomStart = cornerRadius)
                btnAddToCart?.applyGravity(0)
            }

            else -> {}
        }
        btnAddToCart?.background = addToCartBackground
    }


    /**
     * Runs on every setData. Clearing onFlingListener first matters, because
     * PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
     * already has a fling listener, which would happen from the second bind on.
     */
    private fun setupRvImages(product : Product){
        imagesRecycler?.apply {
            adapter = imagesAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }
        // When images is null, a single-item list is built from the thumbnail. A non-null but
        // empty list is passed through as it is.
        val list: ArrayList<Image> = if (product.images != null) {
            product.images!!
        } else arrayListOf(Image(thumbnail = product.thumbnail))
        imagesAdapter.apply {
            setItems(list, true, true)
            // The click handler is rebuilt for each bind so it refers to the product bound now.
            onImageClick = ProductImageClickHandler(this@ProductCell, product)
        }
    }

    /**
     * A null product returns at once and leaves the previous product's content on screen.
     */
    internal fun setData(product: Product?) {
        if (product == null) return

        // Detailed layouts get the same icon drawn in red for the liked state and in the dimmed
        // text color for the unliked state. Each is rasterized to a 20x20 bitmap on every bind.
        if (isDetailedLayout()) {
            favoriteButton?.setLikeDrawable(
                BitmapDrawable(
                    resources,
                        iconPrimary(
                            context,
                            60577,
                            ContextCompat.getColor(context, R.color.red),
                            16f
                        ).toBitmap(
                        20f.toScaledPx(), 20f.toScaledPx(), Bitmap.Config.ARGB_8888
                    )
                )
            )

            favoriteButton?.setUnlikeDrawable(
                BitmapDrawable(
                    resources,
                        iconPrimary(
                            context,
                            60577,
                            ContextCompat.getColor(context, R.color.dimmed_text),
                            16f
                        ).toBitmap(
                        20f.toScaledPx(), 20f.toScaledPx(), Bitmap.Config.ARGB_8888
                    )
                )
            )
            // A missing favorite or a null status both show as not liked.
            favoriteButton?.isLiked = product.favorite?.status ?: false
            // The detailed layout uses LikeClickListener, which leaves a logged-out user's toggle
            // as tapped; the other layouts use UnlikeClickListener, which flips it back.
            favoriteButton?.setOnLikeListener(LikeClickListener(product))
        } else {
            likeButton?.apply {
                isLiked = product.favorite?.status ?: false
                setOnLikeListener(UnlikeClickListener(product))
            }
        }

        // The text set here is what ButtonClickListener compares against on click, so the label
        // and the dispatch have to stay in step.
        btnAddToCart?.run {
            text = getButtonText(product.type, AppStyles.productCellStyle.buttonType)
            setEfficientOnClickListener(ButtonClickListener(product, this, this@ProductCell))
        }

        // A null calorie value counts as 0. 0.5 hides the badge but keeps its space (invisible),
        // while 250.9 shows "250 " plus the localized word, because toInt truncates. The white
        // pill background uses alpha 80 of 255.
        if ((product.calories ?: 0.0) >= 1) {
            caloriesView?.isVisible = true
            caloriesView?.apply {
                title =
                    "${product.calories?.toInt()} ${languageWords.pages.products["calories"]}"
                background =
                    180f.toPx().rectangle(rectangleColor = R.color.white.color(this@ProductCell))
                        .apply { alpha = 80 }
            }
        } else {
            caloriesView?.isInvisible = true
        }

        // In the detailed layout the calories badge is anchored to the images pager, 16dp from its
        // bottom for Top badge placement or from its top otherwise. Linking both start and end
        // centers it horizontally. The !! calls require main_view, tv_calories and
        // rv_images_product to exist in that layout.
        if (isDetailedLayout()) {
            if (AppStyles.productCellStyle.badgePlacement == BadgePlacement.Top) {
                mainLayout!!.connectWithMargin(
                    caloriesView?.id!!,
                    imagesRecycler!!.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.BOTTOM,
                    16f.toPxInt()
                )
            } else {
                mainLayout!!.connectWithMargin(
                    caloriesView?.id!!,
                    imagesRecycler!!.id,
                    ConstraintSet.TOP,
                    ConstraintSet.TOP,
                    16f.toPxInt()
                )
            }
            mainLayout!!.connect(
                caloriesView?.id!!,
                imagesRecycler!!.id,
                ConstraintSet.START,
                ConstraintSet.START
            )
            mainLayout!!.connect(
                caloriesView?.id!!,
                imagesRecycler!!.id,
                ConstraintSet.END,
                ConstraintSet.END
            )
        }


        // Set before the promotion block so the title is filled even when the product has no
        // promotion.
        tvMainTitle.text = product.name

        // Badges and subtitle are only set when a promotion exists; with no promotion, those
        // views keep what they showed for the previous product.
        product.promotion?.let { offer ->
            offer.title?.let { promotionTitle ->
                when (AppStyles.productCellStyle.badgeType) {
                    // Corner badges only need gravity: top-start or bottom-start by placement. The
                    // cast assumes ribbonView exists and sits in a FrameLayout.
                    ProductCellBadgeType.Corner -> {
                        (ribbonView?.layoutParams as FrameLayout.LayoutParams).gravity =
                            (if (AppStyles.productCellStyle.badgePlacement == BadgePlacement.Top) Gravity.TOP else Gravity.BOTTOM) or Gravity.START
                    }
                    // Text badges get a 14dp margin on the placement side and matching vertical
                    // gravity. Ribbon is centered with 8dp margins on both sides; Pill and Tag are
                    // start-aligned with an 8dp end margin.
                    ProductCellBadgeType.Ribbon, ProductCellBadgeType.Pill, ProductCellBadgeType.Tag -> {
                        val params = promotionTitleView?.layoutParams as FrameLayout.LayoutParams
                        var verticalGravity = Gravity.TOP
                        if (AppStyles.productCellStyle.badgePlacement == BadgePlacement.Top) {
                            params.topMargin = 14f.toPxInt()
                        } else {
                            params.bottomMargin = 14f.toPxInt()
                            verticalGravity = Gravity.BOTTOM
                        }
                        if (AppStyles.productCellStyle.badgeType == ProductCellBadgeType.Ribbon) {
                            val margin = 8f.toPxInt()
                            params.marginEnd = margin
                            params.marginStart = margin
                            params.gravity = verticalGravity or Gravity.CENTER
                        } else {
                            params.marginEnd = 8f.toPxInt()
                            params.gravity = verticalGravity or Gravity.START
                        }
                        promotionTitleView?.layoutParams = params
                    }
                    else -> {}
                }
                // The second switch styles and shows the badge that the first switch positioned.
                when (AppStyles.productCellStyle.badgeType) {
                    ProductCellBadgeType.Tag -> {
                        promotionTitleView?.run {
                            // Arabic uses the plain badge shape and other languages use the
                            // mirrored one. SRC_IN replaces the drawable's color with the badge
                            // color and keeps its shape.
                            val badgeRes = if (isArabic()) R.drawable.ic_badge1 else R.drawable.ic_badge1_mirrored
                            val badgeDrawable = ResourcesCompat.getDrawable(context.resources, badgeRes, context.theme)!!
                            badgeDrawable.setColorFilter(AppStyles.badgeBackgroundColor, PorterDuff.Mode.SRC_IN)
                            background = badgeDrawable
                            isVisible = true
                            val badgePadding = 12f.toPxInt()
                            // The extra 12dp goes on the left in Arabic and on the right
                            // otherwise. The opposite side gets the old left padding in Arabic and
                            // keeps it otherwise.
                            if (isArabic()) {
                                setPadding(badgePadding, paddingTop, paddingLeft, paddingBottom)
                            } else {
                                setPadding(paddingLeft, paddingTop, badgePadding, paddingBottom)
                            }
                            text = promotionTitle
                            setTextColor(AppStyles.productCellStyle.badgeTitleColor.toColor())
                        }
                    }
                    ProductCellBadgeType.Pill -> {
                        promotionTitleView?.run {
                            background =
                                8f.toPx().rectangle(rectangleColor = AppStyles.badgeBackgroundColor)
                            isVisible = true
                            text = promotionTitle
                            setTextColor(AppStyles.productCellStyle.badgeTitleColor.toColor())
                        }
                    }
                    // The ribbon rectangle rounds only its top-start and bottom-end corners, each
                    // by 8dp.
                    ProductCellBadgeType.Ribbon -> {
                        promotionTitleView?.run {
                            background = 0f.rectangle(rectangleColor = AppStyles.badgeBackgroundColor).apply {
                                val badgeRadius = 8f.toPx()
                                cornerRadii = radii(topStart = badgeRadius, topEnd = 0f, bottomEnd = badgeRadius, bottomStart = 0f)
                            }
                            isVisible = true
                            text = promotionTitle
                            setTextColor(AppStyles.productCellStyle.badgeTitleColor.toColor())
                        }
                    }
                    ProductCellBadgeType.Corner -> {
                        ribbonView?.isVisible = true
                        // The direction flag for the corner ribbon comes from the default locale's
                        // language being "ar", not from isArabic().
                        ribbonView?.applyOffer(promotionTitle, Locale.getDefault().language == "ar")
                    }
                    else -> {}
                }
            } ?: run {
                // A promotion without a title hides both badge views with GONE, so they take no
                // space.
                promotionTitleView?.isGone = true
                ribbonView?.isGone = true
            }

            val name = product.name
            // A missing subtitle makes the view invisible rather than gone, so the space it takes
            // in the layout stays the same.
            offer.subTitle?.let { subTitle ->
                subTitleView?.apply {
                    text = subTitle
                    isVisible = true
                }
            } ?: run {
                subTitleView?.isInvisible = true
            }

            if (name != null) {
                tvMainTitle.text = name
            }
        }

        // The rating shows with two decimals in Locale.ENGLISH, so 4.5 becomes "4.50" with a dot
        // whatever the device locale. A rate of 0 hides the view, and a null rate hides it too. A
        // null rating object leaves the view as it was.
        if (isDetailedLayout()) {
            // Rating Layout
            product.rating?.let { productRating ->
                productRating.rate?.let { rate ->
                    val rating = rate.toFloat()
                    ratingView?.isVisible = rating != 0f
                    ratingView?.apply {
                        title = String.format(Locale.ENGLISH, "%.2f", rating)
                    }
                } ?: run {
                    ratingView?.isVisible = false
                }
            }

            // Discount Layout
            product.discountPercent?.let { percentage ->
                discountView?.isVisible = percentage.isNotEmpty()
                // The minus sign goes at the end for Arabic and at the start otherwise: "15%"
                // shows as "15%-" or "-15%". An empty string hides the view even though its text
                // is still set.
                discountView?.text = if (isArabic()) percentage + "-" else "-" + percentage
            } ?: run {
                discountView?.isVisible = false
            }

            // Favorite
            if (AppStyles.productCellStyle.showFavoriteButton) {
                favoriteButton?.isVisible = true
            } else {
                removeButtonMargins()
            }

            // Images
            if ((product.images?.size ?: 0) > 1) {
                pagerIndicator?.updateIndicator(
                    imagesRecycler,
                    product.images?.size ?: 0,
                    true
                )
                pagerIndicator?.isVisible = true
            } else {
                pagerIndicator?.isGone = true
            }

            setupRvImages(product = product)

        } else {
            if (AppStyles.productCellStyle.showFavoriteButton) {
                likeButton?.isVisible = true
            } else {
                removeButtonMargins()
            }

            // The non-detailed layouts show only the thumbnail in a single ImageView and do not
            // use the pager.
            productImage?.loadImage(product.thumbnail)
            product.discountPercent?.let { percentage ->
                discountView?.isVisible = percentage.isNotEmpty()
                discountView?.text = if (isArabic()) percentage + "-" else "-" + percentage
            } ?: run {
                discountView?.isVisible = false
            }
        }

        // Null settings or a null flag count as false, which disables the dash fallback below.
        val showPriceAsDash = appSetting.products?.showPriceAsDash
        // The price is red whenever there is a special price, whichever branch below fills the
        // text.
        tvPrice.setTextColor((if (product.hasSpecialPrice == true) R.color.red else R.color.black).color(this))
        // With a starting price, the text is the localized starting-price word followed by the
        // sale price when a special price exists, or by the starting price otherwise. The
        // struck-through regular price is shown only in the detailed layout.
        if (product.startingPrice != null) {
            if (isDetailedLayout()) {
                tvPreviousPrice.isVisible = true
                tvPreviousPrice.text =
                    product.regularPrice?.formatPrice(currencySymbol = userCurrencySymbol)
            } else {
                if (isDetailedLayout()) tvPreviousPrice.isInvisible = true
                else tvPreviousPrice.isGone = true
            }
            val startingPrice =
                if (product.hasSpecialPrice == true) "${languageWords.pages.products["starting_price"]} ${product.salePrice?.formatPrice(currencySymbol = userCurrencySymbol)}"
                else "${languageWords.pages.products["starting_price"]} ${product.startingPrice?.formatPrice(currencySymbol = userCurrencySymbol)}"
            tvPrice.text = startingPrice
        } else if (product.hasSpecialPrice == true) {
            tvPreviousPrice.isVisible = true
            tvPrice.text = product.salePrice?.formatPrice(currencySymbol = userCurrencySymbol)
            tvPreviousPrice.text =
                product.regularPrice?.formatPrice(currencySymbol = userCurrencySymbol)
        } else {
            if (isDetailedLayout()) {
                tvPreviousPrice.isInvisible = true
            } else {
                tvPreviousPrice.isGone = true
            }
            // A dash appears only when isNull reports the regular amount and showPriceAsDash is
            // true. In every other case the formatted regular price is used, and that is null text
            // when regularPrice is null.
            tvPrice.text =
                if (!product.regularPrice?.amount.isNull() || showPriceAsDash != true) product.regularPrice?.formatPrice(
                    currencySymbol = userCurrencySymbol
                ) else "-"
        }

        // Either availability flag being true counts as in stock.
        if (product.isAvailable == true || product.isAvailableForProductDetails == true) {
            btnAddToCart?.isVisible = true
            soldOutView?.isGone = true
            notifyMeView?.isGone = true
        } else {
            // Invisible keeps the add-to-cart button's space, so the layout does not shift while
            // the sold-out label and the notify view are shown.
            btnAddToCart?.isInvisible = true

            soldOutView?.apply {
                text = languageWords.pages.products["out_of_stock"]
                isVisible = true
                // The sold-out label sits on a red rounded rectangle with alpha 180 of 255.
                background =
                    8f.toPx().rectangle(rectangleColor = R.color.red.color(this)).apply { alpha = 180 }
            }

            notifyMeView?.run {
                val buttonType = AppStyles.productCellStyle.buttonType
                val availabilityNotify = product.features?.availabilityNotify
                val productType = product.type
                val cornerRadius = 8f.toPx()
                val textColor: Int
                val backgroundColor: Int
                val strokeColor: Int
                val buttonText: String?
                if (availabilityNotify != null) {
                    textColor = primaryColor()
                    backgroundColor = R.color.white.color(this@ProductCell)
                    strokeColor = primaryColor()
                    buttonText = if (buttonType == ProductCellButtonType.ButtonCorner) "\ue9ad"
                    else languageWords.pages.products["notify_availability"]
                } else {
                    textColor = R.color.dimmed_text.color(this@ProductCell)
                    backgroundColor = R.color.gray_EE.color(this@ProductCell)
                    strokeColor = R.color.gray_EE.color(this@ProductCell)
                    buttonText = getButtonText(productType, buttonType)
                }
                // The stroke is 1.5dp. The corner radii are set per button type below, matching
                // the add-to-cart shapes from init.
                val notifyBackground = 0f.rectangle(strokeWidth = 1.5f.toPxInt(), strokeColor = strokeColor, rectangleColor = backgroundColor)


                notifyMeView?.run {
                    when (buttonType) {
                        ProductCellButtonType.ButtonCorner -> {
                            notifyBackground.cornerRadii = radii(topEnd = cornerRadius, bottomEnd = cornerRadius)
                            // ButtonCorner shows a glyph, so the view switches to the icon font
                            // that can draw it.
                            typeface = getFont(context, "sallaicons.ttf")
                        }

                        ProductCellButtonType.ButtonFullyDetailed -> {
                            val smallRadius = 2f.toPx()
                            notifyBackground.cornerRadii = radii(smallRadius, smallRadius, smallRadius, smallRadius)
                            applyGravity(0)
                        }

                        ProductCellButtonType.ButtonWide -> {
                            notifyBackground.cornerRadii = radii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                            applyGravity(0)
                        }

                        ProductCellButtonType.ButtonFit -> {
                            notifyBackground.cornerRadii = radii(bottomEnd = cornerRadius, bottomStart = cornerRadius)
                            applyGravity(0)
                        }

                        else -> {}
                    }

                    text = buttonText
                    setTextColor(textColor)
                    background = notifyBackground
                }

                isVisible = true

                // The click listener is set only when notification is available. Otherwise it is
                // cleared, so a listener from a previously bound product cannot fire.
                product.features?.availabilityNotify?.let { notify ->
                    setEfficientOnClickListener(NotifyClickListener(product, notify))
                } ?: setOnClickListener(null)
            }
        }
    }

    /**
     * Reflects the button type as read on first access; it is true only for ButtonFullyDetailed.
     */
    fun isDetailedLayout() = detailedLayoutFlag

    /**
     * Does nothing outside the detailed layout. Inside it, both casts require the add-to-cart and
     * notify views to exist, and their end margins are set to zero.
     */
    fun removeButtonMargins() {
        if (isDetailedLayout()) {
            val addToCartParams = btnAddToCart?.layoutParams as ViewGroup.MarginLayoutParams
            addToCartParams.marginEnd = 0
            btnAddToCart?.layoutParams = addToCartParams

            val notifyMeParams = notifyMeView?.layoutParams as ViewGroup.MarginLayoutParams
            notifyMeParams.marginEnd = 0
            notifyMeView?.layoutParams = notifyMeParams
        }
    }



    // Corner buttons show an icon-font glyph instead of a text label
    fun getButtonText(type: String?, buttonType: ProductCellButtonType): String?{
        // A type of "booking" gives the booking glyph or label. Any other type, null included,
        // gives the add-to-cart glyph or label. The result is null if the localized word is
        // missing from its map.
        return if (type == "booking") {
            when (buttonType) {
                ProductCellButtonType.ButtonCorner -> {
                    "\uea2b"
                }
                else -> languageWords.pages.cart["book_now"]
            }
        } else {
            when (buttonType) {
                ProductCellButtonType.ButtonCorner -> {
                    "\uea6e"
                }
                else -> languageWords.pages.cart["add_to_cart"]
            }
        }
    }

    /**
     * Dispatches on the button's current text. The cart and booking labels and the two corner
     * glyphs all go to argOnAddToCartClick with the product id and URL. The notify label goes to
     * argOnNotifyMeClick. Any other text does nothing.
     */
    inner class ButtonClickListener(val product: Product, val btn: TextView, val view: View) : View.OnClickListener {

        override fun onClick(v: View?) {
            when(btn.text.toString()){
                languageWords.pages.cart["add_to_cart"], languageWords.pages.cart["book_now"],"\uea6e", "\uea2b" -> argOnAddToCartClick?.invoke(product.id, product.productUrl.toString())
                languageWords.pages.products["notify_availability"] -> argOnNotifyMeClick?.invoke(product.id, NotifyClickListener(product, product.features?.availabilityNotify as Product.AvailabilityNotify).availabilityNotify)
            }
        }
    }

    /**
     * Passes the notify data captured at bind time, so the click reports the product that was
     * bound when the listener was set.
     */
    inner class NotifyClickListener(val product: Product, val availabilityNotify: Product.AvailabilityNotify) : View.OnClickListener {

        override fun onClick(v: View?) {
            argOnNotifyMeClick?.invoke(product.id, availabilityNotify)
        }
    }

    /**
     * Forwards the whole product, not only its id, to argOnImageClick.
     */
    inner class ImageClickListener(val product: Product) : View.OnClickListener {

        override fun onClick(v: View?) {
            argOnImageClick?.invoke(product)
        }
    }


    /**
     * Used for the detailed favorite button. A logged-out user's tap sends no callback and leaves
     * the button in the state the tap gave it.
     */
    inner class LikeClickListener(val product: Product) :
        OnLikeListener {
        override fun liked(likeButton: LikeButton?) {
            if (!userShare.isLoggedIn) {
                return
            }
            argOnBtnLikeClick?.invoke(product.id, true)
        }

        override fun unLiked(likeButton: LikeButton?) {
            if (!userShare.isLoggedIn) {
                return
            }
            argOnBtnLikeClick?.invoke(product.id, false)
        }
    }

    /**
     * Used for the like button in the other layouts. For a logged-out user it sets the button back
     * to its state before the tap and sends no callback; a logged-in tap reports the new state
     * with the product id.
     */
    inner class UnlikeClickListener(val product: Product) :
        OnLikeListener {

        override fun liked(likeButton: LikeButton?) {
            if (!userShare.isLoggedIn) {
                likeButton?.isLiked = false
                return
            }
            argOnBtnLikeClick?.invoke(product.id, true)
        }

        override fun unLiked(likeButton: LikeButton?) {
            if (!userShare.isLoggedIn) {
                likeButton?.isLiked = true
                return
            }
            argOnBtnLikeClick?.invoke(product.id, false)
        }
    }
}
