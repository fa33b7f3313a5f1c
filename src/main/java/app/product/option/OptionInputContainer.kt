package app.product.option

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.elmerio.models.ProductOption

/**
 * Base of the date and time inputs of a product option: a vertical container that shows the
 * option assigned to [data]. [kind] is 0 for a date input and 1 for a time input (5 and 6 for
 * DateView and TimeView).
 */
abstract class OptionInputContainer(context: Context, attrs: AttributeSet?, val kind: Int) :
    LinearLayoutCompat(context, attrs) {

    constructor(context: Context, kind: Int) : this(context, null, kind)

    /** The shown option; assigning one shows it. */
    @set:JvmName("assignData")
    internal var data: ProductOption? = null
        set(value) {
            field = value
            value?.let { setData(it) }
        }

    /** Shows [item]'s name, hint and current value; the time picker shows none. */
    internal open fun setData(item: ProductOption) {}
}
