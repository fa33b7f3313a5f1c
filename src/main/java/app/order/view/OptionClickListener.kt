/*
 * Handles taps on an order option row in one of two modes, chosen by which public constructor is
 * used. Both modes pass data from the tapped option to a callback on the holder. If that callback
 * is null, the tap does nothing.
 */
package app.order.view

import android.view.View

import com.elmerio.models.SelectedOption

internal class OptionClickListener private constructor(
    private val action: Int,
    private val holder: OptionViewHolder,
    private val item: SelectedOption
) : View.OnClickListener {

    // Reports the location of a map option
    constructor(item: SelectedOption, holder: OptionViewHolder) : this(0, holder, item)

    // Reports the option's value, without surrounding brackets, as a file to download
    constructor(holder: OptionViewHolder, item: SelectedOption) : this(1, holder, item)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A null isMap counts as not a map, so taps on other options are ignored in this
                // mode.
                if (item.isMap == true) {
                    holder.onLocationClicked?.invoke(
                        item.value, item.mapDescription
                    )
                }
            }

            else -> {
                // The brackets are stripped from the string form, so a value whose string is
                // "[a.pdf]" is reported as "a.pdf".
                holder.onDownloadFileClicked?.invoke(
                    item.value.toString().removePrefix("[").removeSuffix("]")
                )
            }
        }
    }
}
