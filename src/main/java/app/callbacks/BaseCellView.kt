package app.callbacks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the custom cell views (order rows, product cells, cart total, stepper...): a FrameLayout
 * made from code or from a layout, with the index of the cell's style slot.
 */
open class BaseCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleIndex: Int = 0
) : FrameLayout(context, attrs) {

    constructor(context: Context, styleIndex: Int) : this(context, null, styleIndex)
}
