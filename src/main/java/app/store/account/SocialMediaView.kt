/*
 * Shows social media entries as a centered horizontal list. setData hands the list to a
 * HomeSectionAdapter and routes item clicks through a ClickDispatcher tagged 10 with this view.
 * The adapter property is declared before the RecyclerView, so it already exists when the
 * RecyclerView's initializer attaches it.
 */
package app.store.account

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize
import extensions.dpToPx
import app.layout.linearLayoutParams
import app.listadapters.HomeSectionAdapter
import app.widgets.ClickDispatcher
import com.elmerio.models.StoreAbout

class SocialMediaView(context: Context) : LinearLayout(context) {
    internal var argSocialMediaItemClick: ((StoreAbout) -> Unit)? = null

    private val adapter = HomeSectionAdapter(8).apply {
        // With stable ids, the adapter must report one unique id per item so the RecyclerView can
        // match views across updates.
        setHasStableIds(true)
    }

    private val cardsRecyclerView = RecyclerView(context, null).apply {
        setHasFixedSize(true)
        // Keeps up to 8 off-screen item views cached before handing them to the recycled pool.
        setItemViewCacheSize(8)

        adapter = this@SocialMediaView.adapter

        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        layoutParams = linearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP).apply {
            // Adds 30dp above and below the list, and the gravity centers it inside this row.
            setMargins(0, dpToPx(30f), 0, dpToPx(30f))
            gravity = Gravity.CENTER
        }

    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(cardsRecyclerView)
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    fun setData(socialMediaList: ArrayList<StoreAbout>) {
        adapter.replaceItems(socialMediaList)
        // The handler is reassigned on every setData call, and each click builds a new dispatcher
        // for the tapped item.
        adapter.onItemClick = { ClickDispatcher(this@SocialMediaView, 10).invoke(it) }
    }
}
