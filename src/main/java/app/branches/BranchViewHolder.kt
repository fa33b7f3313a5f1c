/*
 * Draws one branch row in a list. The constructor styles the card, the details button and the
 * selection circle once, and bind fills in text, visibility and selection styling for each branch.
 * bind has two modes: with isNotify the row shows open or closed status and the details button,
 * and otherwise it shows the address and the options button. Both buttons call back through the
 * holder's nullable callbacks, so a tap does nothing unless the owner assigns onDetailsClick and
 * onOptionsClick.
 */
package app.branches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellAddressBinding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import graphics.DrawableUtils
import language.LanguageUtils
import utils.LayoutUtils

class BranchViewHolder(val binding: CellAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Overwritten on every bind, and the selection check further down reads isSelected from it.
     */
    var selectedBranch: Branch? = null
    var onDetailsClick: ((Branch) -> Unit)? = null
    var onOptionsClick: ((Branch) -> Unit)? = null
    /**
     * The word table is loaded once for each holder, when it is constructed, and bind reads its
     * labels from it.
     */
    val languageWords: LanguageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    init {
        itemView.layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        itemView.background = DrawableUtils.createRoundedDrawable(
            stroke = LayoutUtils.dpToPx(1.5f),
            strokeColor = LayoutUtils.getColor(R.color.light_border, itemView),
            topRadius = LayoutUtils.dpToPxFloat(8f),
            color = LayoutUtils.getColor(R.color.lighter_border, itemView)
        )
        // The label is looked up under "details" in the checkout page words, so a missing key
        // gives null text.
        binding.btnDetails.also {
            it.text = languageWords.pages.checkout["details"]
            it.background = DrawableUtils.createRoundedDrawable(
                topRadius = LayoutUtils.dpToPxFloat(180f),
                color = LayoutUtils.getColor(R.color.lighter_border3, it)
            )
        }
        binding.iconSelect.background = DrawableUtils.createRoundedDrawable(
            stroke = LayoutUtils.dpToPx(1f),
            strokeColor = LayoutUtils.getColor(R.color.light_border, itemView),
            topRadius = LayoutUtils.dpToPxFloat(180f),
            color = LayoutUtils.getColor(R.color.white, itemView)
        )
    }
    /**
     * Text fields are written only when the matching branch field is non-null.
     */
    fun bind(data: Branch, isNotify: Boolean) {
        selectedBranch = data
        binding.btnDetails.visibility = if (isNotify) View.VISIBLE else View.GONE
        binding.btnOptions.visibility = if (isNotify) View.GONE else View.VISIBLE
        data.name?.let {
            binding.tvName.text = it
        }

        // In notify mode, an open branch shows its preparation time with a green "available"
        // label. Any other isOpen value, including null, shows the closest working window with a
        // badge-colored "closed" label.
        if (isNotify) {
            if (data.isOpen == true) {
                data.preparationTime?.let {
                    binding.tvInfo.text =
                        "${(LanguageUtils.getWord(languageWords, "processing_time"))} $it"
                }
                binding.tvIsOpen.setTextColor(LayoutUtils.getColor(R.color.green, binding.root))
                binding.tvIsOpen.text = languageWords.pages.checkout["available"]
            } else {
                // The working_time template has ":from" and ":to" placeholders, which are filled
                // with the toString of closestTime's bounds. For example, "Open :from - :to" with
                // bounds 9 and 17 becomes "Open 9 - 17". The cast to String throws if getWord
                // returns a value of another type.
                data.closestTime?.let {
                    binding.tvInfo.text =
                        (LanguageUtils.getWord(
                            languageWords,
                            "working_time"
                        ) as String)
                            .replace(":from", it.from.toString())
                            .replace(":to", it.to.toString())
                }
                binding.tvIsOpen.setTextColor(LayoutUtils.getColor(R.color.badge_color, binding.root))
                binding.tvIsOpen.text = languageWords.pages.checkout["closed"]
            }
        } else {
            // In address mode the status label is hidden and the info line shows the first line of
            // the formatted address, if there is one.
            binding.tvIsOpen.visibility = View.GONE
            data.formatted?.addressOne?.let {
                binding.tvInfo.text = it
            }
        }

        // New listeners are attached on each bind so they capture the current branch. Code 0 picks
        // the details callback and 1 picks the options callback.
        binding.btnDetails.setOnClickListener(BranchClickListener(this@BranchViewHolder,data,0))
        binding.btnOptions.setOnClickListener(BranchClickListener(this@BranchViewHolder,data,1))

        // Only an explicit true counts as selected, so null or false draws the unselected look.
        val isSelected = selectedBranch?.isSelected==true
        if (isSelected) {
            // The selected look has a primary-color border, a circle filled with the primary
            // color, and a fixed marker character.
            binding.root.background = DrawableUtils.createRoundedDrawable(
                stroke = LayoutUtils.dpToPx(1.5f),
                strokeColor = LayoutUtils.getPrimaryColor(),
                topRadius = LayoutUtils.dpToPxFloat(8f),
                color = LayoutUtils.getColor(R.color.lighter_border, binding.root)
            )
            binding.iconSelect.background = DrawableUtils.createRoundedDrawable(
                stroke = LayoutUtils.dpToPx(1f),
                strokeColor = LayoutUtils.getColor(R.color.light_border, binding.root),
                topRadius = LayoutUtils.dpToPxFloat(180f),
                color = LayoutUtils.getPrimaryColor()
            )
            binding.iconSelect.text = "\uEA9D"
        } else {
            // The unselected look restores the neutral border and white circle and clears the
            // marker. This is needed because a recycled holder may still carry the selected look
            // from an earlier row.
            binding.root.background = DrawableUtils.createRoundedDrawable(
                stroke = LayoutUtils.dpToPx(1.5f),
                strokeColor = LayoutUtils.getColor(R.color.light_border, binding.root),
                topRadius = LayoutUtils.dpToPxFloat(8f),
                color = LayoutUtils.getColor(R.color.lighter_border, binding.root)
            )
            binding.iconSelect.background = DrawableUtils.createRoundedDrawable(
                stroke = LayoutUtils.dpToPx(1f),
                strokeColor = LayoutUtils.getColor(R.color.light_border, binding.root),
                topRadius = LayoutUtils.dpToPxFloat(180f),
                color = LayoutUtils.getColor(R.color.white, binding.root)
            )
            binding.iconSelect.text = ""
        }
    }
}
