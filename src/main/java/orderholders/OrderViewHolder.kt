/*
 * Holds one order cell's binding, reads the language words and currency symbol the cell displays
 * once per holder, and sizes the row to fill the width.
 */
package orderholders

import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellOrderBinding
import app.di.LayoutSize
import data.storage.LanguageWordsPrefs
import extensions.createLayoutParams

/** Holder of one order cell (cell_order) in the orders list, with the words and currency it shows. */
class OrderViewHolder(val binding: CellOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both values are read when the holder is created, so a later change of language or currency
     * shows only in newly created holders.
     */
    val languageWords = LanguageWordsPrefs(binding.root.context).languageWords

    /** The stored currency symbol of the prices, SAR when none is stored. */
    val mPrice = PreferenceManager.getDefaultSharedPreferences(binding.root.context).getString("current_symbol", "SAR") ?: "SAR"

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
