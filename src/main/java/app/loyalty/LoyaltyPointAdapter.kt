/*
 * Renders loyalty points as cards in a RecyclerView and reports taps through two optional
 * callbacks. Each bind styles the card by state. A completed point, or any point while UserSession
 * reports no login, gets a grey disabled card labelled with the localized completed word. Any
 * other point gets a white card with a primary-colour border showing the point's name and icon.
 * Listeners read the callbacks at tap time, so callbacks set after binding still fire.
 */
package app.loyalty

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import data.storage.UserSession
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import app.di.AppUtils
import utils.LayoutUtils
import app.databinding.CellLoyaltyPointBinding2
import utils.ShapeFactory
import androidx.core.content.ContextCompat

class LoyaltyPointAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by position in every bind and in getItemId. Callers fill it directly and must notify
     * the adapter themselves.
     */
    val items = ArrayList<LoyaltyProgram.Point>()
    /**
     * Both callbacks are read when the tap happens. While one is null, the matching tap does
     * nothing.
     */
    var onPointClick: ((LoyaltyProgram.Point) -> Unit)? = null
    var onRedeemClick: ((LoyaltyProgram.Point) -> Unit)? = null
    /**
     * Source of the completed label. While it is null, completed cards get a null title.
     */
    var languageWords: LanguageWords? = null

    override fun getItemCount() = items.count()

    /**
     * The id comes from the point id's hashCode, so equal ids or colliding hashes share one item
     * id. RecyclerView only consults this when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The cast holds because onCreateViewHolder only creates LoyaltyPointViewHolder, with this
        // adapter as holder.adapter.
        with((holder as LoyaltyPointViewHolder).binding) {
            val color = LayoutUtils.primaryColor()
            pointsView.apply {
                setTitleColor(color)
                setIconColor(LayoutUtils.primaryColor())
                setTitle(item.points.toString())
            }

            // New listeners are made on every bind, so a recycled holder always reports its
            // current item. Variant 0 goes to onRedeemClick and 1 to onPointClick.
            redeemView.setOnClickListener(LoyaltyPointClickListener(holder.adapter, item,0))
            cardView.setOnClickListener(LoyaltyPointClickListener(holder.adapter, item,1))

            val statusColor = LayoutUtils.primaryColor()
            statusView.apply {
                setTitleColor(statusColor)
                setIconColor(LayoutUtils.primaryColor())
            }

            // completed points, or no active session, get the grey disabled card
            when (item.isCompleted == true || !UserSession(cardView.context).isLoggedIn()) {
                // A UserSession is built on each bind, so a login change shows only once rows are
                // rebound.
                true -> {
                    val cornerRadius = LayoutUtils.dpToPxFloat(8f)
                    val strokeWidth = LayoutUtils.dpToPx(1.5f)
                    val strokeColor = ContextCompat.getColor(cardView.context, R.color.gray_DD)
                    val backgroundColor = ContextCompat.getColor(cardView.context, R.color.gray_F3)
                    val drawable = ShapeFactory.createDrawable(0, strokeWidth, strokeColor, cornerRadius)
                    // A resolved colour of 0, fully transparent, skips setColor and leaves the
                    // drawable's fill as ShapeFactory made it.
                    if (backgroundColor != 0) {
                        drawable.setColor(ColorStateList.valueOf(backgroundColor))
                    }
                    cardView.background = drawable

                    statusView.apply {
                        setTitle(holder.adapter.languageWords?.pages?.loyaltyProgram?.get("completed"))
                        // A fixed glyph replaces the point's own icon on completed cards.
                        setIcon("\uEA9B")
                    }

                    // A disabled card gets no click, so onPointClick cannot fire. redeemView still
                    // has its listener.
                    cardView.isEnabled = false
                }

                else -> {
                    val cornerRadius = LayoutUtils.dpToPxFloat(8f)
                    val strokeWidth = LayoutUtils.dpToPx(1.5f)
                    val strokeColor = LayoutUtils.primaryColor()
                    val backgroundColor = Color.WHITE

                    val drawable = ShapeFactory.createDrawable(0, strokeWidth, strokeColor, cornerRadius)
                    drawable.setColor(ColorStateList.valueOf(backgroundColor))
                    cardView.background = drawable

                    statusView.apply {
                        setTitle(item.name.toString())
                        // A point without an icon passes null to setIcon.
                        setIcon(item.icon?.let(AppUtils::iconString))
                    }

                    // This must be reset because holders are recycled. A holder last bound to a
                    // completed point would otherwise stay disabled.
                    cardView.isEnabled = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellLoyaltyPointBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passing this lets each bind and its listeners reach the callbacks and languageWords.
        return LoyaltyPointViewHolder(this, binding)
    }
}
