/*
 * Holds the countdown binding, the language words read when the holder is built, and the timer
 * driving it, if any.
 */
package home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountdownBinding
import data.storage.LanguageWordsPrefs

class CountdownViewHolder(val binding: CountdownBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val words = LanguageWordsPrefs(binding.root.context).languageWords
    var timer : CountdownTimer ?= null
}
