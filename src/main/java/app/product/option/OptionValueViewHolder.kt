/*
 * Holds a single-choice option row. Other classes drive it by reading and writing selectedValue
 * and onSelectedChanged and by setting the title through binding.
 */
package app.product.option

import android.content.Context.MODE_PRIVATE
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionRadioGroupWithTitleBinding
import app.di.LayoutSize
import com.elmerio.models.ProductOption
import data.storage.LanguageWordsPrefs
import preferences.PreferenceNames
import utils.LayoutUtils

class OptionValueViewHolder(val binding: SectionRadioGroupWithTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val languageWords =
        LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * Read from the default preferences under "current_symbol", with "SAR" when the key is
     * missing.
     */
    val currencySymbol: String =
        binding.root.context
            .getSharedPreferences(
                PreferenceNames.defaultPreferencesName(binding.root.context),
                MODE_PRIVATE
            )
            .getString("current_symbol", "SAR") ?: "SAR"
    var onSelectedChanged: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null
    /**
     * Starts as an empty OptionValue. Before the first pick, onSelectedChanged receives this
     * placeholder as the previous value, and clearing its isSelected touches none of the option's
     * values.
     */
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()

    init {
        binding.root.layoutParams = LayoutUtils.recyclerLayoutParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
        binding.tvSelectOptionName.text = languageWords.common.elements["select"]
    }
}
