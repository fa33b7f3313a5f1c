/*
 * Holds a multi-select option row. It keeps its own copy of the option's values and shows the
 * selected names, joined with commas, in the title. setData must run before any clicks, because
 * onClick finds the clicked value in options by matching the checkbox's view id to the value id.
 * Each change is reported through onCheckedChange, which callers assign.
 */
package app.product.option

import android.content.Context.MODE_PRIVATE
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionRadioGroupWithTitleBinding
import com.elmerio.models.ProductOption
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils
import preferences.PreferenceNames
import app.di.LayoutSize
import java.util.Locale

class CheckboxOptionViewHolder(val binding: SectionRadioGroupWithTitleBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * The words and the currency symbol are read from stored preferences once, when the holder is
     * built. The symbol falls back to "SAR" when the key is missing.
     */
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val currencySymbol = binding.root.context
        .getSharedPreferences(PreferenceNames.defaultPreferencesName(binding.root.context), MODE_PRIVATE)
        .getString("current_symbol", "SAR") ?: "SAR"
    /**
     * Receives the value and its new checked state after onClick updates isSelected. While this is
     * null, clicks only update the held values.
     */
    var onCheckedChange: ((ProductOption.OptionValue, Boolean) -> Unit)? = null
    val options = ArrayList<ProductOption.OptionValue>()

    init {
        binding.root.layoutParams = LayoutUtils.recyclerLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.tvSelectOptionName.text =
            languageWords.common.elements["select"]

        // Right-to-left layout for Arabic, applied while the group is still empty
        if (binding.radioGroup.childCount == 0) {
            binding.radioGroup.layoutDirection =
                if (Locale.getDefault().language == "ar") View.LAYOUT_DIRECTION_RTL
                else View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Joins the names with ", " and then cuts the trailing two characters, so values named A and B
     * give "A, B". An empty list shows the localized "select" word instead, which is null if that
     * key is absent.
     */
    fun formatSelectedNames(options: ArrayList<ProductOption.OptionValue>): String? {
        return if (options.isEmpty())
            languageWords.common.elements["select"]
        else {
            var option = ""
            for (it in options)
                option += "${it.name}, "
            option.substring(0, option.length - 2)
        }
    }

    /** Replaces the held values with [values] and shows the names of the selected ones. */
    fun setData(values: ArrayList<ProductOption.OptionValue>) {
        options.clear()
        options.addAll(values)
        binding.tvSelectOptionName.text = formatSelectedNames(ArrayList(options.filter { it.isSelected }))
    }

    override fun onClick(v: View?) {
        val cb = v as? CheckBox
        // Compares the checkbox's view id, widened to Long, with each value id. A view that is not
        // a checkbox, or an id with no match, leaves option null, so nothing happens.
        val option = options.firstOrNull { o -> o.id == cb?.id?.toLong() }

        option?.let {
            it.isSelected = cb?.isChecked ?: false
            onCheckedChange?.invoke(it, cb?.isChecked ?: false)
        }
    }
}
