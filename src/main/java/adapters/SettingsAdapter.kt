package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.list.SettingsItemView
import com.elmerio.models.Currency
import com.elmerio.models.HomePageSchema
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * The settings screen's list: one row per store-about entry of [storeAboutItems] (the screen puts
 * three empty entries first); a tapped entry with a link goes to [onSocialClick]. The signed-in
 * [user], [isLoggedIn], the [supportedItems] languages, the [schemaItems] and the other click
 * callbacks are kept for the screen.
 */
class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val storeAboutItems = arrayListOf<StoreAbout>()
    val supportedItems = arrayListOf<SchemaModel.Supported>()
    val schemaItems = arrayListOf<HomePageSchema>()
    var user: User? = null
    var isLoggedIn: Boolean = false

    var onAccountClick: (() -> Unit)? = null
    var onThemeClick: ((String) -> Unit)? = null
    var onLanguageClick: ((String) -> Unit)? = null
    var onNavigationClick: (() -> Unit)? = null
    var onContactClick: ((Any?) -> Unit)? = null
    var onCurrencyClick: ((Currency) -> Unit)? = null
    var onCategoryClick: (() -> Unit)? = null
    var onSocialClick: ((String) -> Unit)? = null
    var onPolicyClick: ((String) -> Unit)? = null

    override fun getItemCount(): Int = storeAboutItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(SettingsItemView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = storeAboutItems[position]
        (holder.itemView as SettingsItemView).setData(item)
        holder.itemView.setOnClickListener { item.url?.let { onSocialClick?.invoke(it) } }
    }
}
