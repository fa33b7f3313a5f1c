/*
 * Drives the product screen's gift sheet under Robolectric. giftSheet signs in, opens product 302
 * and returns the sheet fragment. Each test then fills the sheet's forms, presses submit and waits
 * on the sheet's view model for either an OnGiftingOrderSuccess or an AlertError. On success, the
 * cart id is cut out of the returned URL and the cart is read back through standIn with the token
 * saved at sign-in, so the assertions check what was stored rather than what the screen shows.
 */
package com.elmerio.features.store.productDetails

import app.di.ApplicationComponentImpl
import testsupport.AppUnderTest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.core.view.isVisible
import app.network.AlertError
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import gifting.OnGiftingOrderSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitEvent
import testsupport.signIn
import testsupport.standIn
import testsupport.waitUntil

/** Buying a product as a gift: the gift sheet opens from its button, the sent form makes a gift cart in the stand-in that checkout opens, a form without a mobile number is refused. */
@RunWith(RobolectricTestRunner::class)
class GiftingTest {
    /**
     * A getter, so each access reads from whatever component AppUnderTest holds at that moment
     * rather than one captured when the test instance was built.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /**
     * Null until giftSheet runs; the cart reads in the tests pass it to standIn, so every test
     * must call giftSheet before reading a cart.
     */
    private var token: String? = null

    /** Signs Sara in and opens the gift sheet of product 302 from its button. */
    private fun giftSheet(): GiftingSystemSheetFragment {
        // The token is captured from signIn's result inside the block handed to openProduct.
        val screen = openProduct(302) { token = signIn().token }
        assertEquals(words.blocks.buyAsGift["buy_as_gift"], screen.binding!!.btnBuyAsGift.text.toString())
        screen.binding!!.btnBuyAsGift.performClick()
        // Looking the sheet up by tag only once its view exists keeps the cast and binding reads
        // from meeting a sheet that is not yet attached.
        waitUntil { screen.childFragmentManager.findFragmentByTag("GiftingSystemSheetFragment")?.view != null }
        return screen.childFragmentManager.findFragmentByTag("GiftingSystemSheetFragment") as GiftingSystemSheetFragment
    }

    @Test
    fun aGiftIsOrdered() {
        val sheet = giftSheet()
        val form = sheet.binding!!.profileForm
        assertEquals(words.blocks.buyAsGift["sender_name"], form.nameView.hint.toString())
        form.nameView.setText("Sara")
        assertEquals(words.common.elements["mobile"], form.phoneView.findViewById<EditText>(R.id.et_phone).hint.toString())
        form.phoneView.findViewById<EditText>(R.id.et_phone).setText("500000002")
        assertEquals(words.blocks.buyAsGift["city"], form.cityView.hint.toString())
        form.cityView.setText("Riyadh")
        assertEquals(words.mobileApp.strings["accept_terms_conditions"], form.termsCheckBox.text.toString())
        form.termsCheckBox.isChecked = true
        assertEquals(words.blocks.buyAsGift["send_gift"], sheet.binding!!.submitButton.text)
        // Waiting for either event means a refused order also ends the wait; the cast on the next
        // line then fails with a ClassCastException instead of a timeout.
        val answer = sheet.viewModel.awaitEvent({ sheet.binding!!.submitButton.performClick() }) { it is OnGiftingOrderSuccess || it is AlertError }
        // For a URL ending in checkout/abc?x=1 this yields abc: the text after the first checkout/
        // up to the first question mark, or to the end if there is none.
        val cartId = (answer as OnGiftingOrderSuccess).url.substringAfter("checkout/").substringBefore("?")
        val gift = standIn("GET", "cart/$cartId", token).getAsJsonObject("data").getAsJsonObject("gift")
        // Joining the three stored fields into one string makes a single assertion report all of
        // them on a mismatch.
        assertEquals("Sara / 500000002 / Riyadh", "${gift.get("sender_name").asString} / ${gift.get("receiver_phone").asString} / ${gift.get("city").asString}")
    }

    /** The sheet's own message and image: a typed message is sent; a picked image is uploaded and shown, and once removed it is not sent. */
    @Test
    fun aTypedMessageIsSentAndARemovedImageIsNot() {
        val sheet = giftSheet()
        val gifting = sheet.binding!!.giftingForm
        gifting.etMessage.setText("Happy birthday")
        // The gallery is a device: it hands back a picked image's address, as the sheet's launcher receives it.
        gifting.containerSelectImage.performClick()
        // Any content URI works here, as long as the same one is registered with the resolver and
        // returned in the result.
        val picked = Uri.parse("content://media/external/images/media/9")
        // Registers 64 bytes, 0 to 63, as the stream the resolver returns for that URI.
        shadowOf(sheet.requireContext().contentResolver).registerInputStream(picked, ByteArray(64) { it.toByte() }.inputStream())
        // Answers the launch made by the image container's click; nextStartedActivityForResult
        // takes that launch, so this must follow the click.
        shadowOf(sheet.requireActivity()).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        // Waiting for the remove icon means the sheet has handled the picked image before it is
        // removed.
        waitUntil { gifting.ivRemoveImage.isVisible }
        gifting.ivRemoveImage.performClick()
        val form = sheet.binding!!.profileForm
        form.nameView.setText("Sara")
        form.phoneView.findViewById<EditText>(R.id.et_phone).setText("500000002")
        form.termsCheckBox.isChecked = true
        val answer = sheet.viewModel.awaitEvent({ sheet.binding!!.submitButton.performClick() }) { it is OnGiftingOrderSuccess || it is AlertError }
        val cartId = (answer as OnGiftingOrderSuccess).url.substringAfter("checkout/").substringBefore("?")
        val gift = standIn("GET", "cart/$cartId", token).getAsJsonObject("data").getAsJsonObject("gift")
        // No city is filled here, and the removed image leaves gift_image empty, giving "Happy
        // birthday / ".
        assertEquals("Happy birthday / ", "${gift.get("gift_text").asString} / ${gift.get("gift_image").asString}")
    }

    @Test
    fun aGiftWithoutAMobileNumberIsRefused() {
        val sheet = giftSheet()
        // Only the name and terms are set; the phone stays empty, which is the case under test.
        sheet.binding!!.profileForm.nameView.setText("Sara")
        sheet.binding!!.profileForm.termsCheckBox.isChecked = true
        val answer = sheet.viewModel.awaitEvent({ sheet.binding!!.submitButton.performClick() }) { it is OnGiftingOrderSuccess || it is AlertError }
        // The cast fails if the order succeeded; the message is compared as literal text, not
        // through words.
        assertEquals("Some fields are missing or invalid", (answer as AlertError).error?.message)
    }
}
