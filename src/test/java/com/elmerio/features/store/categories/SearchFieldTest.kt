/*
 * This test drives the store's search field on the main looper, whose clock moves only when the
 * test idles it. It first idles three seconds so the startup delays finish, then checks in turn:
 * Enter searches at once, typing waits 500 ms after the last change, the trailing icon clears the
 * field and hides the results, and Enter with two characters finds nothing. Results are read as
 * sorted Product ids from the MixedListAdapter of rv_products.
 */
package com.elmerio.features.store.categories

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.startStore
import testsupport.waitUntil
import java.time.Duration

/** The store's search field: Enter searches from three characters, typing searches 500 ms after the last key, the clear icon. */
@RunWith(RobolectricTestRunner::class)
class SearchFieldTest {

    @Test
    fun enterSearchesFromThreeCharactersTypingIsDebouncedAndTheIconClears() {
        val activity = startStore()
        val input = activity.findViewById<EditText>(R.id.input_text)
        val results = activity.findViewById<RecyclerView>(R.id.rv_products)
        fun found() = (results.adapter as MixedListAdapter).items.filterIsInstance<Product>().map { it.id }.sorted()
        fun enter() = input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The clock stands still until the test moves it, so only Enter searches at once
        fun settle(times: Int = 10) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        // The store host's startup work (its delays end 2.25 s in) is let run first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        input.setText("dat")
        enter()
        waitUntil { found() == listOf(201L, 202L, 203L, 301L) }

        // Typing "w", "wo", "woo": nothing before 500 ms after the last key, then "woo" is searched
        input.setText("w")
        input.setText("wo")
        input.setText("woo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        settle()
        // At 400 ms after the last key the 500 ms wait has not ended, so the results still come
        // from the earlier search.
        assertEquals(listOf(201L, 202L, 203L, 301L), found())
        // Another 200 ms makes 600 ms since the last key, past the wait, so "woo" is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Twelve wooden boxes match; the drop-down shows six
        waitUntil { found().size == 6 && found().all { it in 3201L..3212L } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.trailing_icon).performClick()
        assertEquals("", input.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The icon empties the field, and 600 ms later the results list is hidden.
        waitUntil { results.visibility == View.GONE }

        // Two characters: Enter doesn't search (checked last, when the start's work has stopped moving the clock)
        input.setText("da")
        // dispatchKeyEvent returns true when the event is handled, so Enter is consumed even
        // though it starts no search.
        assertTrue(enter())
        settle(4)
        // The results were emptied along with the field, and a two-character Enter brings none
        // back.
        assertEquals(listOf<Long>(), found())
    }
}
