/*
 * A Robolectric test that inflates the orders layout through DataBindingUtil and checks which
 * binding class comes back, which shows that the app's generated mapper is in use.
 */
package com.elmerio

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentOrdersBinding
import app.databinding.OrdersBinding
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DataBindingUtil finds the app's mapper and gives the orders screen's layout its binding class. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun inflatingTheOrdersLayoutGivesItsBinding() {
        // The theme wrapper lets the layout's theme attributes resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.inflate<OrdersBinding>(inflater, R.layout.fragment_orders, null, false)
        // Passes only when the returned object is a FragmentOrdersBinding, whatever type inflate
        // was asked for.
        assertTrue(binding is FragmentOrdersBinding)
    }
}
