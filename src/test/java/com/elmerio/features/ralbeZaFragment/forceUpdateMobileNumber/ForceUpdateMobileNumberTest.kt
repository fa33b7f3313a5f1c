/*
 * Signs a customer in by e-mail only, through the test API, saves the login in the app and
 * restarts through the splash, which must route to the force-update mobile sheet. The test fills
 * the phone field, sends the code, and enters the PIN once its view shows. It then expects the
 * store host again and the new mobile number saved on the account. Hints and button texts are
 * checked against the language words from the app component.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.view.View
import androidx.navigation.findNavController
import app.di.ApplicationComponentImpl
import com.badrsystems.lahmetak.R
import com.elmerio.models.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** Job: force update of the mobile number - a customer without one is asked for it when the store opens, and confirms it by code. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateMobileNumberTest {
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    @Test
    fun aCustomerWithoutAMobileGivesOneAndConfirmsIt() {
        // Omar signed up by e-mail before the store asked for mobiles.
        standIn("POST", "auth/email/send_verification", null, """{"email": "omar@example.com"}""")
        // The token is read from data.token in the verify reply. The same code, 1234, is entered
        // as the PIN later.
        val token = standIn("POST", "auth/email/verify", null, """{"email": "omar@example.com", "code": "1234"}""")["data"].asJsonObject["token"].asString
        val activity = startStore()
        // The login is saved after the store starts, so the first start runs as a guest and only
        // the splash route below sees the signed-in customer.
        AppUnderTest.component.provideUserShared().saveLoginModel(LoginModel(LoginModel.Case.Authenticated, token))
        // After a sign-in the app restarts from the splash, as the settings screen does.
        val nav = activity.findNavController(R.id.nav_host_activity)
        nav.navigate(R.id.action_ralbeZaFragment_to_splashFragment)
        waitUntil { nav.currentDestination?.id == R.id.forceUpdateMobileNumberSheetFragment }
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager
            .fragments.filterIsInstance<ForceUpdateMobileNumberSheetFragment>().single()
        val binding = sheet.binding!!
        assertEquals(words.common.elements["mobile"], binding.phoneInput.binding!!.etPhone.hint.toString())
        binding.phoneInput.binding!!.etPhone.setText("500000055")
        assertEquals(words.mobileApp.strings["send_code"], binding.submitButton.text)
        binding.submitButton.performClick()
        waitUntil { binding.pinView.visibility == View.VISIBLE }
        binding.pinView.setText("1234")
        // Entering the PIN alone returns to the store host; no confirm tap is made.
        waitUntil { nav.currentDestination?.id == R.id.ralbeZaFragment }
        assertEquals("500000055", standIn("GET", "auth/user", token)["data"].asJsonObject["mobile"].asString)
    }
}
