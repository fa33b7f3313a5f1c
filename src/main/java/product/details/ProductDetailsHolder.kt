/*
 * Fills one product-details row: name, rounded first image, prices, quantity picker, tax note,
 * remaining and sold counts, and a share button. Language words, currency symbol and app settings
 * are read once when the holder is built and reused by every bind. Taps on the details label and
 * quantity changes are wrapped as action objects and handed to clickListener, which the owner
 * assigns.
 */
package product.details

import app.setup.analytics.Analytics
import android.graphics.Paint
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailsBinding
import u0.IndexedCallback
import com.badrsystems.lahmetak.R
import com.elmerio.models.ProductDetails
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import utils.setClickListener
import app.di.AppUtils.shareUrl
import helpers.tl
import translations.trans
import extensions.defaultTextColor
import extensions.dp
import extensions.getColor
import extensions.loadImage
import util.setCornerRadii

class ProductDetailsHolder(val binding: ProductDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        val languageWords= LanguageWordsPrefs(binding.root.context).getLanguageWords()
        /**
         * Read from the key current_symbol in the default shared preferences; both a missing key
         * and a null stored value fall back to SAR.
         */
        val currencySymbol = PreferenceManager.getDefaultSharedPreferences(binding.root.context).getString("current_symbol", "SAR")?: "SAR"
        val appSetting = AppSchemaStore(binding.root.context).getAppSetting()

        init {
            with(binding){
                tvDetails.text=languageWords.mobileApp.strings["product_details"]
            }
        }

        /**
         * Receives the ProductDetailsAction and QuantityAction objects built in bind; while it is
         * null, taps and quantity changes are silently dropped.
         */
        var clickListener: ((Any?)->Any?)? = null
        var onSelectionChanged: ((Boolean) -> Unit)? = null

        val refresher=IndexedCallback(this, 17)

        fun bind(product: ProductDetails) {
            // The details label is hidden only when every listed source of detail content is
            // empty: no description, installments, weight label, size guide or sku.
            binding.tvDetails.visibility =
                if (product.description.isNullOrEmpty()
                    && product.servicesBlocks?.installments.isNullOrEmpty()
                    && product.weightLabel == null
                    && product.hasSizeGuide != true
                    && product.sku.isNullOrEmpty()
                )
                    View.GONE else View.VISIBLE
            binding.tvDetails.setClickListener {
                clickListener?.invoke(ProductDetailsAction(product))
            }

            val radius = 8f.dp.toFloat()
            binding.productImage.setCornerRadii(radius, radius, radius, radius)
            binding.productImage.loadImage(product.images?.firstOrNull()?.url)

            // True when hasSpecialPrice is true or null; only an explicit false means there is no
            // sale price.
            val hasSalePrice = product.hasSpecialPrice != false


            // Quantity
            binding.quantityView.onChangeQuantity = { quantity ->
                clickListener?.invoke(QuantityAction(binding, product, quantity))
            }

            // Defaults to 100 when the product sets no per-user limit.
            binding.quantityView.maxQuantity = product.maxItemsPerUser ?: 100
            binding.quantityView.quantity = product.selectedProductQuantity
            // Shown only when hideQuantity is explicitly false and more than one item per user is
            // allowed; a null hideQuantity also hides it.
            binding.quantityView.visibility =
                if (product.hideQuantity != false || product.maxItemsPerUser == 1)
                    View.GONE
                else
                    View.VISIBLE


            binding.tvName.text = product.name ?: ""

            // Price
            with(binding.tvPrice) {
                setTextColor(if(hasSalePrice) getColor(R.color.red, this) else defaultTextColor)
                // The first matching branch wins: a sku total overrides everything, then the dash
                // rule, then the sale or regular price. For example, regularPrice 0.0 with
                // showPriceAsDash true and hasSpecialPrice false gives a dash, but with
                // hasSpecialPrice null the sale branch is taken and salePrice is shown instead.
                text = when {
                    product.skuTotal != null -> product.skuTotal.formatPrice(currencySymbol = currencySymbol)

                    // Is the price zero and shown as a dash
                    product.regularPrice?.amount == 0.0
                            && appSetting.products?.showPriceAsDash == true
                            && !hasSalePrice -> "-"

                    else -> if (hasSalePrice) product.salePrice?.formatPrice(currencySymbol = currencySymbol)
                    else product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
                }
            }

            // Unlike hasSalePrice, the old price appears only when hasSpecialPrice is exactly
            // true, so a null flag colours the price red without showing a struck-through old
            // price.
            with(binding.tvPreviousPrice) {
                // Visibility
                visibility = if (product.hasSpecialPrice == true) View.VISIBLE else View.GONE

                // Text
                text =
                    product.previousPrice ?: product.regularPrice?.formatPrice(currencySymbol = currencySymbol)

                // Strike through
                paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Share
            binding.btnShare.setClickListener {
                Analytics.logEvent("share_product")
                // Nothing is shared when the product has no URL, though the event is still logged.
                product.url?.also { shareUrl(binding.root.context, it, languageWords.trans("share") as String) }
            }

            // Tax
            with(binding.tvTax) {
                visibility = if (product.includedTax == true) View.VISIBLE else View.GONE
                text = languageWords.pages.cart["prices_taxed"]
            }

            // Remaining quantity
            with(binding.tvRemaining) {
                visibility = if (product.hideRemainingQuantity()) View.GONE else View.VISIBLE
                text = languageWords.mobileApp.strings["remaining_quantity"] + " ${product.quantity}"
            }

            // Sold quantity
            with(binding.tvSold) {
                visibility = if (product.hideSoldQuantityView()) View.GONE else View.VISIBLE
                text = languageWords.pages.products["sold"].plus(" ").plus(
                    (languageWords.trans("sold_times") as String).tl(
                        product.soldQuantity
                    )
                )
            }
        }
    }
