/*
 * Shared helpers for the product tests: finding the home tab's navigation host, opening a product
 * through the app's own entry point, and flattening a view tree into a list to search by type, id
 * or text. openProduct waits on each stage in turn, so callers get a screen whose product has
 * already loaded.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.Product
import testsupport.startStore
import testsupport.waitUntil

/** The home tab's navigation host of the store host that [activity] shows. */
fun homeTab(activity: MainActivity): NavHostFragment {
    val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment
    // The store host is the activity host's primary navigation fragment; its bottom navigation
    // keeps a host per tab, and the tag ending in 0 is the home tab's.
    val store = main.childFragmentManager.primaryNavigationFragment!!
    return store.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
}

/**
 * Starts the store and opens product [id] from its home page, as a tap on a product cell does;
 * [beforeOpening] runs once the store shows (e.g. signing in).
 */
fun openProduct(id: Long, beforeOpening: () -> Unit = {}): ProductDetailsFragment {
    val tab = homeTab(startStore())
    // Waits, with the longer limit of 30, for the tab's first screen to be a BaseFragment, because
    // openProductDetails is called on it.
    waitUntil(30) { tab.childFragmentManager.primaryNavigationFragment is BaseFragment<*, *> }
    beforeOpening()
    (tab.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>).openProductDetails(Product(id = id))
    // The tab must reach the details destination before its primary fragment is cast to
    // ProductDetailsFragment.
    waitUntil(30) { tab.navController.currentDestination?.id == R.id.productDetailsFragment }
    val screen = tab.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
    // The product passed in carries only an id, so a non-null name shows that the details have
    // loaded.
    waitUntil(30) { screen.productsAdapter.product.name != null }
    return screen
}

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Every text the views under [view] show. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
