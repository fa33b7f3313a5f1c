/*
 * Builds a fixed-size product group cell whose height and image split come from the global
 * product-cell image size at construction. bind fills the image, the name and a price line from a
 * Product. It wires taps to argProductClick unless fitToSize is true. languageWords, userCurrency
 * and appSetting are lateinit and must be assigned before bind, or the first access throws.
 */
package product.group

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.badrsystems.lahmetak.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.callbacks.BaseCellView
import app.databinding.CellProductGroupBinding
import app.di.AppUtils
import app.di.LayoutSize
import utils.LayoutUtils
import data.storage.CurrencyPrefs
import app.di.AppStyles

class ProductGroupCell(context: Context, isHorizontal: Boolean) :
    BaseCellView(context, styleIndex = 6) {

    private val binding: CellProductGroupBinding
    internal var argProductClick: ((Product) -> Unit)? = null
    lateinit var languageWords: LanguageWords
    lateinit var userCurrency: CurrencyPrefs
    lateinit var appSetting: AppSetting
    /**
     * The symbol is read from userCurrency on first use and then cached, so assigning a different
     * userCurrency afterwards does not change it.
     */
    private val userCurrencySymbol: String by lazy {
        userCurrency.currencySymbol
    }

    init {
        binding = CellProductGroupBinding.inflate(LayoutInflater.from(context), this, true)
        // Large images move the guideline to 65% of the cell width and use the long height
        // dimension. Any other size keeps the layout's guideline and uses the short height.
        val height = if (AppStyles.productCell.imageSize == ComponentsStyle.ProductCellImageSize.Large) {
            findViewById<Guideline>(R.id.vertical_guide_line).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = .65f
                layoutParams = params
            }
            R.dimen.long_height_product_group_cell
        } else {
            R.dimen.short_height_product_group_cell
        }

        layoutParams = LayoutUtils.createLayoutParams(
            width = if (isHorizontal) LayoutSize.FILL else LayoutSize.NONE,
            widthValue = resources.getDimension(R.dimen.width_product_group_cell).toInt(),
            heightValue = resources.getDimension(height).toInt(),
        )
    }

    fun bind(product: Product?, fitToSize: Boolean) {
        product?.let {
            binding.apply {
                LayoutUtils.loadProductImage(ivProduct, product.thumbnail)

                tvName.text = product.name
                if(!fitToSize){
                    AppUtils.setOnClick(root) { argProductClick?.invoke(product) }
                }

                val showPriceAsDash = appSetting.products?.showPriceAsDash
                // Special prices are shown in red and all others in black.
                tvStartingPrice.setTextColor(LayoutUtils.getColor(if(product.hasSpecialPrice == true) R.color.red else R.color.black, this@ProductGroupCell))

                // With a starting price, the localized "starting_price" word prefixes the sale
                // price when the price is special, and the starting price otherwise. Without a
                // starting price, a special product shows only its sale price. Otherwise the
                // regular price is shown, or "-" when its amount is null and showPriceAsDash is
                // true.
                if(product.startingPrice != null){
                    tvStartingPrice.text = if(product.hasSpecialPrice == true) {
                        "${
                            languageWords.pages.products["starting_price"]
                        } ${product.salePrice?.formatPrice(currencySymbol = userCurrencySymbol)}"
                    } else {
                        "${
                            languageWords.pages.products["starting_price"]
                        } ${product.startingPrice?.formatPrice(currencySymbol = userCurrencySymbol)}"
                    }
                } else if(product.hasSpecialPrice == true){
                    tvStartingPrice.text = product.salePrice?.formatPrice(currencySymbol = userCurrencySymbol)
                } else {
                    tvStartingPrice.text = if(product.regularPrice?.amount == null && showPriceAsDash == true) "-" else product.regularPrice?.formatPrice(currencySymbol = userCurrencySymbol)
                }
            }
        }
    }
}
