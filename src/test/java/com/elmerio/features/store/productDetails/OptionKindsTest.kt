package com.elmerio.features.store.productDetails

import app.di.ApplicationComponentImpl
import testsupport.AppUnderTest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.product.option.ImagesOptionView
import detailActions.ImageUploaded
import java.io.ByteArrayInputStream
import org.robolectric.Shadows.shadowOf
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.EditText
import app.network.AlertError
import app.network.AlertSuccess
import app.network.FragmentEvent
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitEvent
import testsupport.standIn
import testsupport.waitUntil

/** The other kinds of option in the options sheet: typed text, a picked date, time and colour reach the cart, a picked image is uploaded; a required one left empty is refused. */
@RunWith(RobolectricTestRunner::class)
class OptionKindsTest {
    /**
     * Set by optionsOf; confirm and inCart read it, so calling either before optionsOf throws an
     * uninitialized-property error.
     */
    private lateinit var screen: ProductDetailsFragment
    /**
     * A getter, so each read asks the application component for the language words again.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /** Opens product [id] and its options sheet from add-to-cart. */
    private fun optionsOf(id: Long): ProductOptionSheetFragment {
        // Reassigns screen on every call, so a second optionsOf in one test moves confirm and
        // inCart onto the newly opened details screen.
        screen = openProduct(id)
        screen.binding!!.btnAddToCart.performClick()
        // The sheet is a child fragment of the details screen under this tag; waiting for its view
        // means the option views exist before the test touches them.
        waitUntil { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment")?.view != null }
        return screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment
    }

    /**
     * The click runs inside awaitEvent so the event it causes is captured; the filter stops at the
     * first success or error alert, and callers cast the result to the kind they expect.
     */
    private fun confirm(sheet: ProductOptionSheetFragment): FragmentEvent =
        screen.viewModel.awaitEvent({ sheet.binding!!.btnConfirm.performClick() }) { it is AlertSuccess || it is AlertError }

    /** The options of product [id] in the stand-in's cart, as {id: value}. */
    private fun inCart(id: Long): String = standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null)
        .getAsJsonObject("data").getAsJsonArray("items").map { it.asJsonObject }.single { it.get("product_id").asLong == id }
        .getAsJsonArray("selected_options").joinToString { o -> "${o.asJsonObject.get("id")}: ${o.asJsonObject.get("value")}" }

    @Test
    fun typedText() {
        val sheet = optionsOf(103)
        // findViewById returns the first et_input_field in the sheet, which is the text option of
        // product 103; setText alone fills it.
        sheet.requireView().findViewById<EditText>(R.id.et_input_field).setText("For Sara")
        assert(confirm(sheet) is AlertSuccess)
        assertEquals("3: [\"For Sara\"]", inCart(103))
    }

    @Test
    fun aPickedDate() {
        val sheet = optionsOf(201)
        // The date option is found by type in the flattened view tree; its first child is the text
        // view that opens the picker and shows the chosen date.
        val date = (views(sheet.requireView()).first { it is DateView } as DateView).getChildAt(0) as TextView
        date.performClick()
        // Robolectric keeps the most recently shown dialog, which is the picker opened by the
        // click above.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 0 is January; that is why the cart expects
        // 2030-01-15.
        picker.updateDate(2030, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the picked date is written back into the field, so confirm sends the date
        // rather than an empty value.
        waitUntil { date.text.isNotEmpty() }
        assert(confirm(sheet) is AlertSuccess)
        assertEquals("4: [\"2030-01-15\"]", inCart(201))
    }

    @Test
    fun aPickedTime() {
        val sheet = optionsOf(301)
        val time = (views(sheet.requireView()).first { it is TimeView } as TimeView).getChildAt(0) as TextView
        // Before a pick, the field shows the select_time word as its hint and has no text.
        assertEquals(words.pages.products["select_time"], time.hint.toString())
        time.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 13:07 on the 24-hour clock; the cart expects the 12-hour text 1:07 PM under option id 9.
        picker.updateTime(13, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { time.text.isNotEmpty() }
        assert(confirm(sheet) is AlertSuccess)
        assertEquals("9: [\"1:07 PM\"]", inCart(301))
    }

    @Test
    fun aPickedColourAndARequiredOptionLeftEmpty() {
        val sheet = optionsOf(203)
        // The first confirm runs with the colour untouched, and the refusal comes back as an
        // AlertError carrying this message.
        assertEquals("Some options are missing or invalid", (confirm(sheet) as AlertError).error?.message)
        // A fresh sheet is opened for the second attempt, which also replaces screen for the later
        // confirm and inCart.
        val again = optionsOf(203)
        again.requireView().findViewById<View>(R.id.btn_pick_color).performClick()
        waitUntil { again.childFragmentManager.findFragmentByTag("SelectColorBottomSheetFragment")?.view != null }
        // The colour picker is a child of the options sheet, not of the details screen, so it is
        // looked up in the sheet's own fragment manager.
        val colours = again.childFragmentManager.findFragmentByTag("SelectColorBottomSheetFragment") as SelectColorBottomSheetFragment
        assertEquals(words.pages.products["color_code"], colours.binding!!.etHexaColor.hint.toString())
        // The hex digits are typed without a hash; the cart holds them as #AA3300, as the last
        // assertion shows.
        colours.binding!!.etHexaColor.setText("AA3300")
        assertEquals(words.common.elements["select"], colours.binding!!.submitBtn.text)
        colours.binding!!.submitBtn.performClick()
        assert(confirm(again) is AlertSuccess)
        assertEquals("5: [\"#AA3300\"]", inCart(203))
    }

    @Test
    fun anUploadedImage() {
        val sheet = optionsOf(203)
        // The images option is found by type; the first RecyclerView inside it is the strip, whose
        // position 0 is the add cell.
        val strip = views(sheet.requireView()).first { it is ImagesOptionView }
        val add = views(strip).filterIsInstance<RecyclerView>().first()
        // The add cell must be laid out before it can be clicked.
        waitUntil { add.findViewHolderForAdapterPosition(0) != null }
        add.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = shadowOf(sheet.requireActivity())
        // The add cell starts a content picker for a result; the test reads that request so it can
        // answer it.
        val request = activity.nextStartedActivityForResult
        // The picker must be a GET_CONTENT request; any other action fails the test here.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = Uri.parse("content://photos/photo.png")
        // The 64 bytes are registered under the picked uri, so the upload reads real content from
        // the content resolver.
        shadowOf(sheet.requireContext().contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        // The result is delivered inside awaitEvent so the ImageUploaded or AlertError it triggers
        // is caught; an error makes the cast below throw.
        val answer = sheet.viewModel.awaitEvent({ activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo)) }) { it is ImageUploaded || it is AlertError }
        assert((answer as ImageUploaded).url.contains("uploads/"))
        // The uploaded image shows in the option's strip, before its add cell
        waitUntil { views(sheet.requireView()).filterIsInstance<ImagesOptionView>().any { strip -> views(strip).any { it is RecyclerView && it.adapter?.itemCount == 2 } } }
    }
}
