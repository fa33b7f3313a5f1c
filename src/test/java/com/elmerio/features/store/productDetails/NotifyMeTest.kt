package com.elmerio.features.store.productDetails

import android.Manifest
import android.view.View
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
import testsupport.awaitEvent

/** Asking to be told when an out-of-stock product is back: the notify-me button replaces add-to-cart and its request reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeTest {
    private fun notifyMeButton(screen: ProductDetailsFragment): View {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(screen.binding!!.containerAddToCart.isShown)
        return screen.requireView().findViewById(R.id.btn_notify_me)
    }

    @Test
    fun aGuestWithoutContactDetailsIsRefused() {
        val screen = openProduct(104)
        val button = notifyMeButton(screen)
        val answer = screen.viewModel.awaitEvent({ button.performClick() }) { it is AlertSuccess || it is AlertError }
        assertEquals("Give an email or a mobile number", (answer as AlertError).error?.message)
    }
}
