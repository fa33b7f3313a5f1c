/*
 * Builds the header shown to a visitor as a centered vertical container holding a hidden welcome
 * text and a rounded login text. Property initializers and init blocks run in declaration order.
 * So welcomeView is set up first and loginView is created next. Only the last init block sets the
 * orientation and adds both views. Both texts take their strings from languageWords while they are
 * being built.
 */
package app.store.account

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView
import app.di.AppStyles
import app.di.LayoutSize
import app.layout.applyFontRecursive
import extensions.dpToPx
import utils.dpToPxFloat
import app.layout.viewLayoutParams
import app.product.option.OptionInputContainer

class GuestHeaderView(context: Context) : OptionInputContainer(context, null, 3) {

    lateinit var languageWords: LanguageWords

    val welcomeView: ElmerioTextView = ElmerioTextView(context, null)
    init {

        welcomeView.text = languageWords.mobileApp.strings["welcome_visitor"]
        welcomeView.applyFontRecursive()
        welcomeView.setTextColor(context.getColor(R.color.black))
        welcomeView.textSize = 16f
        welcomeView.includeFontPadding = false
        // Starts hidden, so only the login text shows until something makes this view visible.
        welcomeView.visibility = View.GONE
        welcomeView.gravity = Gravity.CENTER
        // Uses 32dp horizontal and 8dp vertical padding, the same as loginView, so the two texts
        // get matching insets.
        welcomeView.setPadding(
            dpToPx(32f),
            dpToPx(8f),
            dpToPx(32f),
            dpToPx(8f)
        )
        welcomeView.layoutParams = viewLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, gravity = Gravity.CENTER)
    }

    private val loginView: ElmerioTextView = ElmerioTextView(context, null).apply {
        text = languageWords.blocks.header["login"]
        applyFontRecursive()
        includeFontPadding = false
        // The 8dp corner radius is converted to pixels and passed as the last argument of
        // createDrawable.
        val radius = dpToPxFloat(8f)
        val primaryColor = AppStyles.primaryColor
        val shape = utils.ShapeFactory.createDrawable(0, 0, -1, radius)
        // Only tint the rounded background when a primary color is configured
        if (primaryColor != 0) {
            shape.setColor(ColorStateList.valueOf(primaryColor))
        }
        background = shape
        gravity = Gravity.CENTER
        setPadding(
            dpToPx(32f),
            dpToPx(8f),
            dpToPx(32f),
            dpToPx(8f)
        )
        layoutParams = viewLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, gravity = Gravity.CENTER)
    }



    init {
        orientation = VERTICAL
        layoutParams = viewLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, gravity = Gravity.CENTER)
        // The 16dp top and 28dp bottom padding leave more space below the login text than above
        // the welcome text.
        setPadding(0, dpToPx(16f), 0, dpToPx(28f))
        gravity = Gravity.CENTER
        // Adding welcomeView first places it above loginView in the vertical stack.
        addView(welcomeView)
        addView(loginView)

    }


}
