/*
 * Shows loyalty-program conditions in a RecyclerView, one row per condition. Each row has the
 * points value in a primary-coloured title-with-icon view and the condition name beside it. update
 * replaces the whole list, and each bind reads its row from items by position.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import utils.LayoutUtils
import app.databinding.CellLoyaltyPointInfoBinding2

class LoyaltyConditionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<LoyaltyProgram.Condition>()

    override fun getItemCount() = items.count()

    /** Shows [conditions] in place of the current items. */
    fun update(conditions: List<LoyaltyProgram.Condition>, languageWords: LanguageWords) {
        // Clearing first makes the new conditions replace the rows rather than extend them.
        items.clear()
        items.addAll(conditions)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The cast holds because onCreateViewHolder only creates LoyaltyConditionViewHolder.
        with((holder as LoyaltyConditionViewHolder).binding) {
            titleWithIcon.apply {
                setTitleColor(LayoutUtils.primaryColor())
                setIconColor(LayoutUtils.primaryColor())
                setTitle(item.points.toString())
            }
            nameView.text = item.name.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = CellLoyaltyPointInfoBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoyaltyConditionViewHolder(binding)
    }
}
