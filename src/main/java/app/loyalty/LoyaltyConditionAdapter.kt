package app.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.e_2
import androidx.recyclerview.widget.a1_2
import androidx.recyclerview.widget.d2_2
import com.badrsystems.lahmetak.R
import com.elmerio.models.LoyaltyProgram
import utils.LayoutUtils
import app.databinding.CellLoyaltyPointInfoBinding2

class LoyaltyConditionAdapter : a1_2() {
    /**
     * Nothing here signals a change, so whoever edits this list must notify the adapter.
     */
    val items = ArrayList<LoyaltyProgram.Condition>()

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: d2_2, position: Int) {
        val item = items[position]

        // The cast assumes every holder was built by onCreateViewHolder below.
        with((holder as LoyaltyConditionViewHolder).binding) {
            titleWithIcon.apply {
                setTitleColor(LayoutUtils.primaryColor())
                setIconColor(LayoutUtils.primaryColor())
                // A null points value or name is shown as the text "null".
                setTitle(item.points.toString())
            }
            nameView.text = item.name.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): d2_2 {
        // The cast fails if the layout's binding is not CellLoyaltyPointInfoBinding2.
        val binding = e_2.G0(
            LayoutInflater.from(parent.context), R.layout.cell_loyalty_point_info, parent, false, null
        ) as CellLoyaltyPointInfoBinding2
        return LoyaltyConditionViewHolder(binding)
    }
}
