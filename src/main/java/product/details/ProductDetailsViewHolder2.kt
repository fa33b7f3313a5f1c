/*
 * Fills a product details view holder from one ProductDetails: an image pager, a favorite button,
 * a promotion badge and subtitle, prices, a brand logo, sharing, calories, tax, stock, rating and
 * sold-count views. The init block reads language words, the currency symbol, the user session and
 * the app settings once for each holder. bindProduct then combines those values with the global
 * AppStyles every time a product is bound. Clicks go out through the nullable callbacks
 * onFavoriteClick and onItemSelected, and through listener objects that receive this holder.
 */
package product.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import data.storage.AppSchemaStore
import data.storage.UserSession
import data.storage.LanguageWordsPrefs
import com.badrsystems.lahmetak.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle

import app.di.AppStyles
import app.di.AppUtils
import app.di.LayoutSize

import utils.LayoutUtils

import preferences.PreferenceNames

import app.databinding.ProductDetailsBinding3

import utils.ShapeFactory

import java.util.HashMap
import java.util.Locale

import ok.ProductImagesAdapter

import androidx.core.content.res.ResourcesCompat

import localization.StringFormatter

class ProductDetailsViewHolder2(val binding: ProductDetailsBinding3) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter serves the whole life of the holder; each bind attaches it again and replaces
     * its items.
     */
    val imageAdapter = ProductImagesAdapter()
    val languageWords: LanguageWords
    /**
     * Read from the "current_symbol" key of the default preferences, falling back to "SAR" when
     * the key is absent or holds null.
     */
    val currencySymbol: String
    val settingsHelper: UserSession
    val appSettings: AppSetting

    /**
     * Called from onAction with true and the id; while it is null, those actions do nothing.
     */
    var onFavoriteClick: ((Boolean, String) -> Unit)? = null
    /**
     * Receives the brand id as a string, or null when the product has no brand or the brand has no
     * id.
     */
    var onItemSelected: ((String?) -> Unit)? = null
    /** Writes the total and previous price texts of this holder (IndexedCallback kind 19). */
    val sizeTableRef = u0.IndexedCallback(this, 19)


    /**
     * Everything here is computed once for each holder, so later changes to preferences or
     * settings show up only in newly created holders.
     */
    init {

        val context = binding.root.context
        languageWords = LanguageWordsPrefs(context).getLanguageWords()
        val sharedPreferences =
            context.getSharedPreferences(
                PreferenceNames.defaultPreferencesName(context),
                Context.MODE_PRIVATE
            )

        currencySymbol =
            sharedPreferences.getString("current_symbol", "SAR")
                ?: "SAR"
        settingsHelper = UserSession(context)
        appSettings = AppSchemaStore(context).getAppSetting()

    }


    fun bindProduct(product: ProductDetails) {
        binding.imagesRecyclerView.adapter = imageAdapter
        binding.imagesRecyclerView.setHasFixedSize(true)
        binding.imagesRecyclerView.setItemViewCacheSize(10)
        // attachToRecyclerView throws if a fling listener is already set, so the listener left by
        // an earlier bind's snap helper must be cleared first.
        binding.imagesRecyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(binding.imagesRecyclerView)

        // A product with null images is bound with an empty list.
        imageAdapter.setItems(product.images ?: arrayListOf(),
            shouldRemoveNoImage = false,
            hasBackButton = false
        )
        imageAdapter.onImageClick = ProductImageClickListener(binding = binding, product = product)
        val context = binding.root.context
        // On a phone whose screenSize().first is 1080, Large gives 1080 and other sizes give 540;
        // on a tablet with 1600, Large gives 1066 (1600 / 1.5, truncated) and other sizes give
        // 711.
        val width = if (AppUtils.isTablet(context)) {
            if (AppStyles.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.Large) {
                (AppUtils.screenSize().first / 1.5).toInt()
            } else {
                (AppUtils.screenSize().first / 2.25).toInt()
            }
        } else {
            if (AppStyles.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.Large) {
                AppUtils.screenSize().first
            } else {
                AppUtils.screenSize().first / 2
            }
        }

        // The computed value becomes a fixed height while the width fills the parent, so the image
        // area's height follows the screen size.
        binding.imagesRecyclerView.layoutParams = LayoutUtils.createLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutUtils.fixedSize(width)
        )
        // A null favorite or a null status counts as not liked.
        val isFav = product.favorite?.status ?: false
        binding.likeButton.apply {
            setLiked(isFav)
            setOnLikeListener(FavoriteProductClickListener(this@ProductDetailsViewHolder2, product, this, 1))
        }

        val title = product.promotion?.title
        val showPromotionalTitle = AppStyles.productDetailsStyle.showPromotionalTitle

        // A null showPromotionalTitle counts as showing, so the badge is hidden only when the
        // title is null or empty or the setting is false.
        if (title != null && title.isNotEmpty() && showPromotionalTitle != false) {
            // This first pass only positions the badge view; the second when below sets its text,
            // colors and visibility.
            when (AppStyles.productCellStyle.badgeType) {
                ComponentsStyle.ProductCellBadgeType.Label,
                ComponentsStyle.ProductCellBadgeType.Sale,
                ComponentsStyle.ProductCellBadgeType.Ribbon -> {

                    binding.badgeBinding.tvPromotionTitle.apply {
                        val params = this.layoutParams as FrameLayout.LayoutParams

                        // Top placement adds a 14dp top margin, and every other placement adds a
                        // 14dp bottom margin.
                        val gravity = when (AppStyles.productCellStyle.badgePlacement) {
                            ComponentsStyle.BadgePlacement.Top -> {
                                params.topMargin = LayoutUtils.dpToPx(14f)
                                Gravity.TOP
                            }

                            else -> {
                                params.bottomMargin = LayoutUtils.dpToPx(14f)
                                Gravity.BOTTOM
                            }
                        }

                        if (AppStyles.productCellStyle.badgeType == ComponentsStyle.ProductCellBadgeType.Ribbon) {
                            params.marginEnd = LayoutUtils.dpToPx(8f)
                            params.marginStart = LayoutUtils.dpToPx(8f)
                            params.gravity = gravity or Gravity.CENTER
                        } else {
                            params.marginEnd = LayoutUtils.dpToPx(8f)
                            // TOP, BOTTOM and START use separate bits, so adding them gives the
                            // same flags as or.
                            params.gravity = gravity + Gravity.START
                        }
                        layoutParams = params
                    }
                }

                ComponentsStyle.ProductCellBadgeType.Corner -> {
                    binding.badgeBinding.cornerRibbonView.apply {
                        val params = this.layoutParams as FrameLayout.LayoutParams

                        val gravity = when (AppStyles.productCellStyle.badgePlacement) {
                            ComponentsStyle.BadgePlacement.Top -> Gravity.TOP
                            else -> Gravity.BOTTOM
                        }
                        params.gravity = gravity + Gravity.START
                    }
                }
                else -> {}
            }

            when (AppStyles.productCellStyle.badgeType) {
                ComponentsStyle.ProductCellBadgeType.Label ->
                    binding.badgeBinding.tvPromotionTitle.apply {

                        visibility = View.VISIBLE
                        text = title
                        setTextColor(LayoutUtils.parseColor(AppStyles.productCellStyle.badgeTitleColor))

                        this.background = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, 0f).apply {
                            // badgeColor replaces the drawable's fill only when it is not
                            // transparent.
                            if (AppStyles.badgeColor != Color.TRANSPARENT)
                                this.setColor(ColorStateList.valueOf(AppStyles.badgeColor))
                            // Only the top corners are rounded
                            val radius = LayoutUtils.dpToPxFloat(8f)
                            this.setCornerRadii(LayoutUtils.cornerRadii(radius, 0f, radius, 0f))
                        }
                    }
                ComponentsStyle.ProductCellBadgeType.Ribbon ->
                    binding.badgeBinding.tvPromotionTitle.apply {
                        visibility = View.VISIBLE
                        text = title
                        setTextColor(LayoutUtils.parseColor(AppStyles.productCellStyle.badgeTitleColor))

                        this.background = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, LayoutUtils.dpToPxFloat(8f)).apply {
                            if (AppStyles.badgeColor != Color.TRANSPARENT)
                                this.setColor(ColorStateList.valueOf(AppStyles.badgeColor))
                        }
                    }
                ComponentsStyle.ProductCellBadgeType.Sale ->
                    binding.badgeBinding.tvPromotionTitle.apply {
                        visibility = View.VISIBLE
                        text = title
                        setTextColor(LayoutUtils.parseColor(AppStyles.productCellStyle.badgeTitleColor))

                        // The Sale badge is a drawable resource tinted with SRC_IN, so only its
                        // shape keeps and takes badgeColor; the !! throws if the resource cannot
                        // be loaded.
                        this.background = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_badge1,
                            context.theme
                        )!!.apply {
                            this.setColorFilter(AppStyles.badgeColor, PorterDuff.Mode.SRC_IN)
                        }
                    }

                ComponentsStyle.ProductCellBadgeType.Corner ->{
                    binding.badgeBinding.cornerRibbonView.visibility = View.VISIBLE
                    // The ribbon is told it is in Arabic when the default locale's language is
                    // "ar".
                    binding.badgeBinding.cornerRibbonView
                        .applyOffer(title, Locale.getDefault().language == "ar")
                }

                else -> {}
            }
        } else {
            // With no title, or with the badge turned off, both badge views are hidden so an
            // earlier bind's badge does not remain.
            binding.badgeBinding.tvPromotionTitle.visibility = View.GONE
            binding.badgeBinding.cornerRibbonView.visibility = View.GONE
        }

        // The subtitle text is set even when it is then hidden.
        val promotionSubTitle = product.promotion?.subTitle ?: ""
        binding.promotionSubTitle.text = promotionSubTitle
        val subPromotionValid = !product.promotion?.subTitle.isNullOrEmpty()
                && AppStyles.productDetailsStyle.showSubTitle != false
        binding.promotionSubTitle.visibility = if (!subPromotionValid) View.GONE else View.VISIBLE
        binding.productName.text = product.name.orEmpty()
        // Here a null hasSpecialPrice counts as special, which picks the sale price and the red
        // color; the previous-price line below appears only when the flag is exactly true.
        val isSpecialPrice = product.hasSpecialPrice != false
        // A dash is shown only when there is no skuTotal, the regular amount is exactly 0.0, the
        // setting is on and the price is not special.
        val showPriceAsDash = product.skuTotal == null && product.regularPrice?.amount == 0.0 && appSettings.products?.showPriceAsDash == true && !isSpecialPrice

        // The shown price is chosen in this order: the dash, then skuTotal, then the sale price or
        // the regular price; a missing price object leaves the text null.
        val priceText = if (showPriceAsDash) "-" else if (product.skuTotal != null) product.skuTotal.formatPrice(currencySymbol = currencySymbol) else {
            if (isSpecialPrice) product.salePrice?.formatPrice(currencySymbol = currencySymbol) else product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
        }
        binding.priceText.apply {
            this.text = priceText
            val priceColor = if (isSpecialPrice) LayoutUtils.resolveColor(R.color.red, this) else LayoutUtils.defaultTextColor()
            this.setTextColor(priceColor)
        }
        binding.previousPriceText.apply {
            visibility = if (product.hasSpecialPrice == true) View.VISIBLE else View.GONE
            // A ready previousPrice string takes priority over the formatted regular price;
            // setting the strike-through flag with or is harmless when it is repeated on rebinds.
            val prevPriceText = product.previousPrice ?: product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
            this.text = prevPriceText
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }


        binding.brandLogo.apply {
            visibility = if (product.brand?.logo != null) View.VISIBLE else View.GONE
            LayoutUtils.loadImage(this, product.brand?.logo)
            // A logo click passes the brand id out through onItemSelected.
            AppUtils.setOnClick(this, { onItemSelected?.invoke(product.brand?.id?.toString()) })
        }
        AppUtils.setOnClick(binding.btnShare, ShareProductClickListener(product, this))
        // Calories are shown only at 1 or more, and toInt truncates, so 250.7 is shown as 250 in
        // red bold above the localized word.
        if ((product.calories ?: 0.0) >= 1) {
            binding.caloriesView.apply {
                visibility = View.VISIBLE
                val calories = "<font color=#E35D5D><b>${product.calories?.toInt()}</b></font><br><b>${
                    StringFormatter.getWord(languageWords, "calories")
                }</b>"
                this.text = AppUtils.fromHtml(calories)
            }
        }
        // The pager indicator is updated only when there is more than one image.
        if ((product.images?.size ?: 0) > 1) {
            binding.pagerIndicator.updateIndicator(binding.imagesRecyclerView, product.images?.size ?: 0, true)
        }


        binding.taxText.apply {
            visibility = if (product.includedTax == true) View.VISIBLE else View.GONE
            val text = languageWords.pages.cart["prices_taxed"]
            this.text = text as CharSequence?
        }
        binding.remainingQuantity.apply {
            // The label is followed by the raw quantity value, so a null quantity shows as "null".
            visibility = if (product.hideRemainingQuantity()) View.GONE else View.VISIBLE
            val text = languageWords.mobileApp.strings["remaining_quantity"].toString()
            this.text = "$text ${product.quantity}"
        }

        binding.ratingBar.apply {
            visibility = if(product.hideRatingContainer()) View.GONE else View.VISIBLE
            rating = product.rating?.rate ?: 0f
        }
        binding.ratingText.apply {
            visibility = if(product.hideRatingContainer()) View.GONE else View.VISIBLE
            // The English locale keeps Western digits and a dot, so a rate of 4.5 shows "4.50" and
            // a null rating shows "0.00".
            this.text = String.format(Locale.ENGLISH,"%.2f",product.rating?.rate ?: 0f)

        }
        // The separator stays visible unless both the rating and the sold-quantity views are
        // hidden.
        binding.ratingLineView.visibility =
            if (product.hideRatingContainer() && product.hideSoldQuantityView()) View.GONE else View.VISIBLE

        binding.soldQuantity.apply {
            visibility = if (product.hideSoldQuantityView()) View.GONE else View.VISIBLE
            val soldWord = (languageWords.pages.products as HashMap<*,*>)["sold"].toString()
            val soldTimes = StringFormatter.getWord(languageWords, "sold_times") as String
            // soldTimes is used as the template that formatWithCount fills with soldQuantity, and
            // the result follows the localized "sold" word.
            val heightPercentage = AppUtils.formatWithCount(soldTimes, product.soldQuantity)
            text = "$soldWord $heightPercentage"
        }
    }
    /**
     * The id is cast to String, so any other argument, null included, makes the cast throw before
     * the callback runs.
     */
    val onAction: (Any?) -> Unit = { id ->
        onFavoriteClick?.invoke(true,id as String)
    }

}
