/*
 * Shows a time-valued product option as a gray name label above a rounded box holding a TimeView,
 * with a red asterisk added when the option is required. setData fills the label, the hint and the
 * current text from the option. It also replaces the TimeView's onSetTime callback so that it
 * refers to this item. languageWords must be assigned before setData whenever the option has no
 * description, because the hint then falls back to it.
 */
package app.product.option

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.timeInputView.TimeView
import app.di.LayoutSize
import utils.LayoutUtils
import app.fragmentArgs.MultiActionLambda
import resources.ColorResolver

public class TimeOptionView2 public constructor(context: Context) : OptionInputContainer(context, 1) {
  public final val name: TextView

  public final val time: TimeView

  /**
   * If this is left unassigned, reading it in setData throws UninitializedPropertyAccessException.
   */
  public lateinit var languageWords: LanguageWords

  internal var onSetTime: ((String, Long) -> Unit)? = null

  init {
    val nameView = TextView(context)
    LayoutUtils.style(nameView, 1)
    nameView.setTextColor(Color.GRAY)
    nameView.layoutParams = LayoutUtils.marginParams(LayoutSize.FILL, LayoutSize.WRAP)
    this.name = nameView
    val container = LinearLayout(context)
    val borderColor: Int = ColorResolver.getColor(context, R.color.lighter_border)
    // A background shape with an 8 dp corner radius. It is tinted only when the border colour
    // resolves to a non-zero value.
    val background = utils.ShapeFactory.createDrawable(0, 0, -1, LayoutUtils.dpToPxFloat(8.0f))
    if (borderColor != 0) {
      background.setColor(ColorStateList.valueOf(borderColor))
    }
    container.background = background
    container.weightSum = 2.0f
    val containerParams = LayoutUtils.marginParams(LayoutSize.FILL, LayoutSize.WRAP)
    containerParams.setMargins(0, LayoutUtils.dpToPx(8.0f), 0, 0)
    container.layoutParams = containerParams
    val timeView = TimeView(context, null)
    val timeParams = LayoutUtils.marginParams(LayoutSize.FILL, LayoutSize.WRAP)
    // The same 8 dp margin on all four sides insets the TimeView from the edges of the box.
    val margin: Int = LayoutUtils.dpToPx(8.0f)
    timeParams.setMargins(margin, margin, margin, margin)
    timeView.layoutParams = timeParams
    this.time = timeView
    container.addView(this.time)
    this.orientation = 1
    this.addView(this.name)
    this.addView(container)
    this.layoutParams = LayoutUtils.marginParams(LayoutSize.FILL, LayoutSize.WRAP)
  }

  internal override fun setData(item: ProductOption) {
    // Each call replaces the previous handler, so a reused view reports only for its latest item.
    this.time.onSetTime = { MultiActionLambda(5, this, item).invoke(it) }
    this.name.text = item.name
    if (item.required == true) {
      LayoutUtils.appendColored(this.name, " *", Color.RED)
    }

    val description: CharSequence? = item.description
    // Falls back to the localized "select_time" text when the option has no description
    this.time.setHint((
      if (!description.isNullOrEmpty()) item.description
      else this.languageWords.pages.products["select_time"]
    ).orEmpty())
    this.time.setText(item.inputField)
  }
}
