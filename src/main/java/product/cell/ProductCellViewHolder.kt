/*
 * Renders one product row in a RecyclerView. The constructor sets the row height, the image
 * corners and the sold-out label once, and bind fills the row from a Product each time the row is
 * recycled. The row's outline and a quantity badge depend on whether the product is in the cart.
 * Prices switch to a struck-through pair when a special price exists, and calories show only from
 * 1 upward. Taps on the row container go to onItemClick with the bound product, so the owner must
 * set that callback.
 */
package product.cell

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppStyles
import app.di.LayoutSize
import app.databinding.CellRestuarantProductBinding
import utils.ShapeFactory
import app.drawable.DrawableFactory
import localization.StringFormatter
import utils.LayoutUtils
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import data.storage.LanguageWordsPrefs

class ProductCellViewHolder(private val binding: CellRestuarantProductBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Words are loaded from prefs once, when the holder is constructed, and then reused by init
     * and by every bind call.
     */
    private val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * When this is null, taps on the row do nothing.
     */
    var onItemClick: ((Product) -> Unit)? = null

    /** The selection mark of the cell; a tap on a marked product reports a deselect. */
    val selectionMark: View get() = binding.ivSelected

    init {
        binding.apply {
            root.apply {
                // Every row is 105dp high and fills the parent's width.
                layoutParams =
                    LayoutUtils.createLayoutParams(width = LayoutSize.FILL, heightValue = LayoutUtils.dpToPx(105f))
            }
            root.context.apply {
                val cornerRadius = LayoutUtils.dpToPxFloat(8f)

                LayoutUtils.setCornerRadius(ivProduct, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

                tvSoldOut.apply {
                    text = languageWords.pages.products["out_of_stock"]

                    // The label fill is applied only when the color lookup returns a non-zero
                    // value; on 0 the drawable keeps its default fill.
                    val fillColor = LayoutUtils.getColor(R.color.red, tvSoldOut)
                    val drawable = ShapeFactory.createDrawable(0, 0, -1, 0f)
                    if (fillColor != 0) {
                        drawable.setColor(ColorStateList.valueOf(fillColor))
                    }
                    // Two of the four corners use the same 8dp radius as the product image, and
                    // the other two stay square.
                    drawable.cornerRadii = LayoutUtils.cornerRadii(cornerRadius, 0f, 0f, cornerRadius)
                    background = drawable
                }
            }
        }
    }

    fun bind(item: Product?) {
        binding.apply {
            item?.let { product ->
                container.setOnClickListener {
                    onItemClick?.invoke(product)
                }

                container.apply {

                    val cornerRadius = LayoutUtils.dpToPxFloat(8f)

                    // A product in the cart gets a visible badge and an accent-colored 1dp
                    // outline. Any other product gets a light 1dp border, and its badge is hidden.
                    if (product.isSelectedInCart()) {
                        tvBadgeCount.apply {
                            // A missing cart quantity still shows as 1; for example, a null
                            // quantityInCart gives "1".
                            text = (product.quantityInCart ?: 1).toString()
                            background = DrawableFactory.createRoundedDrawable(
                                radius = LayoutUtils.dpToPxFloat(180f),
                                fillColor = AppStyles.primaryColor
                            )
                            visibility = View.VISIBLE
                        }
                        background = DrawableFactory.createRoundedDrawable(
                            strokeColor = LayoutUtils.getAccentColor(),
                            strokeWidth = LayoutUtils.dpToPx(1f),
                            fillColor = LayoutUtils.getColor(R.color.white, root),
                            radius = cornerRadius
                        )
                    } else {
                        tvBadgeCount.visibility = View.GONE
                        val fillColor = LayoutUtils.getColor(R.color.white, root)
                        val strokeColor = LayoutUtils.getColor(R.color.light_border, root)
                        val drawable = ShapeFactory.createDrawable(0, LayoutUtils.dpToPx(1f), strokeColor, cornerRadius)
                        if (fillColor != 0) {
                            drawable.setColor(ColorStateList.valueOf(fillColor))
                        }
                        background = drawable
                    }
                }


                // With no promotion, tvPromotion is hidden.
                product.promotion?.let { promotion ->
                    promotion.subTitle?.let {
                        tvPromotion.text = promotion.subTitle
                        tvPromotion.visibility = View.VISIBLE
                    } ?: run {
                        tvPromotion.visibility = View.GONE
                    }
                } ?: run {
                    tvPromotion.visibility = View.GONE
                }

                product.name?.let {
                    tvName.text = it
                }

                LayoutUtils.loadImage(ivProduct, product.thumbnail)

                // Only an explicit true counts as a special price; null or false shows just the
                // regular price in the accent color.
                if (product.hasSpecialPrice == true) {
                    // The strike-through flag is OR-ed into the existing flags, so other paint
                    // flags stay set; the else branch hides this view rather than clearing the
                    // flag.
                    tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPreviousPrice.visibility = View.VISIBLE
                    tvPrice.setTextColor(LayoutUtils.getColor(R.color.red, root))
                    tvPrice.text = product.salePrice?.formatPrice()
                    tvPreviousPrice.text = product.regularPrice?.formatPrice()
                } else {
                    tvPreviousPrice.visibility = View.GONE
                    tvPrice.setTextColor(LayoutUtils.getAccentColor())
                    tvPrice.text = product.regularPrice?.formatPrice()
                }

                // The label is hidden when either availability flag is true. When both are null or
                // false it is shown; for example, isAvailable=false with
                // isAvailableForProductDetails=null shows it.
                tvSoldOut.visibility = if (product.isAvailable == true || product.isAvailableForProductDetails == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // Calories default to 0.0, so a null item or null calories hides the calories view.
            var calories = 0.0
            item?.let {
                it.calories?.let { caloriesValue ->
                    calories = caloriesValue
                }
            }

            // Values below 1 are hidden. Shown values are truncated by toInt, so 250.7 displays as
            // 250 followed by the localized word.
            if (calories >= 1) {
                tvCalories.visibility = View.VISIBLE
                tvCalories.setTitle(
                    "${
                        item?.calories?.toInt()
                    } ${StringFormatter.getWord(languageWords, "calories")}"
                )
            } else {
                tvCalories.visibility = View.GONE
            }
        }
    }
}
