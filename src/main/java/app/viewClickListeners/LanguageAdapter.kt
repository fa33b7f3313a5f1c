/*
 * Lists supported languages as tappable rows and dims the text of the row whose ISO code matches
 * the current selection. Callers fill items and set selected and listener, and setting selected
 * does not redraw rows on its own.
 */
package app.viewClickListeners

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOptionNameBinding
import utils.LayoutUtils
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
    val items = arrayListOf<SchemaModel.Supported>()
    var selected:  SchemaModel.Supported? = null
    var listener: ((SchemaModel.Supported) -> Unit)? = null
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvOptionName.text = item.name.toString()
            // The original colors are cached in the view's tag on first bind, so a recycled row
            // that was dimmed can be reset to them.
            val defaultColors = (tvOptionName.tag as? ColorStateList)
                ?: tvOptionName.textColors.also { tvOptionName.tag = it }
            if (item.isoCode == holder.adapter.selected?.isoCode) {
                tvOptionName.setTextColor(LayoutUtils.getColor(R.color.dimmed_text, tvOptionName))
            } else {
                tvOptionName.setTextColor(defaultColors)
            }
        }
        // Type 1 makes the click call this adapter's listener with the row's item.
        holder.itemView.setOnClickListener(SocialMediaClickListener(1, holder.adapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = BaseOptionNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(this, view)
    }
}
