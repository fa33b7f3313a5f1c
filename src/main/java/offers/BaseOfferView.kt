package offers

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Base of the offer labels drawn by hand (OfferCornerLabelView): a plain view that draws itself
 * in onDraw and measures itself in onMeasure.
 */
open class BaseOfferView(context: Context, attrs: AttributeSet?) : View(context, attrs)
