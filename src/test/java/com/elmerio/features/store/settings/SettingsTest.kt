/*
 * Robolectric tests that walk the settings tab as a user would. openSettings starts the store,
 * optionally signs in, records every destination of the activity's nav controller into visited,
 * and selects the settings tab. Views are located through find, which lays out the activity window
 * and every open dialog-fragment window at screen size and searches their shown views, so sheets
 * are reachable too. settingsNav reaches the tab's own nested nav controller, and call talks to
 * StoreApiStandIn directly over HTTP to prepare or verify server state. A restart is detected by
 * splashFragment showing up in visited.
 */
package com.elmerio.features.store.settings

import android.content.Intent
import android.view.View
import app.store.account.StoreInfoView
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.store.account.SocialMediaView
import app.viewClickListeners.ProfileAdapter
import app.viewClickListeners.ProfileViewType
import com.elmerio.models.Currency
import data.storage.LanguagePrefs
import data.storage.ScopePrefs
import com.elmerio.models.StoreScope
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.di.ApplicationComponentImpl
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioButtonView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.elmerio.models.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import testsupport.AppUnderTest
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil

/** The settings tab as a user reaches it from the start: its rows and where each leads, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so the words are read only when needed, after
     * startStore has created AppUnderTest.component.
     */
    private val words: LanguageWords get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    private lateinit var activity: MainActivity
    /**
     * Destination ids of the activity-level nav controller in the order they were reached. Tests
     * look for splashFragment here to detect a restart even after the app has moved on from it.
     */
    private val visited = mutableListOf<Int>()

    /** Starts the app, then (after [signingIn], as a user signs in once the store shows) opens the settings tab. */
    private fun openSettings(signingIn: () -> Unit = {}) {
        placeholderFirebase()
        activity = startStore()
        // The sign-in runs before the listener is added, so any navigation it causes is not
        // recorded in visited.
        signingIn()
        activity.findNavController(R.id.nav_host_activity).addOnDestinationChangedListener { _, d, _ -> visited += d.id }
        (find { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.nav_settings
        // The tab is ready only once its nested nav host has reached settingsFragment.
        waitUntil { settingsNav()?.currentDestination?.id == R.id.settingsFragment }
    }

    /**
     * Returns null until the store host has a primary navigation fragment. Inside that fragment,
     * the settings NavHostFragment is picked by its graph id among the nav hosts there.
     */
    private fun settingsNav(): NavController? {
        val store = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)
            ?.childFragmentManager?.primaryNavigationFragment ?: return null
        return store.childFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstOrNull { it.navController.graph.id == R.id.nav_settings }?.navController
    }

    /**
     * Depth-first, parent before children, over the whole tree under root; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun all(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Lays the window out at the test device's screen size (so lists make the rows on screen) and finds the first view that [match]es, also in open sheets. */
    private fun find(match: (View) -> Boolean): View? {
        // Fragments are gathered recursively through child managers, so dialog fragments opened
        // inside nested hosts are found. Each one contributes its dialog window's decor view.
        val roots = listOf(activity.window.decorView) + allFragments(activity.supportFragmentManager.fragments)
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        val (w, h) = activity.resources.displayMetrics.run { widthPixels to heightPixels }
        // Every call re-measures and lays out all roots. This is why other helpers call find {
        // false } just to refresh layout.
        roots.forEach { it.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)); it.layout(0, 0, w, h) }
        // isShown drops views that are hidden themselves or through an ancestor. The first match
        // wins, searching the main window before dialogs.
        return roots.flatMap { all(it) }.firstOrNull { it.isShown && match(it) }
    }

    private fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** Clicks the row that shows [text] (the nearest clickable view around it). */
    private fun tapRow(text: String?) {
        // If the label never appears, the timeout is rethrown as an AssertionError listing every
        // shown text. A null label never matches, so it always ends there.
        runCatching { waitUntil { find { it is TextView && it.text.toString() == text } != null } }.onFailure {
            throw AssertionError("no row '$text' among " + all().filter { v -> v.isShown && v is TextView }.map { v -> (v as TextView).text }, it)
        }
        var v: View? = find { it is TextView && it.text.toString() == text }
        // Climbs parents until one has a click listener. If none has one, v ends up null and the
        // !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Fails if no shown view has the id or that view is not a TextView.
     */
    private fun text(id: Int) = (find { it.id == id } as TextView).text.toString()

    @Test
    fun theProfileRowOpensTheSignedInUsersProfile() {
        openSettings { signIn() }
        tapRow(words.common.titles["profile"]?.toString())
        waitUntil { settingsNav()?.currentDestination?.id == R.id.profileFragment }
        // The email field fills only once the profile has loaded from the server, so the name
        // fields are checked after that.
        waitUntil { find { it.id == R.id.et_email && (it as TextView).text.toString() == "sara@example.com" } != null }
        assertEquals("Alharbi", text(R.id.et_last_name))
        assertTrue(text(R.id.et_first_name).startsWith("Sara"))
    }

    /** Sara's record as the stand-in holds it (GET auth/user with her [token]). */
    private fun storedUser(token: String?): String = call("GET", "auth/user", token = token).second

    @Test
    fun savingTheProfileStoresTheNewName() {
        // Set inside the openSettings lambda, so the token is known before the tab opens.
        var token: String? = null
        openSettings { token = signIn().token }
        tapRow(words.common.titles["profile"]?.toString())
        waitUntil { find { it.id == R.id.et_email && (it as TextView).text.toString() == "sara@example.com" } != null }
        assertEquals(words.common.elements["first_name"], (find { it.id == R.id.et_first_name } as TextView).hint.toString())
        (find { it.id == R.id.et_first_name } as TextView).text = "Sarah"
        assertEquals(words.common.elements["save"], (find { it.id == R.id.btn_save } as ElmerioButtonView).text)
        find { it.id == R.id.btn_save }!!.performClick()
        // Polls GET auth/user until the stored JSON contains the new name as a quoted string. This
        // shows the save reached the server, not just the screen.
        waitUntil { storedUser(token).contains("\"Sarah\"") }
    }

    /** Answer of the stand-in to [method] [path] with a JSON [body], as Sara's app or a new customer's would send it. */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> =
        (URL(StoreApiStandIn.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            // The Authorization header is added only when a token is given, so the registration
            // calls go out without one.
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            // doOutput and the JSON content type are set only when there is a body; GET requests
            // send none.
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading responseCode sends the request. HttpURLConnection throws from inputStream on
            // status 400 and up, so those read errorStream instead, and a missing stream gives an
            // empty body.
            responseCode to ((if (responseCode < 400) inputStream else errorStream)?.bufferedReader()?.readText() ?: "")
        }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        // A new customer (registered at the stand-in) deletes their account, so Sara stays for the other tests.
        val phone = "\"phone\": \"500000099\", \"country_code\": \"966\""
        // The phone flow runs in order: send a code, verify it, then register with the same phone
        // and code. The new token is read from data.token in the register reply.
        call("POST", "auth/phone/send_verification", "{$phone}")
        call("POST", "auth/phone/verify", "{$phone, \"code\": \"1234\"}")
        val registered = call("POST", "auth/register", "{$phone, \"code\": \"1234\", \"first_name\": \"Nora\", \"last_name\": \"Ali\"}").second
        val token = JsonParser.parseString(registered).asJsonObject["data"].asJsonObject["token"].asString
        // Saving an Authenticated LoginModel with that token signs the app in as the new customer
        // without the UI sign-in.
        openSettings { AppUnderTest.component.provideUserShared().saveLoginModel(LoginModel(LoginModel.Case.Authenticated, token)) }
        tapRow(words.common.titles["profile"]?.toString())
        waitUntil { find { it.id == R.id.et_first_name && (it as TextView).text.toString() == "Nora" } != null }
        assertEquals(words.pages.customers["delete_customer"], (find { it.id == R.id.btn_delete_account } as ElmerioButtonView).text)
        find { it.id == R.id.btn_delete_account }!!.performClick()
        // The confirm button sits in a dialog, which find reaches through the dialog fragments'
        // windows.
        waitUntil { find { it.id == R.id.tv_confirm } != null }
        find { it.id == R.id.tv_confirm }!!.performClick()
        // After deletion the app restarts at the splash and clears the local login. The server
        // then answers the old token with 401.
        waitUntil { R.id.splashFragment in visited }
        assertFalse(AppUnderTest.component.provideUserShared().isLoggedIn())
        assertEquals(401, call("GET", "auth/user", token = token).first)
    }

    @Test
    fun changingTheEmailAsksForItsCode() {
        openSettings { signIn() }
        tapRow(words.common.titles["profile"]?.toString())
        // Any non-empty email means the profile has loaded, so tapping the field now opens the
        // real edit flow.
        waitUntil { find { it.id == R.id.et_email && (it as TextView).text.isNotEmpty() } != null }
        assertEquals(words.common.elements["email"], (find { it.id == R.id.et_email } as TextView).hint.toString())
        // Tapping the email field navigates to updateUserInfoFragment rather than editing in
        // place.
        find { it.id == R.id.et_email }!!.performClick()
        waitUntil { settingsNav()?.currentDestination?.id == R.id.updateUserInfoFragment }
        // The new-email field is taken as the first EditText under change_email_container, not by
        // its own id.
        assertEquals(words.common.elements["email"], (all(find { it.id == R.id.change_email_container }!!).first { it is EditText } as EditText).hint.toString())
        (all(find { it.id == R.id.change_email_container }!!).first { it is EditText } as EditText).setText("sara.new@example.com")
        assertEquals(words.mobileApp.strings["send_code"], (find { it.id == R.id.verification_button } as ElmerioButtonView).text)
        find { it.id == R.id.verification_button }!!.performClick()
        // The test ends on verificationFragment and enters no code.
        waitUntil { settingsNav()?.currentDestination?.id == R.id.verificationFragment }
    }

    /** The settings list's row of [type] (scrolled to), once the store's about entries have come. */
    private fun section(type: ProfileViewType): View {
        // More than three aboutItems is taken as the sign that the store's about entries have
        // arrived.
        waitUntil { (find { it is RecyclerView && it.adapter is ProfileAdapter } as RecyclerView?)?.let { (it.adapter as ProfileAdapter).aboutItems.size > 3 } == true }
        val list = find { it is RecyclerView && it.adapter is ProfileAdapter } as RecyclerView
        // Picks the first position whose view type equals the enum's ordinal, so the adapter's
        // view types must follow ProfileViewType's declaration order. first throws if no such row
        // exists.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == type.ordinal }
        list.scrollToPosition(position)
        // find { false } matches nothing; it is called only for its relayout, which binds the row
        // that was scrolled to.
        waitUntil { find { false }; list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Job: change language - the language row's sheet saves the choice and the app restarts at the splash in it. */
    @Test
    fun choosingEnglishRestartsInEnglish() {
        openSettings()
        section(ProfileViewType.LANGUAGE_SECTION).performClick()
        waitUntil { find { it is RadioButton && it.text == "English" } != null }
        find { it is RadioButton && it.text == "English" }!!.performClick()
        assertEquals(words.pages.loyaltyProgram["confirm"], (find { it.id == R.id.confirm_button } as ElmerioButtonView).text)
        find { it.id == R.id.confirm_button }!!.performClick()
        // Confirming restarts the app; the splash appearing in visited marks that restart.
        waitUntil { R.id.splashFragment in visited }
        // The saved choice is read back from LanguagePrefs, whose iso code must now be "en".
        assertEquals("en", LanguagePrefs(activity).getLanguage().isoCode)
        waitUntil { java.util.Locale.getDefault().language == "en" } // the splash applies its locale
    }

    /** Job: change currency - the currency row's sheet stores the chosen currency and the app restarts at the splash. */
    @Test
    fun choosingDollarsRestartsInDollars() {
        openSettings()
        section(ProfileViewType.CURRENCY_SECTION).performClick()
        // Currency radio buttons carry their Currency in the view tag, so the USD button is
        // matched by its code rather than its label.
        waitUntil { find { it is RadioButton && (it.tag as? Currency)?.code == "USD" } != null }
        find { it is RadioButton && (it.tag as? Currency)?.code == "USD" }!!.performClick()
        // No confirm button is tapped here; picking the radio button alone is expected to lead to
        // the splash.
        waitUntil { R.id.splashFragment in visited }
        // The choice is stored under current_currency in the default shared preferences.
        assertEquals("USD", PreferenceManager.getDefaultSharedPreferences(activity).getString("current_currency", null))
    }

    /** Job: log out - the logout row signs Sara out and restarts at the splash. */
    @Test
    fun theLogoutRowSignsOut() {
        openSettings { signIn() }
        section(ProfileViewType.LOGOUT_SECTION).performClick()
        waitUntil { R.id.splashFragment in visited }
        // After the restart the local login state must be cleared.
        assertFalse(AppUnderTest.component.provideUserShared().isLoggedIn())
    }

    /** Job: the signed-in header's points action opens the loyalty program. */
    @Test
    fun theHeadersPointsActionOpensTheLoyaltyProgram() {
        openSettings { signIn() }
        // The ACCOUNT row's action must read the loyalty_program title before it is tapped.
        assertEquals(words.common.titles["loyalty_program"], section(ProfileViewType.ACCOUNT).findViewById<TextView>(R.id.action).text.toString())
        section(ProfileViewType.ACCOUNT).findViewById<View>(R.id.action).performClick()
        waitUntil { settingsNav()?.currentDestination?.id == R.id.loyaltyProgramFragment }
    }

    /** Job: guest sign-in - a guest's header row opens the sign-in sheet; signed in, the app restarts and the header shows her. */
    @Test
    fun theGuestRowSignsInAndTheHeaderShowsTheCustomerAfterTheRestart() {
        // Saving a scope first keeps the store host from opening its scope sheet over the sign-in
        // sheet.
        ScopePrefs(RuntimeEnvironment.getApplication()).saveScope(StoreScope(id = 1, name = "الرياض")) // chosen before
        openSettings()
        section(ProfileViewType.GUEST).performClick()
        // The sign-in sheet is a destination of the activity's nav controller, not of the settings
        // tab's.
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }
        assertEquals(words.common.elements["mobile"], (find { it.id == R.id.et_phone } as EditText).hint.toString())
        (find { it.id == R.id.et_phone } as EditText).setText("500000001")
        assertEquals(words.blocks.header["login"], (find { it.id == R.id.btn_login } as ElmerioButtonView).text)
        find { it.id == R.id.btn_login }!!.performClick()
        // The pin field appears only after the phone number is sent.
        waitUntil { find { it.id == R.id.pin_view } != null }
        (find { it.id == R.id.pin_view } as EditText).setText("1234")
        find { it.id == R.id.submit_button }!!.performClick()
        // Passes a larger limit to waitUntil, because the restart must both have visited the
        // splash and reached ralbeZaFragment.
        waitUntil(20) { R.id.splashFragment in visited && activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.ralbeZaFragment }
        assertTrue(AppUnderTest.component.provideUserShared().isLoggedIn())
        (find { it is BottomNavigationView } as BottomNavigationView).selectedItemId = R.id.nav_settings
        // section is looked up again on every poll, since the restart rebuilt the list.
        waitUntil { all(section(ProfileViewType.ACCOUNT)).any { it is TextView && it.text.contains("Sara") } }
    }

    /** Job: social links - tapping the store's first social link opens it. */
    @Test
    fun aSocialLinkOpensInTheBrowser() {
        openSettings()
        // The social section's first child is the list of link icons.
        val icons = (section(ProfileViewType.SOCIAL_SECTION) as SocialMediaView).getChildAt(0) as RecyclerView
        // find { false } relays out the windows so the icon rows get created.
        waitUntil { find { false }; icons.childCount > 0 }
        icons.getChildAt(0).findViewById<View>(R.id.icon_view).performClick()
        // Tapping an icon starts an activity whose data is the link. The shadow's
        // nextStartedActivity reads that intent without opening anything.
        assertEquals("https://instagram.com/lahmetak", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Job: share the app (its link, the store's address + "/app") and rate it (its store page). */
    @Test
    fun shareAndRateTheApp() {
        openSettings()
        tapRow(words.common.elements["share"]?.toString())
        // Share starts a chooser, so the share intent itself is the chooser's EXTRA_INTENT. Its
        // text is StoreApiStandIn.url followed by "app".
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(StoreApiStandIn.url + "app", shared.getStringExtra(Intent.EXTRA_TEXT))
        tapRow(words.mobileApp.strings["rate_us"]?.toString())
        // Rate us starts the market details URI built from the app's package name.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Job: store info - the tax number shows and opens its certificate; the business centre badge opens its page. */
    @Test
    fun storeInfoShowsTheTaxNumberAndOpensTheDocuments() {
        openSettings()
        val info = section(ProfileViewType.BOTTOM_INFO_SECTION) as StoreInfoView
        // The tax label and the tax number are joined by a single space.
        assertEquals(words.common.elements["tax_number"].toString() + " 300000000000003", info.taxText.text.toString())
        info.taxText.performClick()
        // Tapping the tax text opens the certificate image served under StoreApiStandIn.url.
        assertEquals(StoreApiStandIn.url + "images/tax-certificate.png", shadowOf(activity).nextStartedActivity.data.toString())
        info.saudiBusinessCenterView.performClick()
        assertEquals("https://eauthenticate.saudibusiness.gov.sa/certificate-details/0000000000", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Job: contact us - the contact row's sheet lists the store's contact links and opens the one picked. */
    @Test
    fun contactUsOpensTheChosenLink() {
        openSettings()
        // The contact row is found by the footer "social" label inside the STORE section, then
        // climbed to its clickable parent.
        var row: View? = all(section(ProfileViewType.STORE)).first { it is TextView && it.text.toString() == words.blocks.footer["social"]?.toString() }
        // This climb casts each parent straight to View and stops at the first one with a click
        // listener.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The contact options appear in a sheet, which tapRow reaches through find's dialog roots;
        // tapping an option starts its link.
        tapRow("WhatsApp")
        assertEquals("https://wa.me/966500000010", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
