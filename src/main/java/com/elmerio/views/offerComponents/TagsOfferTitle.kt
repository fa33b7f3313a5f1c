/*
 * Inflates the special-offer header layout into itself, fills the parent's width, and looks up
 * four child views by id. Callers then reach those views through its internal fields.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.badrsystems.lahmetak.R
import com.elmerio.views.widgets.ElmerioTextView
import extensions.createLayoutParams
import app.di.LayoutSize

class TagsOfferTitle(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Each of these fields stays null if the inflated layout has no view with the matching id,
     * because findViewById returns null in that case.
     */
    internal var tvOfferTitle: ElmerioTextView? = null
    internal var tvOfferMessage: ElmerioTextView? = null
    internal var specialOfferLabel: OfferCornerLabelView? = null
    internal var layoutOffer: LinearLayoutCompat? = null
    init {
        inflate(context, R.layout.view_special_offer_header, this)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        tvOfferTitle = findViewById(R.id.tv_offer_title)
        tvOfferMessage = findViewById(R.id.tv_offer_message)
        specialOfferLabel = findViewById(R.id.special_offer_text)
        layoutOffer = findViewById(R.id.layout_offer)

    }
}
