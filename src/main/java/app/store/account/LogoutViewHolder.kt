/*
 * Sets up a logout row at full width and a fixed 50dp height. When the holder is built, its label
 * is filled with the "logout" entry of the localized header words read from the context.
 */
package app.store.account

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LogoutBinding
import app.di.LayoutSize
import extensions.dpToPx
import app.layout.frameLayoutParams
import data.storage.LanguageWordsPrefs

class LogoutViewHolder(val binding: LogoutBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val context: Context = binding.root.context
        val languageWords = LanguageWordsPrefs(context).languageWords
        binding.root.layoutParams = frameLayoutParams(LayoutSize.FILL, heightPx = dpToPx(50f))

        binding.logoutText.text = languageWords.blocks.header["logout"]
    }
}
