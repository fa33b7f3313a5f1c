/*
 * Walks the login sheet end to end against the store API at StoreApiStandIn.url: sending a code by
 * mobile or email, verifying it, registering a new number, resending by SMS, provider sign-in
 * pages and the forced sign-in web page. openSheet reaches the sheet from the store host,
 * sendCodeToMobile and submit build on it, and sheet and step re-read the nested navigation on
 * every access, so they always reflect the live fragments. The test that changes the server's
 * sign-in settings restores them in a finally block, so later tests see the default.
 */
package com.elmerio.features.authentication

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.di.ApplicationComponentImpl
import app.ralbeZa.OnAddOrDeleteFavorites
import com.badrsystems.lahmetak.R
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import data.storage.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ralbeza.handleAction
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import testsupport.AppUnderTest
import testsupport.StoreApiStandIn
import testsupport.startStore
import testsupport.waitUntil

/**
 * The login sheet as a guest reaches it from the store host (its action handler answers a guest's
 * favourite tap with the sheet), against the stand-in: code 1234, Sara is 966 500000001.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSheetTest {
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)
    private lateinit var activity: MainActivity
    /**
     * The sheet counts as closed once this controller's current destination is back at
     * ralbeZaFragment.
     */
    private val mainNav get() = activity.findNavController(R.id.nav_host_activity)
    private val mainHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment
    private val sheet get() = mainHost.childFragmentManager.primaryNavigationFragment as HostLoginFragment
    /**
     * Null while the sheet is not attached or any cast fails, which lets waitUntil keep polling.
     */
    private val step: Fragment?
        get() = runCatching {
            (sheet.childFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
        }.getOrNull()

    /** The number the resend countdown shows. */
    private fun countdown(verification: VerificationFragment) =
        verification.binding!!.subtitleView.text.toString().substringAfterLast(' ').toInt()

    /** The store host, then a guest's favourite tap on a product, which opens the login sheet. */
    private fun openSheet(): LoginFragment {
        activity = startStore()
        val store = mainHost.childFragmentManager.primaryNavigationFragment as RalbeZaFragment
        // A guest's add-to-favourites tap on product 1, which the store's handler answers by
        // opening the sheet.
        handleAction(OnAddOrDeleteFavorites(1, true), store)
        waitUntil { (step as? LoginFragment)?.binding != null }
        return step as LoginFragment
    }

    private fun sendCodeToMobile(mobile: String): VerificationFragment {
        val login = openSheet().binding!!
        // Hint and label are checked before typing, so a missing language key fails here rather
        // than as a later wrong screen.
        assertEquals(words.common.elements["mobile"], login.phoneInput.binding!!.etPhone.hint.toString())
        login.phoneInput.binding!!.etPhone.setText(mobile)
        assertEquals(words.blocks.header["login"], login.btnLogin.text)
        // With a mobile number typed, login sends the code and the sheet moves on to
        // VerificationFragment.
        login.btnLogin.performClick()
        waitUntil { (step as? VerificationFragment)?.binding != null }
        return step as VerificationFragment
    }

    /**
     * Fills the pin, checks the submit label, then submits; a four-digit code is what enables the
     * button.
     */
    private fun VerificationFragment.submit(code: String) {
        binding!!.pinView.setText(code)
        assertEquals(words.mobileApp.strings["verify"], binding!!.submitButton.text)
        binding!!.submitButton.performClick()
    }

    /** Sign in with email: the schema allows mobile too, so both tabs show; the code goes to the email. */
    @Test
    fun signingInByEmailSendsTheCodeAndOpensTheVerification() {
        val login = openSheet().binding!!
        // Two tabs because the schema allows both mobile and email sign-in.
        assertEquals(2, login.tlLogin.tabCount)
        login.tlLogin.getTabAt(1)!!.select()
        assertEquals(words.common.elements["email"], login.emailInput.findViewById<android.widget.EditText>(R.id.et_email).hint.toString())
        login.emailInput.findViewById<android.widget.EditText>(R.id.et_email).setText("sara@example.com")
        assertEquals(words.blocks.header["login"], login.btnLogin.text)
        login.btnLogin.performClick()
        waitUntil { (step as? VerificationFragment)?.binding != null }
        val verification = (step as VerificationFragment).binding!!
        // For an email code the second text is shown and the first, the SMS resend entry, is
        // hidden.
        assertTrue(verification.secondTextView.isShown)
        assertFalse(verification.firstTextView.isShown)
    }

    /** A known customer's right code signs in; the sheet closes back to the store host with the result. */
    @Test
    fun theRightCodeSignsInAndGoesBackWithTheResult() {
        var result = false
        val verification = sendCodeToMobile("500000001")
        // Registered before submitting, on the activity's fragment manager with the activity as
        // lifecycle owner, so the "user_login_successful" result posted on closing is caught.
        activity.supportFragmentManager.setFragmentResultListener("user_login_successful", activity) { _, _ -> result = true }
        verification.submit("1234")
        // The sheet has closed once the main navigation is back on the store host.
        waitUntil { mainNav.currentDestination?.id == R.id.ralbeZaFragment }
        assertTrue(UserSession(activity).isLoggedIn())
        assertTrue(result)
    }

    /** Resending by SMS restarts the one-minute countdown. */
    @Test
    fun resendingTheCodeRestartsTheCountdown() {
        val verification = sendCodeToMobile("500000001")
        // Advances the main looper 30 seconds of virtual time; a one-minute countdown then reads
        // about 30, and the 25..35 window absorbs tick timing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        assertTrue(countdown(verification) in 25..35)
        assertEquals(words.mobileApp.strings["resend_by_sms"], verification.binding!!.firstTextView.title.toString())
        // firstTextView is the resend-by-SMS entry; a reading of 55 or more shows the countdown
        // went back to near a minute.
        verification.binding!!.firstTextView.performClick()
        waitUntil { countdown(verification) >= 55 }
    }

    /** A new customer goes on from the code to registration, which signs them in and closes the sheet. */
    @Test
    fun aNewCustomerRegistersAndIsSignedIn() {
        // A random seven-digit suffix after "55" gives a nine-digit number the server has not
        // seen, for example 1234567 gives "551234567", so the right code leads to registration
        // instead of a sign-in.
        val mobile = "55" + (1_000_000..9_999_999).random()
        sendCodeToMobile(mobile).submit("1234")
        waitUntil { (step as? RegisterNewUserFragment)?.binding != null }
        val register = (step as RegisterNewUserFragment).binding!!
        // The mobile line on the registration form stays hidden.
        assertFalse(register.tvAuthMobile.isShown)
        assertEquals(words.common.elements["first_name"], register.etFirstName.hint.toString())
        register.etFirstName.setText("Nora")
        assertEquals(words.common.elements["last_name"], register.etLastName.hint.toString())
        register.etLastName.setText("Saleh")
        assertEquals(words.mobileApp.strings["register"], register.submitButton.text)
        register.submitButton.performClick()
        waitUntil { mainNav.currentDestination?.id == R.id.ralbeZaFragment }
        // The saved login model must hold the typed first name and the random mobile.
        val login = UserSession(activity).getLoginModel()!!
        assertEquals("Nora" to mobile, login.firstName to login.mobile)
    }

    /** Where the store forces sign-in, the splash opens the sheet, whose credentials button opens the store's web page. */
    @Test
    fun forcedSignInOffersTheStoreWebPage() {
        // Forced sign-in is switched on at the server before any activity starts, so the splash
        // reads it.
        standInAuth("""{"forced": true}""")
        try {
            // Marks the intro as seen, committed synchronously, so the splash goes to the sheet
            // rather than the intro.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_open_intro_images", true).commit()
            // A fresh activity built directly, because startStore would skip the splash path under
            // test.
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil { (step as? LoginFragment)?.binding != null }
            val login = (step as LoginFragment).binding!!
            assertTrue(login.btnLoginWithAuthCredentials.isShown)
            assertEquals(words.mobileApp.strings["login_with_credentials"], login.btnLoginWithAuthCredentials.text)
            login.btnLoginWithAuthCredentials.performClick()
            waitUntil { (step as? RegistrationWebViewFragment)?.binding != null }
            val page = (step as RegistrationWebViewFragment).binding!!.webView as WebView
            // lastLoadedUrl comes from Robolectric's WebView shadow, which records the url instead
            // of loading it.
            assertEquals(StoreApiStandIn.url + "login?form=registration", shadowOf(page).lastLoadedUrl)
        } finally {
            // Always restores the default so later tests do not start under forced sign-in.
            standInAuth("""{"forced": false}""")
        }
    }

    /** Sets the stand-in store's sign-in settings (its test-only route). */
    private fun standInAuth(json: String) {
        // Posts the JSON body to the test-only route; check throws IllegalStateException unless
        // the answer is 200.
        val connection = URL(StoreApiStandIn.url + "_test/auth").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // use closes the output stream once the bytes are written.
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
    }

    /** Each provider the schema lists has a button, which opens its sign-in page (the stand-in's: not signed in). */
    @Test
    fun aProviderButtonOpensItsSignInPage() {
        val login = openSheet().binding!!
        // Both provider buttons listed by the schema are visible.
        assertTrue(login.btnLoginWithApple.isShown && login.btnLoginWithFacebook.isShown)
        assertEquals(words.mobileApp.strings["google"], login.btnLoginWithGoogle.contentDescription.toString())
        // The Google button opens LoginBySocialFragment, whose web view loads the provider's path
        // on the store API.
        login.btnLoginWithGoogle.performClick()
        waitUntil { (step as? LoginBySocialFragment)?.binding != null }
        val page = (step as LoginBySocialFragment).binding!!.webView as WebView
        assertEquals(StoreApiStandIn.url + "auth/social-login/google", shadowOf(page).lastLoadedUrl)
        // Opening the provider page alone does not sign anyone in.
        assertFalse(UserSession(activity).isLoggedIn())
    }
}
