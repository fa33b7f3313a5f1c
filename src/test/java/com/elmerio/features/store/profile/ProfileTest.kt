package com.elmerio.features.store.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.LoginModel
import com.elmerio.views.PhoneNumberView
import app.di.ApplicationComponentImpl
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppUnderTest
import testsupport.currentTabScreen
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.openInTab
import testsupport.standIn
import testsupport.startStore
import testsupport.waitUntil

/** The profile screen from the settings tab: editing the profile and changing the mobile number, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)
    private lateinit var activity: MainActivity
    private lateinit var token: String
    /** The screen on show: the settings tab's, or the menu host's in the restaurant theme. */
    private var shown: () -> Fragment? = { activity.currentTabScreen() }

    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    /** A new customer (registered at the stand-in with [phone]) opens their profile from the settings tab (from the menu's settings in the [restaurant] theme). */
    private fun openProfile(phone: String, restaurant: Boolean = false): ProfileFragment {
        val body = """"phone": "$phone", "country_code": "966""""
        standIn("POST", "auth/phone/send_verification", null, "{$body}")
        standIn("POST", "auth/phone/verify", null, """{$body, "code": "1234"}""")
        token = standIn("POST", "auth/register", null, """{$body, "code": "1234", "first_name": "Nora", "last_name": "Ali"}""")["data"].asJsonObject["token"].asString
        activity = if (restaurant) startRestaurant() else startStore()
        AppUnderTest.component.provideUserShared().saveLoginModel(LoginModel(LoginModel.Case.Authenticated, token))
        if (restaurant) {
            shown = { activity.menuScreen() }
            waitUntil { (activity.restaurantScreen() as? HostMenuFragment)?.binding?.btnSettings?.isShown == true }
            (activity.restaurantScreen() as HostMenuFragment).binding!!.btnSettings.performClick()
            waitUntil { shown() is SettingsFragment }
            shown()!!.findNavController().navigate(R.id.action_global_profileFragment)
        } else activity.openInTab(R.id.nav_settings, R.id.action_global_profileFragment)
        waitUntil { shown() is ProfileFragment }
        val screen = shown() as ProfileFragment
        waitUntil { screen.binding?.etFirstName?.text?.toString() == "Nora" }
        return screen
    }

    private fun stored() = standIn("GET", "auth/user", token)["data"].asJsonObject

    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** Job: edit birthday, gender and photo - each is picked as the screen offers it and saved with the profile. */
    @Test
    fun birthdayGenderAndPhotoAreSaved() {
        val screen = openProfile("500000081")
        val b = screen.binding!!
        assertEquals(words.pages.profile["birthday"], b.etBirthDate.hint.toString())
        b.etBirthDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        b.tvGender.performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("SelectGenderBottomSheetFragment")?.view != null }
        assertEquals(words.pages.profile["female"], (screen.childFragmentManager.findFragmentByTag("SelectGenderBottomSheetFragment") as DialogFragment).requireView().findViewById<TextView>(R.id.female_check).text.toString())
        (screen.childFragmentManager.findFragmentByTag("SelectGenderBottomSheetFragment") as DialogFragment)
            .requireView().findViewById<TextView>(R.id.female_check).performClick()
        // The gallery is a device: it hands back a picked image's address, as the screen's launcher receives it.
        b.ivEditImage.performClick()
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity.contentResolver).registerInputStream(picked, byteArrayOf(1, 2, 3).inputStream())
        shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        assertEquals(words.common.elements["save"], b.btnSave.text)
        b.btnSave.performClick()
        waitUntil { !stored()["avatar"].isJsonNull }
        assertEquals("1990-01-15", stored()["birthday"].asString)
        assertEquals("female", stored()["gender"].asString)
        assertEquals(words.pages.profile["female"], b.tvGender.text.toString())
    }

    /** A rotation while the gender sheet shows: the app is rebuilt from its saved state, the sheet with it, and carries on. */
    @Test
    fun aRotationWhileTheGenderSheetShows() {
        val screen = openProfile("500000088")
        screen.binding!!.tvGender.performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("SelectGenderBottomSheetFragment")?.view != null }
        activity.recreate()
        waitUntil { activity.isDestroyed }
        val rebuilt = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        waitUntil { rebuilt.currentTabScreen()?.view != null }
        // The rebuilt activity is closed, so that none of its loading outlives this test.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(rebuilt), "controller").close()
    }

    /** Rule: saving without a first name is refused with required_fields and nothing is sent. */
    @Test
    fun aMissingFirstNameIsRefused() {
        val screen = openProfile("500000082")
        assertEquals(words.common.elements["first_name"], screen.binding!!.etFirstName.hint.toString())
        screen.binding!!.etFirstName.text = " "
        assertEquals(words.common.elements["save"], screen.binding!!.btnSave.text)
        screen.binding!!.btnSave.performClick()
        waitUntil { toast() == words.common.messages["required_fields"] }
        assertEquals("Nora", stored()["first_name"].asString)
    }

    private fun typeMobile(screen: ProfileFragment, mobile: String): UpdateUserInfoFragment {
        assertEquals(words.common.elements["mobile"], screen.binding!!.etPhone.hint.toString())
        screen.binding!!.etPhone.performClick()
        waitUntil { shown() is UpdateUserInfoFragment }
        val update = shown() as UpdateUserInfoFragment
        assertEquals(words.common.elements["mobile"], update.requireView().findViewById<PhoneNumberView>(R.id.mobile_input).binding!!.etPhone.hint.toString())
        update.requireView().findViewById<PhoneNumberView>(R.id.mobile_input).binding!!.etPhone.setText(mobile)
        assertEquals(words.mobileApp.strings["send_code"], update.binding!!.verificationButton.text)
        update.requireView().findViewById<android.view.View>(R.id.verification_button).performClick()
        return update
    }

    /** Job: change the mobile - the new number gets a code, and the code typed on the verification screen makes it the customer's; the profile shows it. */
    @Test
    fun aNewMobileIsConfirmedByItsCode() = confirmNewMobile(openProfile("500000083"), "500000084")

    /** The same change from the restaurant menu's settings: the menu host closes the verification too. */
    @Test
    fun aNewMobileIsConfirmedFromTheMenuSettings() = confirmNewMobile(openProfile("500000086", restaurant = true), "500000087")

    private fun confirmNewMobile(profile: ProfileFragment, mobile: String) {
        typeMobile(profile, mobile)
        waitUntil { shown() is VerificationFragment }
        val verification = shown() as VerificationFragment
        verification.binding!!.pinView.setText("1234")
        assertEquals(words.mobileApp.strings["verify"], verification.binding!!.submitButton.text)
        verification.binding!!.submitButton.performClick()
        waitUntil { stored()["mobile"].asString == mobile }
        waitUntil { (shown() as? ProfileFragment)?.binding?.etPhone?.text?.toString() == mobile }
    }

    /** Rule: a number that is not a phone number is refused with incorrect_mobile. */
    @Test
    fun aBadMobileIsRefused() {
        typeMobile(openProfile("500000085"), "abc")
        waitUntil { toast() == words.mobileApp.strings["incorrect_mobile"] }
        assert(shown() is UpdateUserInfoFragment)
    }
}
