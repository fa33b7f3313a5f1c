/*
 * RecyclerView adapter listing store scopes, with filtering handed to a BranchFilter built around
 * this adapter. Binding always reads filteredScopes, so whatever replaces that list changes what
 * is shown. showAvailability picks one of two row modes. One shows an availability label and hides
 * the radio button. The other is a selectable radio row where only open scopes react to taps
 * through onScopeClick. Holders keep a reference to the adapter, and binding reads the mode flag
 * and words through it.
 */
package storescope

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellScopeItemBinding
import language.LanguageUtils
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import utils.LayoutUtils
import filters.BranchFilter

class BranchList(
    val scopeList: ArrayList<StoreScope>,
    val showAvailability: Boolean,
    val languageWords: LanguageWords
) : RecyclerView.Adapter<ScopeViewHolder>(), Filterable {

    /**
     * Set by the owner and invoked only for open scopes in radio mode; while it is null, taps do
     * nothing.
     */
    var onScopeClick: ((StoreScope) -> Unit)? = null
    var onFilterResult: ((List<StoreScope>) -> Unit)? = null
    /**
     * Starts as the same list object as scopeList, so changes to either show in the other until
     * this field is reassigned.
     */
    var filteredScopes: ArrayList<StoreScope> = scopeList

    override fun getItemCount(): Int = filteredScopes.size
    override fun getItemId(position: Int): Long {
        val id: Long? = filteredScopes[position].id
        // Derived from the hash of the scope id, so id 5 gives 5, and a null id gives 0.
        return id?.hashCode()?.toLong() ?: 0L
    }
    override fun getFilter(): Filter = BranchFilter(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        val binding = CellScopeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return ScopeViewHolder(this, binding)
    }
    override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
        val item = filteredScopes[position]
        holder.binding.tvBranchName.text = item.name

        val showAvailability = holder.adapter.showAvailability
        val lang = holder.adapter.languageWords

        with(holder.binding) {
            if (showAvailability) {
                // Show availability label
                rbSelected.visibility = View.GONE
                tvBranchStatus.visibility = View.VISIBLE
                tvBranchStatus.text = "(${item.availability?.label})"
                tvBranchStatus.setTextColor(LayoutUtils.parseColor(item.availability?.color))

                // Only NOT_AVAILABLE dims the name; any other key, or no availability at all,
                // keeps the default color.
                if (item.availability?.key == StoreScope.Availability.AvailabilityKey.NOT_AVAILABLE) {
                    tvBranchName.setTextColor(
                        ContextCompat.getColor(root.context, R.color.dimmed_text)
                    )
                } else {
                    tvBranchName.setTextColor(
                        ContextCompat.getColor(root.context, R.color.default_text_color)
                    )
                }
            } else {
                // Show radio button and closed label
                holder.itemView.setOnClickListener(
                    if(item.isOpen == true){
                        View.OnClickListener{
                                holder.adapter.onScopeClick?.invoke(item)
                        }
                    }else{
                        // Setting null for scopes that are not open removes a listener left from
                        // an earlier bind of a recycled row.
                        null
                    }
                )

                val textColor = if (item.isOpen == true) {
                    ContextCompat.getColor(root.context, R.color.default_text_color)
                } else {
                    ContextCompat.getColor(root.context, R.color.dimmed_text)
                }
                tvBranchName.setTextColor(textColor)

                // A null isOpen dims the name and disables the radio, yet keeps the closed label
                // hidden, because that label needs isOpen to be exactly false.
                tvBranchStatus.text = LanguageUtils.getWord(lang, "closed") as CharSequence?
                tvBranchStatus.visibility = if (item.isOpen == false) View.VISIBLE else View.GONE

                rbSelected.isChecked = item.isSelected == true
                rbSelected.isEnabled = item.isOpen == true

                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),      // enabled
                    intArrayOf(-android.R.attr.state_enabled)      // disabled
                )

                val colors = intArrayOf(
                    LayoutUtils.enabledTextColor(),
                    ContextCompat.getColor(root.context, R.color.dimmed_text)
                )

                rbSelected.buttonTintList = ColorStateList(states, colors)
            }
        }
    }
}
