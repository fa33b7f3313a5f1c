/*
 * Drives the guest login sheet under Robolectric and checks the cases where a step must refuse to
 * move on. Each test opens the sheet with openSheet, which starts the store host and replays a
 * guest's favourite tap, then reads the live step through the nested navigation hosts with step. A
 * refused input is shown by the step staying the same after settle has let the looper run.
 */
package com.elmerio.features.authentication

import android.widget.EditText
import app.di.ApplicationComponentImpl
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ralbeZa.OnAddOrDeleteFavorites
import com.badrsystems.lahmetak.R
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.login.LoginFragment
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
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.startStore
import testsupport.waitUntil

/** The checks the login sheet's steps make: refused inputs, the 4-digit code, the blocked back press. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    /**
     * Resolved from the component on every access, so asserted labels match whatever language
     * words the app loaded.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)
    private lateinit var activity: MainActivity
    private val mainHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment
    /**
     * Walks two hosts: the main host's primary fragment must be the HostLoginFragment, and the
     * primary fragment of its nav_host_login host is the current step; any failed cast while the
     * sheet is not up gives null, so waitUntil polls can simply retry.
     */
    private val step: Fragment?
        get() = runCatching {
            val sheet = mainHost.childFragmentManager.primaryNavigationFragment as HostLoginFragment
            (sheet.childFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
        }.getOrNull()

    private fun openSheet(): LoginFragment {
        activity = startStore()
        val store = mainHost.childFragmentManager.primaryNavigationFragment as RalbeZaFragment
        // As a guest, an add-to-favourites tap on product 1 makes the store's action handler open
        // the login sheet instead of saving the favourite.
        handleAction(OnAddOrDeleteFavorites(1, true), store)
        // A non-null binding means the step's view has been created and its inputs can be used.
        waitUntil { (step as? LoginFragment)?.binding != null }
        return step as LoginFragment
    }

    /** Runs the main looper a little longer, for answers that should change nothing. */
    private fun settle() = runCatching { waitUntil(2) { false } }

    @Test
    fun aMalformedEmailIsRefused() {
        val login = openSheet().binding!!
        // Tab 1 is the email form (its field is et_email); the address has no domain part.
        login.tlLogin.getTabAt(1)!!.select()
        login.emailInput.findViewById<EditText>(R.id.et_email).setText("sara@")
        login.btnLogin.performClick()
        settle()
        // Still on LoginFragment means the click did not move on to verification.
        assertTrue(step is LoginFragment)
    }

    @Test
    fun theCodeIsSubmittedAtFourDigitsAndAWrongOneIsRefused() {
        val login = openSheet().binding!!
        login.phoneInput.binding!!.etPhone.setText("500000001")
        login.btnLogin.performClick()
        waitUntil { (step as? VerificationFragment)?.binding != null }
        val verification = (step as VerificationFragment).binding!!
        // Three digits keep submit disabled; the fourth digit enables it, so the code length is
        // checked before any request.
        verification.pinView.setText("000")
        assertFalse(verification.submitButton.isEnabled)
        verification.pinView.setText("0000")
        assertTrue(verification.submitButton.isEnabled)
        assertEquals(words.mobileApp.strings["verify"], verification.submitButton.text)
        // The code "0000" is not the accepted one, so after settling the step stays on
        // verification and no session is saved.
        verification.submitButton.performClick()
        settle()
        assertTrue(step is VerificationFragment)
        assertFalse(UserSession(activity).isLoggedIn())
    }

    @Test
    fun backDoesNotLeaveTheSheetOnceTheIntroWasSeen() {
        openSheet()
        // Back is sent while the sheet is open; the main navigation must still be on the sheet's
        // destination afterwards.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.hostLoginSheetFragment, activity.findNavController(R.id.nav_host_activity).currentDestination?.id)
    }
}
