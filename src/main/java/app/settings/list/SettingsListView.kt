/*
 * Shows one titled section of the settings screen: a grey header above a vertical RecyclerView fed
 * by a SettingsAdapter. setData chooses the section. When its flag is true it builds the signed-in
 * user's entries; otherwise it builds the general entries. It then swaps them into the adapter and
 * sends taps to one of two callbacks. All four lateinit properties must be assigned before setData
 * for the user section, and languageWords for the general one.
 */
package app.settings.list

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize
import app.product.option.OptionInputContainer
import utils.LayoutUtils
import app.viewClickListeners.SettingsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import data.storage.UserSession

class SettingsListView(
    context: Context,
) : OptionInputContainer(context) {
    lateinit var settings: AppSetting

    lateinit var appData: AppData

    lateinit var languageWords: LanguageWords

    lateinit var userShared: UserSession

    /**
     * Receives the tapped entry and the section's type while the general section is shown.
     */
    internal var argOnItemClick: ((StoreAbout, StoreAbout.ContactType?) -> Unit)? = null
    /**
     * Receives the tapped entry's id while the user section is shown; a null id arrives as an
     * empty string.
     */
    internal var onUserItemClick: ((String) -> Unit)? = null

    /**
     * The section header. setData hides it whenever the section has no entries.
     */
    private val titleView =
        ElmerioTextView(context, null).apply {
            setTextColor(0xff8a8a8a.toInt())
            textSize = 16f
            setIncludeFontPadding(false)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            layoutParams =
                LayoutUtils.frameLayoutParams(
                    LayoutSize.FILL,
                    LayoutSize.WRAP,
                    gravity = 17,
                )
            setPadding(LayoutUtils.dpToPx(16f), LayoutUtils.dpToPx(12f), LayoutUtils.dpToPx(16f), LayoutUtils.dpToPx(12f))
        }

    private val adapter =
        SettingsAdapter().apply {
            // Stable ids let RecyclerView keep row views matched to entries across the full
            // refreshes done in setData.
            setHasStableIds(true)
        }

    private val recyclerView =
        RecyclerView(context).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            setAdapter(this@SettingsListView.adapter)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws during construction if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider_settings)!!)
                },
            )
            layoutManager = LinearLayoutManager(context)
            layoutParams = LayoutUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }

    init {
        // The children stack top to bottom: header first, then list.
        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)
        layoutParams = LayoutUtils.frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Builds the general section: four fixed entries with negative ids. Each entry names its
     * action in type and carries an icon code in image. The names come from several language-word
     * groups, and a missing key leaves that entry's name null.
     */
    private fun getGeneralSettings(): StoreAbout =
        StoreAbout().apply {
            name =
                languageWords
                    .common.elements?.get("general_settings")
                    ?.toString()
            items =
                arrayListOf(
                    StoreAbout(
                        id = -6,
                        type = "share_app",
                        name =
                            languageWords
                                .common.elements?.get("share")
                                ?.toString(),
                        image = 0xef25,
                    ),
                    StoreAbout(
                        id = -7,
                        type = "rate_us",
                        name =
                            languageWords
                                .mobileApp.strings
                                ?.get("rate_us")
                                ?.toString(),
                        image = 0xefa8,
                    ),
                    StoreAbout(
                        id = -8,
                        type = "contact_us",
                        name =
                            languageWords
                                .blocks.footer
                                ?.get("social")
                                ?.toString(),
                        image = 0xee41,
                    ),
                    StoreAbout(
                        id = -9,
                        type = "intro_pages",
                        name =
                            languageWords
                                .common.titles
                                ?.get("profile_pages")
                                ?.toString(),
                        image = 60918,
                    ),
                )
        }

    /**
     * Builds the user section. When signed out, it returns only the section title with an empty
     * list, so setData hides the header and the list. When signed in, profile and orders always
     * appear. Wishlist and notifications are added only if no tab bar tab has that screen type,
     * and rating only if at least one rating flag is on. For example, with a Wishlist tab present
     * and every rating flag off, the list holds profile, orders and notifications.
     */
    private fun getLoginList(): StoreAbout =
        StoreAbout().apply {
            name =
                languageWords
                    .pages.profile
                    ?.get("personal_profile")
                    ?.toString()
            items =
                arrayListOf<StoreAbout>().also { list ->
                    val rating = settings.rating

                    if (userShared.isLoggedIn()) {
                        list.add(
                            StoreAbout(
                                id = -1,
                                type = "profile",
                                name =
                                    languageWords
                                        .common.titles
                                        ?.get("profile")
                                        ?.toString(),
                                image = 61560,
                            ),
                        )
                        list.add(
                            StoreAbout(
                                id = -1,
                                type = "orders",
                                name =
                                    languageWords
                                        .common.titles
                                        ?.get("orders")
                                        ?.toString(),
                                image = 0xe96a,
                            ),
                        )

                        // Wishlist and notifications are only listed when the tab bar doesn't already offer them
                        if (appData.tabBar?.tabs?.firstOrNull { it.type == ScreenType.Wishlist } == null) {
                            list.add(
                                StoreAbout(
                                    id = -2,
                                    type = "wish_list",
                                    name =
                                        languageWords
                                            .common.titles
                                            ?.get("wishlist")
                                            ?.toString(),
                                    image = 0xeca1,
                                ),
                            )
                        }
                        // Any one enabled rating kind is enough to show the rating entry.
                        if (rating.productsEnabled || rating.testimonialsEnabled || rating.shippingEnabled) {
                            list.add(
                                StoreAbout(
                                    id = -3,
                                    type = "rating",
                                    name =
                                        languageWords
                                            .common.titles
                                            ?.get("rating")
                                            ?.toString(),
                                    image = 61352,
                                ),
                            )
                        }
                        if (appData.tabBar?.tabs?.firstOrNull { it.type == ScreenType.Notification } == null) {
                            list.add(
                                StoreAbout(
                                    id = -5,
                                    type = "notifications",
                                    name =
                                        languageWords
                                            .common.titles
                                            ?.get("notifications")
                                            ?.toString(),
                                    image = 0xe9ad,
                                ),
                            )
                        }
                    }
                }
        }

    /**
     * Rebuilds the section for the given flag. It can be called again to switch sections, because
     * the adapter's items are cleared before the new ones are added.
     */
    internal fun setData(isLogin: Boolean) {
        val list =
            when (isLogin) {
                true -> getLoginList()
                else -> getGeneralSettings()
            }
        // The tap handler is replaced on every call and captures this call's flag and list, so
        // taps report against the section shown last.
        adapter.onItemClick = {
            when {
                // The second argument is the section object's type, not the tapped entry's.
                isLogin -> onUserItemClick?.invoke(it.id ?: "")
                else -> argOnItemClick?.invoke(it, list.type)
            }
        }
        titleView.apply {
            // A null item list and an empty one both hide the header and the list.
            visibility = if (!list.items.isNullOrEmpty()) VISIBLE else GONE
        }
        recyclerView.apply {
            visibility = if (!list.items.isNullOrEmpty()) VISIBLE else GONE
        }

        // A null section name keeps whatever text the header already had.
        list.name?.let { titleView.text = it }

        // When items is null, the adapter keeps its earlier entries, although the list view above
        // is already hidden.
        list.items?.let {
            adapter.items.apply {
                clear()
                addAll(it)
            }
            // A full refresh is used because the whole entry list is replaced at once.
            adapter.notifyDataSetChanged()
        }
    }
}
