/*
 * Holds one section row with a nested list of loyalty points. init attaches a LoyaltyPointAdapter
 * to the binding's recyclerView, and the language words are read from storage once per holder.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import com.elmerio.models.LoyaltyProgram
import app.databinding.SectionLoyaltyPointsAndPrizesBinding
import app.loyalty.LoyaltyPointAdapter

internal class NestedListViewHolder(val binding: SectionLoyaltyPointsAndPrizesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = LoyaltyPointAdapter()
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    /**
     * Nullable callbacks that nothing in this holder invokes, so the owner must set them and
     * connect them.
     */
    var onItemClick: ((LoyaltyProgram.Point) -> Unit)? = null
    var onItemLongClick: ((LoyaltyProgram.Point) -> Unit)? = null


    init {
        binding.recyclerView.adapter = adapter
    }
}
