/*
 * Holds one section row with a horizontal list of prizes. init attaches a PrizeItemAdapter to the
 * binding's recyclerView, and the language words are read from storage once per holder.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import com.elmerio.models.LoyaltyProgram
import app.databinding.SectionLoyaltyPointsAndPrizesBinding
import app.loyalty.PrizeItemAdapter

internal class
HorizontalListViewHolder(val binding: SectionLoyaltyPointsAndPrizesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = PrizeItemAdapter()
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()

    // Nullable callbacks that nothing in this holder invokes, so the owner must set them and
    // connect them.
    var onItemClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onItemLongClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null


    init {
        binding.recyclerView.adapter = adapter

    }


}
