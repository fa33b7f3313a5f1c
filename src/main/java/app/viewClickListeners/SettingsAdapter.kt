/*
 * Adapter for one settings section: callers fill items and set onItemClick, and each bind attaches
 * a click handler for that row's item.
 */
package app.viewClickListeners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.list.SettingsItemView
import com.elmerio.models.StoreAbout

/**
 * Rows of one settings section ([items], each a [SettingsItemView]); a tapped row goes to
 * [onItemClick].
 */
class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly; the adapter is not told, so they have to call the notify
     * methods themselves.
     */
    val items = arrayListOf<StoreAbout>()
    var onItemClick: ((StoreAbout) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The id is the position, so ids shift when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every row is a plain SettingsItemView in an anonymous holder; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(SettingsItemView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as SettingsItemView).setData(item)
        // A new listener on each bind ties the click to this position's item, so a recycled view
        // never reports the item it showed before.
        holder.itemView.setOnClickListener(ClickHandlerLambda(this, item))
    }
}
