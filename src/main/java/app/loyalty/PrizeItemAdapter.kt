/*
 * Binds each prize item into a cell that shows its points cost and an action button. The button's
 * colours, title and enabled state depend on the prize's key, its availability and whether an
 * availability notification is subscribed or offered. Callers fill the public items list or call
 * update, and the adapter then redraws all cells. Taps on the cell and on its button look up this
 * adapter's callbacks through the view holder at tap time, so callbacks set after binding still
 * apply. Language words are loaded from storage on every bind.
 */
package app.loyalty

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.ColorResolver
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import app.databinding.CellLoyaltyPrizeBinding
import utils.ShapeFactory
import localization.StringFormatter
import data.storage.LanguageWordsPrefs
import utils.UiUtils

class PrizeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable: callers may clear and refill it directly, but must then call
     * a notify method, as update does.
     */
    val items = ArrayList<LoyaltyProgram.PrizeItem>()

    /**
     * Run on a tap anywhere on the cell's root.
     */
    var onItemClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    /**
     * Run on a tap on rootLayout, and only while that area is enabled.
     */
    var onNotifyClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    /** Called by PrizeClickListener in redeem mode. */
    var onRedeemClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [prizes] in place of the current items; the words are read again at each bind. */
    fun update(prizes: List<LoyaltyProgram.PrizeItem>, languageWords: LanguageWords) {
        items.clear()
        items.addAll(prizes)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the prize's id rather than its position, so two items with equal ids
        // get the same row id.
        return items[position].id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(LayoutInflater.from(parent.context)){
            return PrizeViewHolder(this@PrizeItemAdapter, CellLoyaltyPrizeBinding.inflate(this,parent,false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder only ever creates PrizeViewHolder.
        val viewHolder = holder as PrizeViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        val adapter = viewHolder.adapter
        // Read on every bind, so a language change shows on the next bind without rebuilding the
        // adapter.
        val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
        // The lambdas look up the callback on the holder's adapter when tapped, not when bound.
        binding.root.setOnClickListener { adapter.onItemClick?.invoke(item) }
        binding.prizeItem = item
        binding.badgeWithIcon.setTitleColor(UiUtils.getAccentColor())
        binding.badgeWithIcon.setIconColor(UiUtils.getAccentColor())
        binding.badgeWithIcon.setTitle(item.points.toString() + "")
        binding.rootLayout.setOnClickListener { adapter.onNotifyClick?.invoke(item) }
        // Re-enabled on each bind because a recycled cell may have been disabled by one of the two
        // FreeProduct branches below that disable it.
        binding.rootLayout.isEnabled = true
        binding.titleWithIcon.setTitleColor(UiUtils.getAccentColor())
        binding.titleWithIcon.setIconColor(UiUtils.getAccentColor())
        // Only FreeProduct keys depend on availability, and every other key falls to the else
        // branch with the cyan exchange style. A FreeProduct with null availability matches no
        // branch, so neither background nor title is set in this block.
        when (item.key) {
            LoyaltyProgram.Key.FreeProduct -> if (item.isProductAvailable == true) {
                val fillColor = ColorResolver.getColor(binding.rootLayout.context, R.color.cyan)
                val shape = ShapeFactory.createDrawable(
                    0,
                    UiUtils.dpToPx(1.5f),
                    ColorResolver.getColor(binding.rootLayout.context, R.color.cyan),
                    UiUtils.dpToPxFloat(4.0f)
                )
                // A zero colour leaves the fill as createDrawable made it.
                if (fillColor != 0) shape.setColor(ColorStateList.valueOf(fillColor))
                binding.rootLayout.background = shape
                binding.titleWithIcon.setTitle(languageWords.pages.loyaltyProgram["exchange_points"])
            } else if (item.isProductAvailable == false && item.hasNotifiedSubscribed == true) {
                val fillColor = ColorResolver.getColor(binding.rootLayout.context, R.color.gray_F3)
                val shape = ShapeFactory.createDrawable(
                    0,
                    UiUtils.dpToPx(1.5f),
                    ColorResolver.getColor(binding.rootLayout.context, R.color.gray_DD),
                    UiUtils.dpToPxFloat(4.0f)
                )
                if (fillColor != 0) shape.setColor(ColorStateList.valueOf(fillColor))
                binding.rootLayout.background = shape
                binding.titleWithIcon.setTitle(StringFormatter.getWord(languageWords, "notify_availability") as String?)
                binding.titleWithIcon.setIcon("\uEA9B")
                binding.rootLayout.isEnabled = false
            } else if (item.isProductAvailable == false && item.features?.availabilityNotify == null) {
                val fillColor = ColorResolver.getColor(binding.rootLayout.context, R.color.cyan)
                val shape = ShapeFactory.createDrawable(
                    0,
                    UiUtils.dpToPx(1.5f),
                    ColorResolver.getColor(binding.rootLayout.context, R.color.cyan),
                    UiUtils.dpToPxFloat(4.0f)
                )
                if (fillColor != 0) shape.setColor(ColorStateList.valueOf(fillColor))
                binding.rootLayout.background = shape
                binding.titleWithIcon.setTitle(languageWords.pages.loyaltyProgram["exchange_points"])
                binding.rootLayout.isEnabled = false
            } else if (item.isProductAvailable == false && item.features?.availabilityNotify != null) {
                val shape = ShapeFactory.createDrawable(
                    0,
                    UiUtils.dpToPx(1.5f),
                    ColorResolver.getColor(binding.rootLayout.context, R.color.gray_DD),
                    UiUtils.dpToPxFloat(4.0f)
                )
                shape.setColor(ColorStateList.valueOf(Color.WHITE))
                binding.rootLayout.background = shape
                binding.titleWithIcon.setTitle(StringFormatter.getWord(languageWords, "notify_availability") as String?)
            }
            else -> {
                val fillColor = ColorResolver.getColor(binding.rootLayout.context, R.color.cyan)
                val shape = ShapeFactory.createDrawable(
                    0,
                    UiUtils.dpToPx(1.5f),
                    ColorResolver.getColor(binding.rootLayout.context, R.color.cyan),
                    UiUtils.dpToPxFloat(4.0f)
                )
                if (fillColor != 0) shape.setColor(ColorStateList.valueOf(fillColor))
                binding.rootLayout.background = shape
                binding.titleWithIcon.setTitle(languageWords.pages.loyaltyProgram["exchange_points"])
            }
        }

        binding.subtitleView.apply {
            val radius = UiUtils.dpToPxFloat(8.0f)
            val redColor = UiUtils.getColor(R.color.red, this)
            val shape = ShapeFactory.createDrawable(0, 0, Color.WHITE, radius)
            if (redColor != 0) shape.setColor(ColorStateList.valueOf(redColor))
            // Drawable alpha runs from 0 to 255, so 180 draws the red label about 70 percent
            // opaque.
            shape.alpha = 180
            background = shape
        }

        // The label is shown only when availability is known to be false; true and null both hide
        // it.
        if(item.isProductAvailable != null)
            binding.subtitleView.visibility = if (item.isProductAvailable == true) View.GONE else View.VISIBLE
        else
            binding.subtitleView.visibility = View.GONE

        // The out-of-stock text is set on every bind, even when the label is hidden.
        binding.subtitleView.text = StringFormatter.getWord(languageWords, "out_of_stock") as CharSequence?
    }

}
