/*
 * Builds a full-width list cell that holds a single centered, underlined label in white 18sp text.
 * The label text comes from the injected word table under the "load_more" key. Its rounded white
 * background is filled with the primary color when one is set. The label is created in init and
 * added as the cell's only child, while the cell's own layout params supply the outer margins.
 */
package app.callbacks

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.di.LayoutSize
import com.elmerio.models.LanguageWords
import utils.ShapeFactory
import javax.inject.Inject
import extensions.createLayoutParams
import utils.primaryColor
import utils.px
import utils.setSelectableItemBackground

class LoadMoreButton(context: Context) : BaseCellView(context, 0) {

    @Inject lateinit var languageWords: LanguageWords

    init {

        // The id comes from generateViewId, which keeps it from clashing with other generated ids
        // in the hierarchy.
        val loadMoreButton = TextView(context).apply {
            id = View.generateViewId()
            setTextColor(Color.WHITE)
            textSize = 18f
            text = languageWords.common.elements["load_more"]
            includeFontPadding = false
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

            setSelectableItemBackground(0)

            gravity = Gravity.CENTER
            // Both padding values go through px before use. The vertical value is also passed to
            // the background drawable.
            val horizontalPadding = 16f.px
            val verticalPadding = 8f.px
            val backgroundColor = primaryColor()
            // White rounded background, filled with the primary color when one is set
            background = ShapeFactory.createDrawable(0, 0, Color.WHITE, verticalPadding).apply {
                if (backgroundColor != 0) setColor(ColorStateList.valueOf(backgroundColor))
            }
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            // The label fills the cell's width, so the rounded background spans the whole row.
            layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }

        val sideMargin = 16f.px
        val topMargin = 8f.px
        // The cell's margins come out as 16 on the sides and bottom and 8 on top, all converted
        // through px.
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
            setMargins(sideMargin, topMargin, sideMargin, sideMargin)
        }

        addView(loadMoreButton)
    }
}
