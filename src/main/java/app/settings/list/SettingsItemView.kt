/*
 * A white settings row that fills the width and is at least 50 dp tall. It is laid out with
 * RelativeLayout rules: a title sits at the start and an ArrowIconView sits at the end. Only the
 * title changes after construction, when setData copies a StoreAbout's name into it.
 */
package app.settings.list

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import app.di.LayoutSize
import utils.LayoutUtils
import app.widgets.ArrowIconView
import com.badrsystems.lahmetak.R
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView

internal class SettingsItemView(
    context: Context,
) : RelativeLayout(context) {
    private val titleView =
        ElmerioTextView(context, null).apply {
            setId(View.generateViewId())
            setTextColor(LayoutUtils.resolveColor(R.color.default_text_color, this))
            setIncludeFontPadding(false)
            setTextSize(16f)
            setGravity(Gravity.CENTER)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
        }

    init {
        val arrowIconView =
            ArrowIconView(context, null).apply {
                // The title's START_OF rule refers to this id, so the arrow must have one before
                // the rules are built.
                setId(View.generateViewId())
                setGravity(Gravity.CENTER)
            }

        addView(titleView)
        addView(arrowIconView)
        setBackgroundColor(Color.WHITE)

        titleView.layoutParams =
            LayoutUtils.relativeLayoutParams(LayoutSize.WRAP, LayoutSize.FILL).apply {
                addRule(ALIGN_PARENT_START)
                addRule(CENTER_VERTICAL)
                // Together with ALIGN_PARENT_START, this stretches the title's box from the start
                // edge up to the arrow. A long title then stops before the arrow instead of
                // running under it.
                addRule(START_OF, arrowIconView.getId())
                setMargins(LayoutUtils.dpToPx(15f), 0, LayoutUtils.dpToPx(15f), 0)
            }

        arrowIconView.layoutParams =
            LayoutUtils.relativeLayoutParams(LayoutSize.WRAP, LayoutSize.FILL).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
                setMargins(LayoutUtils.dpToPx(20f), 0, LayoutUtils.dpToPx(16f), 0)
            }

        // The height wraps the content, and minimumHeight below keeps short rows at 50 dp.
        layoutParams = LayoutUtils.relativeLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        minimumHeight = LayoutUtils.dpToPx(50f)
    }

    internal fun setData(item: StoreAbout) {
        titleView.text = item.name
    }
}
