package com.elmerio.features.store.loyaltyProgram

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.loyalty.LoyaltyPagerAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import app.network.AlertSuccess
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.views.widgets.ElmerioTextWithIconView
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StoreApiStandIn
import testsupport.standIn
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.rating.RatingFragment
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowToast
import testsupport.awaitEvent
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil
import java.net.HttpURLConnection
import java.net.URL

/** The loyalty program opened from the settings tab: Sara's points and the ways to earn more. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    private lateinit var token: String

    /** Sara's points as the store counts them. */
    private fun pointsAtTheStore(): Int {
        val connection = URL(StoreApiStandIn.url + "loyalty").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val body = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        return (body["data"] as JsonObject).getAsJsonObject("customer")["loyalty_program_points"].asInt
    }

    /** Signs Sara in (unless [guest]) and opens the loyalty program from the settings tab. */
    private fun openLoyalty(guest: Boolean = false): Pair<MainActivity, Fragment> {
        placeholderFirebase()
        val activity = startStore()
        if (!guest) token = signIn().token!!
        activity.openInTab(R.id.nav_settings, R.id.action_global_loyaltyProgramFragment)
        waitUntil { activity.currentTabScreen() is LoyaltyProgramFragment }
        return activity to activity.currentTabScreen()!!
    }

    /** The laid-out row [position] of [list], scrolled to. */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** See my loyalty program: the header shows Sara's points as the store counts them. */
    @Test
    fun myPointsShow() {
        val (_, screen) = openLoyalty()
        val header = row(screen.requireView().findViewById(R.id.recycler_view), 0)
        val points = pointsAtTheStore()
        waitUntil { header.findViewById<TextView>(R.id.tv_your_loyalty_points).text.contains("$points") }
    }

    /** The ways to earn points of [list] (the loyalty screen's or its sheet's). */
    private fun ways(list: RecyclerView): RecyclerView = row(list, 1).findViewById(R.id.recycler_view)

    /** The program's sheet, opened as the loyalty screen opens it: a way's button. */
    private fun openSheet(screen: Fragment): Fragment {
        row(ways(screen.requireView().findViewById(R.id.recycler_view)), 0).findViewById<View>(R.id.redeem_view).performClick()
        waitUntil { screen.parentFragmentManager.fragments.any { it is LoyaltyProgramSheetFragmentNew && it.view != null } }
        return screen.parentFragmentManager.fragments.first { it is LoyaltyProgramSheetFragmentNew }
    }

    /** Earn points: in the sheet, the "invite a friend" way's button shares the store's link. */
    @Test
    fun invitingAFriendSharesTheStoreLink() {
        val (activity, screen) = openLoyalty()
        val sheet = openSheet(screen)
        row(ways(sheet.requireView().findViewById(R.id.recycler_view)), 0).findViewById<View>(R.id.redeem_view).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(StoreApiStandIn.url, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** See how points are earned: a way's card opens its information sheet. */
    @Test
    fun aWaysCardShowsHowItIsEarned() {
        val (_, screen) = openLoyalty()
        val sheet = openSheet(screen)
        row(ways(sheet.requireView().findViewById(R.id.recycler_view)), 0).findViewById<View>(R.id.card_view).performClick()
        waitUntil { sheet.childFragmentManager.findFragmentByTag("ExchangePointsInfoDialog")?.view != null }
        val info = sheet.childFragmentManager.findFragmentByTag("ExchangePointsInfoDialog") as ExchangePointsInfoSheetFragment
        assertTrue(info.requireView().findViewById<ElmerioTextWithIconView>(R.id.container).titleView.text.toString() in setOf("Invite a friend", "ادعُ صديقاً"))
    }

    /** The prizes sheet opened as the loyalty screen opens it (a way's card), and its [page]'s prize list. */
    private fun prizes(screen: Fragment, page: Int): Pair<LoyaltyProgramSheetFragment, RecyclerView> {
        row(ways(screen.requireView().findViewById(R.id.recycler_view)), 0).findViewById<View>(R.id.card_view).performClick()
        waitUntil { screen.parentFragmentManager.fragments.any { it is LoyaltyProgramSheetFragment && it.view != null } }
        val sheet = screen.parentFragmentManager.fragments.first { it is LoyaltyProgramSheetFragment } as LoyaltyProgramSheetFragment
        sheet.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = page
        val tag = "f" + (sheet.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as LoyaltyPagerAdapter).getItemId(page)
        waitUntil { sheet.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return sheet to sheet.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.recycler_view)
    }

    /** Redeem a prize: a prize's exchange button asks, and confirming spends its points. */
    @Test
    fun confirmingAPrizeSpendsItsPoints() {
        val (_, screen) = openLoyalty()
        val before = pointsAtTheStore()
        val (sheet, list) = prizes(screen, 0)
        row(list, 0).findViewById<View>(R.id.root_layout).performClick()
        waitUntil { sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog")?.view != null }
        val confirm = sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog") as ExchangePointsSheetFragment
        sheet.viewModel.awaitEvent({ confirm.requireView().findViewById<View>(R.id.btn_confirm).performClick() }) { it is AlertSuccess }
        assertEquals(before - 100, pointsAtTheStore())
    }

    /** Get notified for an unavailable prize: the out-of-stock flask's button opens the notify-me sheet for its product. */
    @Test
    fun anUnavailablePrizeOpensNotifyMe() {
        val (_, screen) = openLoyalty()
        val (_, list) = prizes(screen, 1)
        row(list, 1).findViewById<View>(R.id.root_layout).performClick()
        val host = screen.requireParentFragment().requireParentFragment()
        waitUntil { host.childFragmentManager.findFragmentByTag("NotifyMeSheetFragment") != null }
        assertEquals(104L, host.childFragmentManager.findFragmentByTag("NotifyMeSheetFragment")!!.requireArguments().getLong("product_id"))
    }

    /** The ways to earn points of the program's sheet (opened from the loyalty screen) and the way at [position]'s button. */
    private fun wayButton(screen: Fragment, position: Int): View =
        row(ways(openSheet(screen).requireView().findViewById(R.id.recycler_view)), position).findViewById(R.id.redeem_view)

    /** The tab's nav controller. */
    private fun Fragment.tabNav() = androidx.navigation.fragment.NavHostFragment.findNavController(this)

    /** Earn points, guests: a way's button asks a guest to sign in. */
    @Test
    fun aGuestIsAskedToSignIn() {
        val (activity, screen) = openLoyalty(guest = true)
        wayButton(screen, 0).performClick()
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }
    }

    /** Earn points: "complete your data" opens the profile. */
    @Test
    fun completingYourDataOpensTheProfile() {
        val (_, screen) = openLoyalty()
        val nav = screen.tabNav()
        wayButton(screen, 1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.profileFragment }
    }

    /** Earn points: "rate a product" opens the ratings. */
    @Test
    fun ratingAProductOpensTheRatings() {
        val (activity, screen) = openLoyalty()
        val nav = screen.tabNav()
        wayButton(screen, 2).performClick()
        waitUntil { nav.currentDestination?.id == R.id.ratingFragment }
        // The ratings have loaded before the test ends, so that no answer of theirs reaches a later test
        waitUntil { (activity.currentTabScreen() as? RatingFragment)?.let { it.binding?.tvNoData?.isVisible == true || it.adapter.itemCount > 0 } == true }
    }

    /** Earn points: the way with no key (shopping) goes to the home page. */
    @Test
    fun shoppingGoesHome() {
        val (activity, screen) = openLoyalty()
        wayButton(screen, 3).performClick()
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.nav_home_page }
    }

    /** Open a prize's product: in the program's sheet, a prize's card opens its product and the sheet closes. */
    @Test
    fun aPrizesCardOpensItsProduct() {
        val (activity, screen) = openLoyalty()
        val sheet = openSheet(screen)
        val prizes = row(sheet.requireView().findViewById(R.id.recycler_view), 4).findViewById<RecyclerView>(R.id.recycler_view)
        row(prizes, 0).performClick()
        waitUntil { activity.currentTabScreen() is ProductDetailsFragment }
        assertEquals(103L, activity.currentTabScreen()!!.requireArguments().getParcelable<com.elmerio.models.ProductDetails>("product")!!.id)
        waitUntil { !sheet.isAdded }
    }

    /** Redeem a prize, refused: with fewer points than the prize costs, the store's refusal shows. */
    @Test
    fun aPrizeCostingMorePointsThanSaraHasIsRefused() {
        val (_, screen) = openLoyalty()
        // Sara spends 150 points on another cart of hers, leaving fewer than the latte's 150.
        val other = spend(2)
        val left = pointsAtTheStore()
        val (sheet, list) = prizes(screen, 1)
        row(list, 0).findViewById<View>(R.id.root_layout).performClick()
        waitUntil { sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog")?.view != null }
        sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog")!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == "You need 150 points" }
        assertEquals(left, pointsAtTheStore())
        giveBack(other)
    }

    /** Refresh: a swipe on the loyalty screen shows the points as the store counts them now. */
    @Test
    fun aSwipeShowsThePointsAnew() {
        val (_, screen) = openLoyalty()
        val before = pointsAtTheStore()
        waitUntil { row(screen.requireView().findViewById(R.id.recycler_view), 0).findViewById<TextView>(R.id.tv_your_loyalty_points).text.contains("$before") }
        val other = spend(1)
        swipe(screen.requireView().findViewById(R.id.swipe_refresh))
        waitUntil { row(screen.requireView().findViewById(R.id.recycler_view), 0).findViewById<TextView>(R.id.tv_your_loyalty_points).text.contains("${before - 100}") }
        giveBack(other)
    }

    /** Sara exchanges prize [prizeId] on a new cart of hers (as another device would); answers that cart. */
    private fun spend(prizeId: Int): Long {
        val other = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
        standIn("POST", "cart/$other/exchange_loyalty_point", token, """{"prize_id": $prizeId}""")
        return other
    }

    /** Cancels the exchange on cart [other]: Sara's points back for the other tests. */
    private fun giveBack(other: Long) = standIn("PUT", "cart/$other/exchange_loyalty_point", token)

    /** A pull on [layout], as the finger's release calls its refresh listener. */
    private fun swipe(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
