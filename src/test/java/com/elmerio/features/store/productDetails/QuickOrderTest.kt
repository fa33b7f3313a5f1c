package com.elmerio.features.store.productDetails

import android.widget.Button
import android.widget.EditText
import app.network.AlertError
import app.network.AlertSuccess
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import app.di.ApplicationComponentImpl
import org.junit.Assert.assertEquals
import testsupport.AppUnderTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitEvent
import testsupport.waitUntil

/** The quick order form, opened from its card on the details screen: the filled form is sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuickOrderTest {
    /** The quick checkout's texts, from the store's settings. */
    private val quickCheckout get() = ApplicationComponentImpl.provideAppSetting(AppUnderTest.component).quickCheckout!!.data!!

    private fun openForm(): QuickOrderSheetFragment {
        val screen = openProduct(102)
        val list = screen.binding!!.recyclerView
        // Position 6 holds the quick order card; scrolling there creates it so its button can be
        // found.
        list.scrollToPosition(6)
        waitUntil { list.findViewById<Button>(R.id.btn_quick_order) != null }
        // The card's button shows buttonAlertPlaceholder from the quick checkout settings rather
        // than a fixed string.
        assertEquals(quickCheckout.buttonAlertPlaceholder!!, list.findViewById<Button>(R.id.btn_quick_order).text.toString())
        list.findViewById<Button>(R.id.btn_quick_order).performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("QuickOrderSheetFragment")?.view != null }
        return screen.childFragmentManager.findFragmentByTag("QuickOrderSheetFragment") as QuickOrderSheetFragment
    }

    @Test
    fun theFilledFormIsSent() {
        val form = openForm()
        val binding = form.binding!!
        binding.termsCheckBox.isChecked = true
        // The phone field sits inside phoneView, so it is found through that view.
        binding.phoneView.findViewById<EditText>(R.id.et_phone).setText("500000009")
        binding.nameInput.setText("Two boxes please")
        // The submit button shows buttonPlaceholder from the same settings.
        assertEquals(quickCheckout.buttonPlaceholder!!, binding.submitButton.text.toString())
        // The click runs inside awaitEvent so its event is caught; an AlertError makes the cast
        // below throw.
        val answer = form.viewModel.awaitEvent({ binding.submitButton.performClick() }) { it is AlertSuccess || it is AlertError }
        assertEquals("Your request was sent; the store will contact you", (answer as AlertSuccess).message)
    }
}
