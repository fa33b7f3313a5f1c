/*
 * Fills the product details header from a ProductDetails: an image slider with optional
 * thumbnails, favorite and share buttons, a promotion badge, prices, a quantity picker, the brand
 * logo, and the rating, calorie, tax, stock and sold lines. The whole job happens in bind, in one
 * pass. Fields set at construction supply the slider adapter, localized words, currency symbol and
 * store settings that bind reads. User actions leave through onItemAction (product and new
 * quantity) and onItemClick (brand id), and through handler objects that each bind creates for
 * image, thumbnail, favorite and share taps. Both callbacks are nullable, so those actions are
 * ignored until the owner sets them.
 */
package product.details

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductImagesBinding
import app.di.AppStyles
import app.di.AppUtils
import app.di.LayoutSize
import app.product.options.ImageOptionAdapter
import u0.IndexedCallback
import com.badrsystems.lahmetak.R
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.CornerRibbonView
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import data.storage.UserSession
import ok.ProductImagesAdapter
import java.util.Locale
import utils.LayoutUtils
import utils.ShapeFactory
import localization.StringFormatter
import preferences.PreferenceNames

class ProductDetailsViewHolder(val binding: ProductImagesBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the product and the new quantity from the quantity picker; nothing happens while it
     * is null.
     */
    var onItemAction: ((Any?, Any?) -> Unit)? = null

    /**
     * Receives the brand id as a string when the brand logo is tapped, or null when the product
     * has no brand or brand id.
     */
    var onItemClick: ((Any?) -> Unit)? = null

    /**
     * Kept for the life of the holder; each bind gives it new items instead of creating another
     * adapter.
     */
    val imagesAdapter = ProductImagesAdapter()

    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    /**
     * Read once per holder from the default preferences under current_symbol, with SAR used when
     * the key is absent or null; later changes to that preference do not reach an existing holder.
     */
    val currencySymbol: String = binding.root.context.let { context ->
        context.getSharedPreferences(PreferenceNames.defaultPreferencesName(context), 0)
    }.getString("current_symbol", "SAR") ?: "SAR"

    val shareHelper = UserSession(binding.root.context)

    /**
     * Store settings read once per holder; bind uses only the price-as-dash option.
     */
    val appSettings = AppSchemaStore(binding.root.context).getAppSetting()

    val callback = IndexedCallback(this, 18)

    fun bind(product: ProductDetails) {
        with(binding) {

            imagesRecycler.apply {
                adapter = imagesAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                // Must be cleared before a new PagerSnapHelper is attached, because attaching
                // throws when the RecyclerView already has a fling listener; without this, binding
                // the same holder a second time would crash.
                onFlingListener = null
                // Makes each swipe settle on exactly one image.
                PagerSnapHelper().attachToRecyclerView(this)
                // Slider height follows the screen size, the device type and the configured image size
                val imageHeight = if (context != null && AppUtils.isTablet(context)) {
                    // Example with 1200 as the first value of AppUtils.screenSize(): a tablet gets
                    // 800 for Large and 533 otherwise, and a phone gets 1200 for Large and 600
                    // otherwise. The result is then converted as a dp value.
                    val divider =
                        if (AppStyles.productDetails.imageSize == ComponentsStyle.ProductDetailsImageSize.Large) 1.5 else 2.25
                    (AppUtils.screenSize().first.toDouble() / divider).toInt()
                } else if (AppStyles.productDetails.imageSize == ComponentsStyle.ProductDetailsImageSize.Large) {
                    AppUtils.screenSize().first
                } else {
                    AppUtils.screenSize().first / 2
                }
                layoutParams = LayoutUtils.getLayoutParams(LayoutSize.FILL, height = LayoutUtils.dpToPx(imageHeight.toFloat()))
            }
            // A null image list gives an empty slider.
            imagesAdapter.setItems(product.images ?: arrayListOf(), false, false)
            imagesAdapter.onImageClick = ImageClickHandler(binding, product)

            // Thumbnails appear only for two or more images. The elvis operator binds tighter than
            // the comparison, so a null list counts as 0.
            if (product.images?.size ?: 0 > 1) {
                val optionsAdapterTheme2 = ImageOptionAdapter()
                // Each thumbnail's id is the index of its image in product.images, so a selected
                // thumbnail's id matches its slider position.
                val imagesItems = arrayListOf<ProductOption.OptionValue>().apply {
                    product.images?.forEachIndexed { index, image ->
                        add(
                            ProductOption.OptionValue(
                                index.toLong(),
                                imageUrl = image.url
                            )
                        )
                    }
                }
                optionsAdapterTheme2.onSelected = OptionValueScroller(this@ProductDetailsViewHolder)
                optionsAdapterTheme2.setItems(imagesItems)

                thumbnailsRecycler.apply {
                    setHasFixedSize(true)
                    setItemViewCacheSize(20)
                    adapter = optionsAdapterTheme2
                    visibility = View.VISIBLE
                }
            }

            // A missing favorite record shows the button as not liked.
            val isFavorite = product.favorite?.status ?: false
            btnFavorite.setLiked(isFavorite)
            btnFavorite.setOnLikeListener(
                FavoriteProductClickListener(this@ProductDetailsViewHolder, product, btnFavorite, 0)
            )

            val badgeTitle = product.promotion?.title
            val showPromotionalTitle = AppStyles.productDetails.showPromotionalTitle

            // A null showPromotionalTitle counts as enabled; only an explicit false or an empty
            // title hides the badge.
            if (!badgeTitle.isNullOrEmpty() && showPromotionalTitle != false) {

                // This first pass only places the badge view; the second when below fills and
                // styles it.
                when (AppStyles.productCell.badgeType) {
                    ComponentsStyle.ProductCellBadgeType.Flag,
                    ComponentsStyle.ProductCellBadgeType.Diagonal,
                    ComponentsStyle.ProductCellBadgeType.Embedded -> {
                        val lp = badgeBinding.tvPromotionTitle.layoutParams as FrameLayout.LayoutParams
                        var verticalGravity = Gravity.BOTTOM
                        // Top placement pins the title 14dp from the top edge, and any other
                        // placement pins it 14dp from the bottom.
                        if (AppStyles.productCell.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                            lp.topMargin = LayoutUtils.dpToPxInt(14f)
                            verticalGravity = Gravity.TOP
                        } else {
                            lp.bottomMargin = LayoutUtils.dpToPxInt(14f)
                        }
                        if (AppStyles.productCell.badgeType == ComponentsStyle.ProductCellBadgeType.Ribbon) {
                            val margin = LayoutUtils.dpToPxInt(8f)
                            lp.marginEnd = margin
                            lp.marginStart = margin
                            lp.gravity = verticalGravity or Gravity.CENTER
                        } else {
                            lp.marginEnd = LayoutUtils.dpToPxInt(8f)
                            lp.gravity = verticalGravity or Gravity.START
                        }
                        badgeBinding.tvPromotionTitle.layoutParams = lp
                    }

                    ComponentsStyle.ProductCellBadgeType.Ribbon -> {
                        // The ribbon sits in the start corner, at the top or bottom depending on
                        // the placement setting; the params object is changed in place.
                        val lp = badgeBinding.cornerRibbonView.layoutParams as FrameLayout.LayoutParams
                        lp.gravity = (if (AppStyles.productCell.badgePlacement == ComponentsStyle.BadgePlacement.Top) {
                            Gravity.TOP
                        } else {
                            Gravity.BOTTOM
                        }) or Gravity.START
                    }

                    else -> Unit
                }

                when (AppStyles.productCell.badgeType) {
                    ComponentsStyle.ProductCellBadgeType.Ribbon -> {
                        badgeBinding.cornerRibbonView.isVisible = true
                        // Right-to-left drawing is chosen only when the default locale language is
                        // ar, not from the view's layout direction.
                        CornerRibbonView.applyOffer(
                            view = badgeBinding.cornerRibbonView,
                            offerTitle = badgeTitle, isRtl = Locale.getDefault().language == "ar"
                        )
                    }

                    ComponentsStyle.ProductCellBadgeType.Flag -> {
                        badgeBinding.tvPromotionTitle.apply {
                            // A badge color of 0 keeps the fill that ShapeFactory gave the shape.
                            val colorInt = AppStyles.badgeColor
                            val shape = ShapeFactory.createDrawable(0, 0, -1, 0f)
                            if (colorInt != 0) {
                                shape.setColor(ColorStateList.valueOf(colorInt))
                            }
                            val radius = LayoutUtils.dpToPxFloat(8f)
                            // The 8dp radius goes to the first and third corner arguments and 0 to
                            // the other two, so only two corners are rounded.
                            shape.cornerRadii = LayoutUtils.cornerRadii(radius, 0f, radius, 0f)
                            background = shape
                            visibility = View.VISIBLE
                            text = badgeTitle
                            setTextColor(LayoutUtils.toColor(AppStyles.productCell.badgeTitleColor))
                        }
                    }

                    ComponentsStyle.ProductCellBadgeType.Diagonal -> {
                        badgeBinding.tvPromotionTitle.apply {
                            val colorInt = AppStyles.badgeColor
                            // Unlike Flag, the 8dp radius is passed straight to the factory and no
                            // per-corner radii are set afterwards.
                            val shape = ShapeFactory.createDrawable(0, 0, -1, LayoutUtils.dpToPxFloat(8f))
                            if (colorInt != 0) {
                                shape.setColor(ColorStateList.valueOf(colorInt))
                            }
                            background = shape
                            visibility = View.VISIBLE
                            text = badgeTitle
                            setTextColor(LayoutUtils.toColor(AppStyles.productCell.badgeTitleColor))
                        }
                    }

                    ComponentsStyle.ProductCellBadgeType.Embedded -> {
                        badgeBinding.tvPromotionTitle.apply {
                            val context = root.context
                            val colorInt = AppStyles.badgeColor
                            // The drawable is asserted non-null, so a missing resource throws
                            // here.
                            val d = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_badge1, context.theme)!!
                            // SRC_IN keeps the badge outline and paints it entirely in the badge
                            // color.
                            d.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
                            background = d
                            isVisible = true
                            text = badgeTitle
                            setTextColor(LayoutUtils.toColor(AppStyles.productCell.badgeTitleColor))
                        }
                    }

                    else -> Unit
                }
            } else {
                // Both badge views are hidden so that a holder reused from a promoted product does
                // not keep its badge.
                badgeBinding.apply {
                    tvPromotionTitle.isVisible = false
                    cornerRibbonView.isVisible = false
                }
            }

            val subTitle = product.promotion?.subTitle ?: ""
            tvSubTitle.apply {
                text = subTitle
                // A null showSubTitle counts as enabled.
                isVisible = !subTitle.isNullOrEmpty() && AppStyles.productDetails.showSubTitle != false
            }

            // A null hasSpecialPrice counts as a special price, which turns the price red and
            // shows the sale price; the previous-price line below needs an explicit true.
            val hasSpecialPrice = product.hasSpecialPrice != false
            val quantityChangeAction: (Int) -> Unit = { quantity -> onItemAction?.invoke(product, quantity) }
            quantityView.apply {
                onChangeQuantity = quantityChangeAction
                // Without a per-user limit, the picker allows up to 100.
                maxQuantity = product.maxItemsPerUser?.toInt() ?: 100
                quantity = product.selectedProductQuantity
                // Shown only when hideQuantity is exactly false and the per-user limit is not 1.
                // For example, hideQuantity false with a limit of 1 hides the picker, and so does
                // a null hideQuantity.
                isVisible = product.hideQuantity.takeIf { it == false } != null && product.maxItemsPerUser?.toInt() != 1
            }

            tvName.text = product.name ?: ""

            tvPrice.apply {
                setTextColor(
                    if (hasSpecialPrice) LayoutUtils.getColorCompat(R.color.red, this)
                    else LayoutUtils.appTextColorPrimary()
                )
                val useSalePrice = product.hasSpecialPrice != false
                // skuTotal is used whenever it is present. Otherwise a zero regular price becomes
                // a dash only when the store setting asks for it and no sale price applies; in
                // every other case the sale or regular price is formatted.
                text = product.skuTotal?.formatPrice(currencySymbol = currencySymbol) ?: run {
                    // A zero regular price is shown as a dash when the store asks for it
                    if (product.regularPrice?.amount == 0.0 && appSettings.products?.showPriceAsDash == true && !useSalePrice) {
                        "-"
                    } else {
                        (if (useSalePrice) product.salePrice else product.regularPrice)?.formatPrice(
                            currencySymbol = currencySymbol
                        )
                    }
                }
            }

            tvPreviousPrice.apply {
                isVisible = product.hasSpecialPrice == true
                // A ready-made previousPrice string is preferred over formatting the regular
                // price.
                text = product.previousPrice ?: product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
                // OR-ing keeps the other paint flags and leaves the strike-through set once,
                // however often the holder is bound.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            brandLogo.apply {
                isVisible = product.brand?.logo != null
                LayoutUtils.loadImage(this, product.brand?.logo)
                AppUtils.setClickListener(this) { onItemClick?.invoke(product.brand?.id?.toString()) }
            }

            // Share taps go to a handler that holds both the product and this holder.
            AppUtils.setClickListener(btnShare, ShareItemClick(product, this@ProductDetailsViewHolder))

            // Only values of at least 1 are shown, cut to an integer, so 1.9 shows as 1.
            if ((product.calories ?: 0.0) >= 1.0) {
                tvCalories.apply {
                    isVisible = true
                    text = AppUtils.fromHtml(
                        "<font color=#E35D5D><b>${product.calories?.toInt()}</b></font><br><b>${StringFormatter.getWord(languageWords, "calories")}</b>"
                    )
                }
            }

            tvTaxIncluded.apply {
                isVisible = product.includedTax == true
                text = languageWords.pages.cart["prices_taxed"]
            }

            tvRemainingQuantity.apply {
                isVisible = product.hideRemainingQuantity().not()
                // The remaining stock count is appended unchanged after the localized label.
                text = "${languageWords.mobileApp.strings["remaining_quantity"]} ${product.quantity}"
            }

            ratingBar.apply {
                // The rating bar, value and count use the same visibility rule, so they appear and
                // hide together.
                isVisible = product.hideRatingContainer().not()
                rating = product.rating?.rate ?: 0.0f
            }

            tvRating.apply {
                isVisible = product.hideRatingContainer().not()
                // Locale.ENGLISH keeps a dot as the decimal separator and Western digits; a rate
                // of 4.5 shows as 4.50, and a null rate as 0.00.
                text = String.format(Locale.ENGLISH, "%.2f", product.rating?.rate ?: 0.0f)
            }

            tvRatingCount.apply {
                isVisible = product.hideRatingContainer().not()
                // A null count falls back to 0.0f, which shows as (0.0).
                text = "(${product.rating?.count ?: 0.0f})"
            }

            tvSoldQuantity.apply {
                isVisible = product.hideSoldQuantityView().not()
                // The products page's sold label comes first, followed by the sold count formatted
                // by AppUtils.formatSoldTimes with the sold_times word.
                text = "${languageWords.pages.products["sold"]} ${
                    AppUtils.formatSoldTimes(
                        StringFormatter.getWord(languageWords, "sold_times") as String?,
                        product.soldQuantity
                    )
                }"
            }
        }
    }

}
