/*
 * Drives a RecyclerView profile screen whose rows are picked by position: a header (account or
 * guest), two settings lists, then rows placed after the about items for language, currency,
 * logout, social links, store documents and a version footer. getItemViewType maps each position
 * to a ProfileViewType ordinal, onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder fills it by switching on the same positions, so the three must stay in step.
 * The public lists, user and isLoggedIn are shared state read on every call, and the nullable
 * callback fields are handed to views or invoked so that clicks reach the host.
 */
package app.viewClickListeners

import app.store.account.AccountViewHolder
import app.store.account.GuestHeaderView
import app.store.account.LogoutViewHolder
import app.store.account.SocialMediaView
import app.store.account.StoreInfoView
import app.store.account.VersionFooterView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Currency
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.appArchitecture.SchemaModel
import app.databinding.CurrencyItemBinding
import app.databinding.CellLanguageBinding
import app.databinding.LogoutBinding
import app.databinding.AccountBinding
import collections.CollectionUtils
import app.callbacks.ItemViewHolder
import app.settings.list.CurrencyViewHolder
import app.settings.list.LanguageViewHolder
import app.settings.list.SettingsListView
import app.di.AppUtils
import utils.LayoutUtils.getColorCompat
import extensions.loadImage
import java.util.Locale

class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks run here through ?.invoke, so an unset one makes that click do nothing; the others
     * are passed to the child views as they are.
     */
    var onGuestLoginClick: (() -> Unit)? = null
    var onLogoutClick: (() -> Unit)? = null
    var onLoyaltyClick: ((String) -> Unit)? = null
    var onStoreItemClick: ((StoreAbout, StoreAbout.ContactType?) -> Unit)? = null
    var onTaxClick: ((StoreAbout) -> Unit)? = null
    var onEAuthCertifClick: ((StoreAbout) -> Unit)? = null
    var onSocialMediaClick: ((StoreAbout) -> Unit)? = null
    var onLanguageClick: (() -> Unit)? = null
    var onCurrencyClick: (() -> Unit)? = null
    /**
     * user supplies the name, avatar and loyalty points for the account header, while isLoggedIn
     * chooses account or guest at position 0 and decides whether the logout row appears.
     */
    var user: User? = null
    var isLoggedIn: Boolean = false
    /**
     * The caller fills these lists. Their sizes decide whether the language and currency rows
     * appear (each needs more than one entry) and where the fixed rows start (at aboutItems.size).
     */
    val currencyItems = arrayListOf<Currency>()
    val languageItems = arrayListOf<SchemaModel.Supported>()
    val aboutItems = arrayListOf<StoreAbout>()

    override fun getItemCount(): Int {
        val currencySection = 1
        val languageSection = 1
        val logoutSection = 1
        val socialMediaSection = 1
        val storeInfoSection = 1
        val footerSize = 1
        val aboutCountSize = aboutItems.size
        // Six fixed rows plus one per about item, so 4 about items give 10 positions, 0 through 9,
        // with the footer last at aboutItems.size + 5.
        return currencySection+languageSection+logoutSection+socialMediaSection+storeInfoSection+footerSize + aboutCountSize
    }

    // Fixed sections follow the about items: language, currency, logout, social, store info, footer
    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order, so positions 0, 1 and 2 keep their header types even when
        // aboutItems.size equals one of them. With 4 about items, position 3 falls to UNKNOWN and
        // positions 4 to 9 are the fixed rows.
        return when (position) {
            0 -> if (isLoggedIn) {
                ProfileViewType.ACCOUNT.ordinal
            } else {
                ProfileViewType.GUEST.ordinal
            }
            1 -> ProfileViewType.LINKS.ordinal
            2 -> ProfileViewType.STORE.ordinal
            aboutItems.size -> {
                // With zero or one language the row becomes an empty UNKNOWN view.
                if (languageItems.size > 1)
                    ProfileViewType.LANGUAGE_SECTION.ordinal
                else
                    ProfileViewType.UNKNOWN.ordinal
            }
            aboutItems.size + 1 -> {
                if (currencyItems.size > 1)
                    ProfileViewType.CURRENCY_SECTION.ordinal
                else
                    ProfileViewType.UNKNOWN.ordinal
            }
            aboutItems.size + 2 -> {
                // Only a logged-in user gets the logout row; guests get an empty view.
                if (isLoggedIn) ProfileViewType.LOGOUT_SECTION.ordinal else ProfileViewType.UNKNOWN.ordinal
            }
            aboutItems.size + 3 -> ProfileViewType.SOCIAL_SECTION.ordinal
            aboutItems.size + 4 -> ProfileViewType.BOTTOM_INFO_SECTION.ordinal
            aboutItems.size + 5 -> ProfileViewType.FOOTER.ordinal
            else -> ProfileViewType.UNKNOWN.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // viewType comes from getItemViewType as an ordinal, so indexing values() maps it back; an
        // int outside the enum range would throw ArrayIndexOutOfBoundsException.
        return when(ProfileViewType.values()[viewType]) {
            ProfileViewType.UNKNOWN -> {
                // UNKNOWN positions get a bare View, so hidden rows still occupy a holder but show
                // no content.
                ItemViewHolder(21, View(context))
            }
            ProfileViewType.GUEST -> {
                ItemViewHolder(GuestHeaderView(context))
            }
            // ACCOUNT, CURRENCY, LOGOUT and LANGUAGE use view-binding holders that the bind step
            // reaches by casting the holder; the other types wrap custom views that it reaches
            // through holder.itemView.
            ProfileViewType.ACCOUNT -> {
                val elements = AccountBinding.inflate(LayoutInflater.from(parent.context))
                AccountViewHolder(elements)
            }
            ProfileViewType.FOOTER -> {
                ItemViewHolder(VersionFooterView(context))
            }
            ProfileViewType.LINKS -> {
                ItemViewHolder(SettingsListView(context))
            }
            ProfileViewType.STORE -> {
                ItemViewHolder(SettingsListView(context))
            }
            ProfileViewType.CURRENCY_SECTION -> {
                val elements = CurrencyItemBinding.inflate(LayoutInflater.from(parent.context))
                CurrencyViewHolder(elements)
            }
            ProfileViewType.LOGOUT_SECTION -> {
                val elements = LogoutBinding.inflate(LayoutInflater.from(parent.context))
                LogoutViewHolder(elements)
            }
            ProfileViewType.LANGUAGE_SECTION -> {
                val elements = CellLanguageBinding.inflate(LayoutInflater.from(parent.context))
                LanguageViewHolder(elements)
            }
            ProfileViewType.SOCIAL_SECTION -> {
                ItemViewHolder(SocialMediaView(context))
            }
            ProfileViewType.BOTTOM_INFO_SECTION -> {
                ItemViewHolder(StoreInfoView(context))
            }
        }
    }

    /**
     * The switch is on position again, not on holder type, and every branch casts with as?, so a
     * holder of another kind is left unbound without an error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Named constants used as when labels for positions 0 and 1.
        val viewId = 0
        val account = 1
        when (position) {
            viewId -> {
                if (isLoggedIn) {
                    (holder as? AccountViewHolder)?.apply {
                        clickListener = onLoyaltyClick
                        // A null user counts as zero points and selects the increase_your_points
                        // text; any positive count selects exchange_points.
                        val loyaltyProgramPoints = user?.loyaltyProgramPoints ?: 0L
                        val loyaltyTitle = if (loyaltyProgramPoints > 0)
                            languageWords.pages.loyaltyProgram["exchange_points"] else languageWords.pages.loyaltyProgram["increase_your_points"]
                        binding.apply {
                            title.setTitle(loyaltyTitle)
                            // The greeting ends in the Arabic comma U+060C when
                            // AppUtils.isArabic() is true and in an ASCII comma otherwise.
                            welcomeText.text = "${languageWords.common.elements["welcome"]}${if (AppUtils.isArabic()) "\u060c" else ","}"
                            pointsText.text = loyaltyProgramPoints.toString()
                            // The loyalty block shows only when appSetting.loyaltyProgram is
                            // exactly true; false or null hide it.
                            loyaltyContainer.visibility =  if (appSetting.loyaltyProgram == true) View.VISIBLE else View.GONE
                            val avatar = user?.avatar
                            if (avatar != null && avatar.startsWith("https://")){
                                ivUserImage.loadImage(avatar)
                            }
                            else {
                                ivUserImage.loadImage(placeholder = R.drawable.ic_guest)
                            }
                            // The name view becomes visible only when a user is set, and shows the
                            // first and last names joined by a space.
                            user?.apply {
                                nameView.visibility = View.VISIBLE
                                nameView.text = String.format("%s %s", firstName, lastName)
                            }
                        }
                    }
                }
                else {
                    (holder.itemView as? GuestHeaderView)?.apply {
                        welcomeView.visibility = View.VISIBLE
                        // A tap anywhere on the guest header forwards to onGuestLoginClick.
                        AppUtils.setClickListener(this) {
                            onGuestLoginClick?.invoke()
                        }
                    }
                }
            }
            else -> {
                when (position) {
                    account -> {
                        (holder.itemView as? SettingsListView)?.apply {
                            // The list is configured only when CollectionUtils.getOrNull finds an
                            // about item at this index. setData receives true here and false at
                            // position 2, and this position also wires onUserItemClick.
                            if (CollectionUtils.getOrNull(position, aboutItems) != null) {
                                argOnItemClick = onStoreItemClick
                                onUserItemClick = onLoyaltyClick
                                setData(true)
                            }
                        }
                    }
                    2 -> {
                        (holder.itemView as? SettingsListView)?.apply {
                            if (CollectionUtils.getOrNull(position, aboutItems) != null) {
                                argOnItemClick = onStoreItemClick
                                setData(false)
                            }
                        }
                    }
                    aboutItems.size -> {
                        if (languageItems.size > 1) {
                            (holder as? LanguageViewHolder)?.apply {
                                onClick = onLanguageClick
                                binding.apply {
                                    // Shows the name of the supported language whose isoCode
                                    // matches supportedSchemas.isoCode, or an empty string when
                                    // none matches.
                                    subtitleView.text = languageItems.find { it.isoCode == supportedSchemas.isoCode }?.name ?: ""
                                    // A different icon glyph is used when the default locale's
                                    // language is ar.
                                    icon.text = if (Locale.getDefault()?.language == "ar") AppUtils.iconText(60005) else AppUtils.iconText(60008)
                                    icon.setTextColor(getColorCompat(R.color.default_text_color, icon))
                                    // The listener reads onClick when the tap happens, so a later
                                    // change to the holder's onClick changes what the tap calls.
                                    root.setOnClickListener { v: View? ->
                                        onClick?.invoke()
                                    }
                                }
                            }
                        }
                    }
                    aboutItems.size + 1 -> {
                        if (currencyItems.size > 1) {
                            (holder as? CurrencyViewHolder)?.apply {
                                onClick = onCurrencyClick
                                binding.apply {
                                    // Compares currencyProvider.currency with each item's code;
                                    // with no match the name is empty. The flag icon is looked up
                                    // by the same code in lowercase.
                                    nameView.text = currencyItems.find { it.code == currencyProvider.currency }?.name ?: ""
                                    actionText.text = if (Locale.getDefault()?.language == "ar") AppUtils.iconText(60005) else AppUtils.iconText(60008)
                                    actionText.setTextColor(getColorCompat(R.color.default_text_color, actionText))
                                    flagImage.setImageResource(AppUtils.getCurrencyIcon(root.context, currencyProvider.currency.lowercase()))
                                    root.setOnClickListener { onClick?.invoke() }
                                }
                            }
                        }
                    }
                    aboutItems.size + 2 -> {
                        if (isLoggedIn) {
                            (holder as? LogoutViewHolder)?.apply {
                                // binding is nullable here, so a holder without one gets no click
                                // listener.
                                binding?.root?.let { root ->
                                    AppUtils.setClickListener(root) {
                                        onLogoutClick?.invoke()
                                    }
                                }
                            }
                        }
                    }
                    aboutItems.size + 3 -> {
                        (holder.itemView as? SocialMediaView)?.apply {
                            // The first about item of type SocialLinks supplies the links. When it
                            // is absent an empty list is passed, so setData runs in every case.
                            var socialLinks = aboutItems.find { it.type == StoreAbout.ContactType.SocialLinks }?.items
                            if (socialLinks == null) socialLinks = arrayListOf()
                            setData(socialLinks)
                            argSocialMediaItemClick = onSocialMediaClick
                        }
                    }
                    aboutItems.size + 4 -> {
                        // setData runs only when a StoreDocuments entry exists with non-null
                        // items; otherwise the view is left without data and without the tax and
                        // certificate callbacks.
                        if (aboutItems.isNotEmpty()){
                            (holder.itemView as? StoreInfoView)?.apply {
                                aboutItems.find { it.type == StoreAbout.ContactType.StoreDocuments }?.apply {
                                    items?.let {
                                        setData(it)
                                        argOnTaxClick = onTaxClick
                                        argOnEAuthCertifClick = onEAuthCertifClick
                                    }
                                }
                            }
                        }
                    }
                    aboutItems.size + 5 -> {
                        // The footer needs no binding
                    }
                    else -> {
                        (holder.itemView as? SettingsListView)?.apply {
                            argOnItemClick = onStoreItemClick
                            setData(false)
                        }
                    }
                }
            }
        }
    }
}
