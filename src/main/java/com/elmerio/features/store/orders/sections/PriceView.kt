/*
 * Shows one line of an order's bill: a label at the start and a price at the end. `bindPrice`
 * fills both from either a price or a tax entry. The init block reads the view's styled attributes
 * to choose the text style for both text views. It then adds the two views and sets their
 * constraints. `currencySymbol` is read from the default shared preferences and used to format
 * every amount.
 */
package com.elmerio.features.store.orders.sections

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.badrsystems.lahmetak.R
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import extensions.constrain
import extensions.layoutParams
import utils.setTextStyle
import preferences.PreferenceNames
import app.resources.AttributeIds
import app.di.LayoutSize
import utils.toPrice

class PriceView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * Each view gets a generated id because the constraints set in init refer to the views by id.
     */
    val amountView = TextView(context).apply {
        id = View.generateViewId()
        setTextColor(Color.BLACK)
        layoutParams = layoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
    }

    val labelView = TextView(context).apply {
        id = View.generateViewId()
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        setTextColor(Color.BLACK)
        layoutParams = layoutParams(marginStart = 0, marginEnd = 0)
    }

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attributeSet, AttributeIds.attrsSecondary, 0, 0)

        // Index 0 is the first attribute in `AttributeIds.attrsSecondary`; when it is true both
        // views get style 1, otherwise both get style 0, so label and amount always match.
        if (attributes.getBoolean(0, false)) {
            amountView.setTextStyle(1)
            labelView.setTextStyle(1)
        } else {
            amountView.setTextStyle(0)
            labelView.setTextStyle(0)
        }

        addView(amountView)
        addView(labelView)

        setBackgroundResource(R.drawable.line_divider_without_background)

        // amount sits at the end, the label takes the space up to the amount
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END)

        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START)
        constrain(labelView.id, amountView.id, ConstraintSet.END, ConstraintSet.START)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Property initializers and init blocks run in declaration order, so this is assigned after
     * init has run; init must not read it. A missing preference or a stored null gives "SAR".
     */
    private val currencySymbol: String = context.getSharedPreferences(
        PreferenceNames.defaultPreferencesName(context), Context.MODE_PRIVATE
    ).getString("current_symbol", "SAR") ?: "SAR"

    fun bindPrice(
        price: Price?,
        billName: String?,
        tax: OrderDetails.Amounts.Tax?
    ) {
        labelView.text = billName

        // With a price, the label is the bill name alone and the amount comes from the price. A
        // null `price.amount` leaves the previous amount text in place.
        if (price != null) {
            price.amount?.also { amountView.text = it.toDouble().toPrice(currencySymbol) }
        } else {
            // Without a price, the tax percent is appended to the label: a bill name "VAT" with
            // percent 15.0 shows "VAT (% 15.0)". A null percent shows "(% 0.0)".
            labelView.text = "${labelView.text} (% ${tax?.percent ?: 0.0})"

            tax!!.amount!!.amount?.also { amountView.text = it.toDouble().toPrice(currencySymbol) }
        }
    }
}
