/*
 * Renders one product row for the home product list. The constructor reads the translated words
 * and the currency symbol from stored preferences once, and sets the full-width layout, the
 * rounded image corners and the strike-through on the previous price. After that, bind fills the
 * name, the image and one of three price layouts for each product. Views are recycled, so bind
 * sets the previous-price visibility and the price colour in every branch.
 */
package app.callbacks

import android.graphics.Paint
import android.view.View
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import app.databinding.CellSearchProductBinding
import app.di.LayoutSize
import extensions.getWord
import extensions.createLayoutParams
import util.dpToPx
import extensions.getColor
import app.utils.getPriceColor
import extensions.loadImage
import app.utils.setCornerRadius
import data.storage.LanguageWordsPrefs

class ProductViewHolder(val binding: CellSearchProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * The symbol is read once for each holder and falls back to "SAR" when the key is missing or
     * stored as null.
     */
    val currencySymbol: String = PreferenceManager.getDefaultSharedPreferencesName(binding.root.context)
        .let { binding.root.context.getSharedPreferences(it, 0) }
        .getString("current_symbol", "SAR") ?: "SAR"

    init {
        binding.root.layoutParams = createLayoutParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )

        val radius = dpToPx(8f)
        binding.ivProduct.setCornerRadius(radius, radius, radius, radius)

        // Combining with or keeps the existing paint flags and adds the strike-through.
        binding.tvPreviousPrice.paintFlags = binding.tvPreviousPrice.paintFlags or
            Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(product: Product) {
        binding.tvProductName.text = product.name ?: ""
        binding.ivProduct.loadImage(product.thumbnail)

        // Order matters: a starting price wins even when hasSpecialPrice is true, so the sale
        // layout shows only for products without one.
        when {
            product.startingPrice != null -> {
                binding.tvPreviousPrice.visibility = View.GONE
                binding.tvPrice.setTextColor(getPriceColor())
                binding.tvPrice.text = "${languageWords.getWord("starting_price")} ${
                    product.startingPrice?.formatPrice(currencySymbol = currencySymbol)
                }"
            }
            product.hasSpecialPrice == true -> {
                binding.tvPreviousPrice.visibility = View.VISIBLE
                binding.tvPrice.setTextColor(getColor(R.color.red, binding.tvPrice))
                binding.tvPrice.text = product.salePrice?.formatPrice(currencySymbol = currencySymbol)
                binding.tvPreviousPrice.text = product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
            }
            else -> {
                binding.tvPreviousPrice.visibility = View.GONE
                binding.tvPrice.setTextColor(getPriceColor())
                binding.tvPrice.text = product.regularPrice?.formatPrice(currencySymbol = currencySymbol)
            }
        }
    }
}
