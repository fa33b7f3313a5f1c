package app.order.view

import androidx.recyclerview.widget.RecyclerView

import app.databinding.OptionBinding
import com.elmerio.models.SelectedOption

import data.storage.LanguageWordsPrefs

internal class OptionViewHolder(val binding: OptionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The words are read from preferences once, when the holder is created.
     */
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * Left null until the adapter assigns it; while it is null, clicks are ignored.
     */
    var onDownloadFileClicked: ((value: String) -> Unit)? = null
    var onLocationClicked: ((url: Any?, label: String?) -> Unit)? = null

    /**
     * Shows the option's name and value; a click downloads a file option or reports a map
     * option's location.
     */
    fun bind(option: SelectedOption) {
        binding.tvOptionName.text = option.name
        binding.tvOptionValue.text = option.value?.toString()
        binding.root.setOnClickListener(
            if (option.isFile == true) OptionClickListener(this, option) else OptionClickListener(option, this)
        )
    }
}
