/*
 * Builds a vertical layout in code: a grey title above a horizontal RecyclerView driven by
 * ImageOptionAdapter. Assigning data refills the adapter from the option's values. It also
 * installs a pick callback that clears the old value's isSelected, sets the new one's, redraws the
 * list and hands back the whole option.
 */
package app.product.option

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize
import app.product.options.ImageOptionAdapter
import com.elmerio.models.ProductOption
import decorations.SpacingItemDecoration
import utils.LayoutUtils

/**
 * A radio option shown as images: the option name above a horizontal list of its values.
 * Picking a value marks it selected and reports the option through [onItemClick].
 */
class ImageOptionItemView(context: Context) : LinearLayoutCompat(context) {

    private val title = TextView(context)
    private val adapter = ImageOptionAdapter()

    var onItemClick: ((ProductOption) -> Unit)? = null

    /** The shown option; assigning one shows its values. */
    var data: ProductOption? = null
        set(value) {
            // A null option is stored, but the previous title and images stay visible.
            field = value
            value?.let { setData(it) }
        }

    init {
        orientation = VERTICAL
        LayoutUtils.setFontStyle(title, 1)
        title.setTextColor(Color.GRAY)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The spacing decoration is attached once in init, so reassigning data never adds another
        // one.
        list.addItemDecoration(SpacingItemDecoration(spacing = LayoutUtils.dpToPx(8f)))
        list.adapter = adapter
        list.layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
            setMargins(0, LayoutUtils.dpToPx(8f), 0, 0)
        }
        addView(title)
        addView(list)
        layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * The JVM name avoids a clash with the property setter for data, which compiles to
     * setData(ProductOption).
     */
    @JvmName("showData")
    private fun setData(option: ProductOption) {
        title.text = option.name
        // The red " *" is added after the name, so a required option called Size reads "Size *".
        if (option.required == true) LayoutUtils.appendColoredText(title, " *", Color.RED)
        // The previous selection is replaced by a new, empty OptionValue before the values change.
        adapter.selectedValue = ProductOption.OptionValue()
        adapter.items.clear()
        // When values is null the strip is simply left empty.
        adapter.items.addAll(option.values ?: arrayListOf())
        // The listener receives the option itself, with its values already holding the new
        // isSelected flags.
        adapter.onSelected = { new, old ->
            old.isSelected = false
            new.isSelected = true
            adapter.notifyDataSetChanged()
            onItemClick?.invoke(option)
        }
        // The list is redrawn once after the swap; later picks redraw from the callback.
        adapter.notifyDataSetChanged()
    }
}
