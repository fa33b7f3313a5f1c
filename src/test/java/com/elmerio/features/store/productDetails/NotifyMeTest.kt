/*
 * Checks asking to be notified when out-of-stock product 104 returns. notifyMeButton grants the
 * notification permission, confirms the add-to-cart area is hidden and checks the button label. A
 * guest's tap must end in an error alert, while a signed-in customer's tap must succeed through
 * their account email. The sheet test opens the notify-me sheet directly through
 * ProductAvailabilityCallback. It expects an incomplete email to be refused with a toast before a
 * complete one is accepted.
 */
package com.elmerio.features.store.productDetails

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.ApplicationComponentImpl
import app.product.details.ProductAvailabilityCallback
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.network.AlertError
import app.network.AlertSuccess
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppUnderTest
import testsupport.signIn
import testsupport.waitUntil
import testsupport.awaitEvent

/** Asking to be told when an out-of-stock product is back: the notify-me button (a guest without contacts is refused, a signed-in customer is told by email) and the notify-me sheet, which checks the email first. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeTest {
    /**
     * A getter, so the words come from the current AppUnderTest component on each read.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    private fun notifyMeButton(screen: ProductDetailsFragment): View {
        // Granted before any tap, so the request does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A hidden add-to-cart area shows that product 104 is out of stock, which is when the
        // notify-me button applies.
        assertFalse(screen.binding!!.containerAddToCart.isShown)
        val button = screen.requireView().findViewById<ElmerioTextWithIconView>(R.id.btn_notify_me)
        assertEquals(words.pages.products["notify_availability"], button.title.toString())
        return button
    }

    @Test
    fun aGuestWithoutContactDetailsIsRefused() {
        // Opened without sign-in, so there is no email or number to send.
        val screen = openProduct(104)
        val button = notifyMeButton(screen)
        val answer = screen.viewModel.awaitEvent({ button.performClick() }) { it is AlertSuccess || it is AlertError }
        assertEquals("Give an email or a mobile number", (answer as AlertError).error?.message)
    }

    @Test
    fun aSignedInCustomerIsToldWithTheirEmail() {
        // The block signs in before the product opens, so the tap can use the account's email.
        val screen = openProduct(104) { signIn() }
        val button = notifyMeButton(screen)
        val answer = screen.viewModel.awaitEvent({ button.performClick() }) { it is AlertSuccess || it is AlertError }
        assertEquals("We'll let you know when it is back", (answer as AlertSuccess).message)
    }

    @Test
    fun theSheetRefusesABadEmailThenSends() {
        val screen = openProduct(104)
        // Invokes the availability callback with email only and no SMS, which opens the sheet
        // without going through the button.
        ProductAvailabilityCallback(screen).invoke(104, Product.AvailabilityNotify(email = true, sms = false))
        // The sheet is added to the details screen's grandparent fragment, so that fragment's
        // child manager is searched.
        val host = screen.requireParentFragment().requireParentFragment()
        waitUntil { host.childFragmentManager.findFragmentByTag("NotifyMeSheetFragment")?.view != null }
        val sheet = host.childFragmentManager.findFragmentByTag("NotifyMeSheetFragment") as NotifyMeSheetFragment
        val email = sheet.requireView().findViewById<EditText>(R.id.et_email)
        // An address with nothing after "@".
        email.setText("sara@")
        sheet.binding!!.submitButton.performClick()
        // The refusal shows as a toast carrying the incorrect_email word, with no server event.
        waitUntil { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == sheet.languageWords.mobileApp.strings["incorrect_email"] }
        email.setText("sara@example.com")
        // Resubmits with a complete address and waits for the server's answer.
        val answer = sheet.viewModel.awaitEvent({ sheet.binding!!.submitButton.performClick() }) { it is AlertSuccess || it is AlertError }
        assertEquals("We'll let you know when it is back", (answer as AlertSuccess).message)
    }
}
