/*
 * Binds an account row: on creation it loads localized words and app settings from the context's
 * stores, hands the words to the binding, and sends clicks on the action view through a
 * ClickDispatcher tagged 5 with this holder.
 */
package app.store.account

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccountBinding
import data.storage.AppSchemaStore
import app.di.LayoutSize
import app.layout.frameLayoutParams
import app.ui.events.ClickDispatcher
import data.storage.LanguageWordsPrefs

class AccountViewHolder(val binding: AccountBinding) : RecyclerView.ViewHolder(binding.root) {
    internal var clickListener: ((String) -> Unit)? = null
    val languageWords = LanguageWordsPrefs(binding.root.context).languageWords
    val appSetting = AppSchemaStore(binding.root.context).appSetting

    init {
        binding.languageWords = languageWords
        // Fills the parent's width and wraps its height, so each row spans the list.
        binding.root.layoutParams = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.action.setOnClickListener(ClickDispatcher(this@AccountViewHolder, 5))
    }


    companion object {
        const val defaultColor = 0x00000000
    }
}
