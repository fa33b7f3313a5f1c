package app.store.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.d1_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.compat.BundleCompat
import app.databinding.PaymentViewBinding
import app.databinding.QrCodeFragmentBinding
import app.extensions.JsonExtensions
import app.di.LayoutSize
import app.json.JsonStreamReader
import app.network.FragmentAction
import app.preferences.PreferenceNames
import app.product.option.MapViewHolder
import app.result.ResultListener
import app.sentry.ScopeAction
import app.text.TextFormatter
import app.ui.listeners.RefreshCallback
import app.ui.tabs.OptionCallbacks
import app.ui.tabs.TabSlot
import app.util.ImageResource
import app.utils.ArrayUtils
import collections.CollectionUtils
import utils.UiUtils
import com.badrsystems.lahmetak.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.OrderProduct
import com.elmerio.models.ProductDetails
import com.elmerio.utils.AppConfig
import com.elmerio.views.widgets.ElmerioAutoTextSizeView
import com.elmerio.views.widgets.ElmerioTextView
import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.session.model.UserProperties
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask
import data.storage.AppSchemaStore
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.c2_2
import io.sentry.d2_2
import io.sentry.e3_2
import io.sentry.t2_2
import io.sentry.x1_2
import io.sentry.y1_2
import java.io.StringReader
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.f0_2

// Adapts many polymorphic callback arities onto generic dispatch methods.
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OptionCallbacks,
    GoogleMap.OnCameraMoveListener,
    ResultListener,
    y1_2,
    d1_2,
    GoogleMap.OnMapClickListener,
    c2_2,
    OnCompleteListener<Unit>,
    RefreshCallback,
    lf_2.b_2,
    io.sentry.util.a_2 {

    override fun onCameraMove() {
        (target as MapFragment).updateMarker()
    }

    /**
     * kind 4 targets OrderInvoiceWebViewFragment; every other kind is cast to
     * ProductDetailsFragment, so an unexpected kind fails with ClassCastException.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        when (kind) {
            4 -> run {
                val fragment = target as OrderInvoiceWebViewFragment
                // From Tiramisu on the typed lookup goes through BundleCompat; older releases read
                // the parcelable under the "child_cation" key, which must match the sender's key
                // exactly.
                val action: FragmentAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleCompat.getChildAction(bundle) as FragmentAction? else bundle.getParcelable<FragmentAction>("child_cation")
                if (action != null) fragment.handleAction(action)
            }
            else -> run {
                val fragment = target as ProductDetailsFragment
                val hasFeedback: Boolean? = run {
                    // Only an explicit false disables feedback; a null setting counts as enabled.
                    val feedbackEnabled = fragment.appSetting.isFeedbackEnabled != false
                    if (feedbackEnabled) {
                        val guest = fragment.appSetting.guest
                        // A missing guest or a null canAddFeedback allows feedback; otherwise it
                        // depends on whether the view model already has feedback.
                        guest?.canAddFeedback != false || fragment.feedbackViewModel.hasFeedback()
                    } else {
                        false
                    }
                }
                val adapter = fragment.adapter
                // hasFeedback is never null here, so the elvis fallback only keeps the old value
                // if that block changes.
                adapter.feedbackEnabled = hasFeedback ?: adapter.feedbackEnabled
                // Only adapter position 5 is refreshed, so the feedback row must stay at that
                // index.
                adapter.notifyItemChanged(5)
            }
        }
    }

    override fun onComplete(task: Task<Unit>) {
        (target as ImageResource).close()
    }

    override fun onOptionSelected() {
        val option = (target as MapViewHolder).option
        (target as MapViewHolder).timeCallback?.invoke(option?.id, true)
    }

    /**
     * kind 0 builds loyalty prize tabs; any other kind builds size guide tabs.
     */
    override fun populateTab(tab: TabSlot, position: Int) {
        when (kind) {
            0 -> run {
                val fragment = target as LoyaltyProgramSheetFragment
                run {
                    // A missing program, prize list or title leaves the tab without a custom view
                    // instead of failing.
                    val prize = fragment.loyaltyProgram?.prizes?.get(position) ?: return@run
                    val title = prize.title ?: return@run
                    tab.setCustomView(ElmerioAutoTextSizeView(tab.tabLayout.getContext(), null).apply {
                        setText(title)
                        gravity = (Gravity.CENTER)
                        maxLines = (1)
                        // Auto-sizing text may shrink to 9 on one line so long prize titles fit
                        // the tab.
                        setMinTextSize(9)
                        val paddingHorizontal = UiUtils.dpToPx(5.0f)
                        setTextColor(UiUtils.getColor(R.color.default_text_color, this))
                        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                        layoutParams = UiUtils.layoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                    })
                }
            }
            else -> run {
                val fragment = target as SizeGuideSheetFragment
                run {
                    // getOrNull keeps an out-of-range position from throwing; the tab then keeps
                    // its default view.
                    val sizeGuide = CollectionUtils.getOrNull(position, fragment.tabTitles) as ProductDetails.SizeGuides? ?: return@run
                    val title = sizeGuide.name ?: return@run
                    tab.setCustomView(ElmerioTextView(tab.tabLayout.getContext(), null).apply {
                        setText(title)
                        gravity = (Gravity.CENTER)
                        val paddingHorizontal = UiUtils.dpToPx(5.0f)
                        setTextColor(UiUtils.getColor(R.color.default_text_color, this))
                        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                        // Plain text views cap lines through UiUtils, unlike the auto-size view
                        // above.
                        UiUtils.setMaxLines(this, 1)
                        layoutParams = UiUtils.layoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                    })
                }
            }
        }
    }

    /**
     * Sets the release and environment tags and records fragment lifecycle for CREATED and
     * DESTROYED only.
     */
    override fun b(options: e3_2) {
        val config = target as AppConfig
        run {
            val options = options as SentryAndroidOptions
            options.release = "4.3.5"
            options.environment = "production"
            options.addIntegration(
                FragmentLifecycleIntegration(
                    config,
                    ArrayUtils.toSet(arrayOf(io.sentry.android.fragment.a_2.CREATED, io.sentry.android.fragment.a_2.DESTROYED)),
                    true
                )
            )
        }
    }

    override fun accept(callbackResult: Any) {
        val sender = target as io.sentry.u_2
        run {
            val callbackResult = callbackResult as io.sentry.hints.f_2
            // A false result is only logged as a warning; submission is not retried here.
            if (!callbackResult.d()) {
                sender.e.v(t2_2.WARNING, "Timed out waiting for envelope submission.")
            }
        }
    }

    /**
     * Each kind picks a different scope handler; kinds 24 and unlisted ones register a nested
     * ScopeAction, with kind 24 relying on kind 25 to capture a scope field.
     */
    override fun e(scope: x1_2) {
        when (kind) {
            3 -> run {
                val option = target as OrderProduct.Option
                val level = t2_2.INFO
                scope.b(level)
                // The option is serialized into the message so the product order data shows up
                // alongside the report.
                val message = TextFormatter.concat("exception to productOrder model: ", JsonExtensions.toJson(option))
                d2_2.b().o(message, level)
            }
            14 -> run {
                val store = target as AppSchemaStore
                scope.c("ON_FETCH_APP_DATA", "ON_FETCH_APP_DATA")
                scope.b(t2_2.ERROR)
                val context = store.context
                val preferences = context.getSharedPreferences(PreferenceNames.getDefaultName(context), Context.MODE_PRIVATE)
                // A missing schema falls back to an empty string, and the parser is then given
                // that empty input.
                val schemaJson = preferences.getString("schema_model", "") ?: ""
                val reader = JsonStreamReader(StringReader(schemaJson))
                // Lenient reading lets stored JSON with minor syntax deviations still parse.
                reader.lenient = true
                val parsed: Any? = com.google.gson.j_2().f(reader, com.google.gson.o_2::class.java)
                val element = parsed as? com.google.gson.o_2
                // A null or non-object parse result is sent as the text "null", so the event is
                // still recorded.
                val message = (if (element != null) JsonExtensions.toJson(element) else null).toString()
                d2_2.b().o(message, t2_2.INFO)
            }
            23 -> (target as AtomicReference<Any?>).set(scope.d)
            24 -> run {
                val tracker = target as io.sentry.android.core.internal.gestures.c_2
                scope.e(ScopeAction(25, tracker, scope))
            }
            25 -> (target as f0_2<Any?>).d = scope.b
            else -> run {
                val listener = target as SentryNavigationListener
                scope.e(ScopeAction(27, listener, scope))
            }
        }
    }

    /**
     * Kinds 18 to 20 select the property type; every other kind must carry a RecordingMask.
     */
    override fun a(): String = when (kind) {
        18 -> SmartlookBase.c(target as UserProperties)
        19 -> SmartlookBase.q(target as EventTrackingMode)
        20 -> SmartlookBase.x0(target as RenderingMode)
        else -> SmartlookBase.A(target as RecordingMask)
    }

    override fun onRefresh() {
        when (kind) {
            2 -> run {
                val fragment = target as OrderDetailsFragment
                fragment.viewModel.loadOrderDetails(fragment.orderId)
            }
            // The binding is nullable after the view is destroyed, so a late refresh does nothing.
            5 -> ((target as PaymentSheetFragment).binding as PaymentViewBinding?)?.webView?.reload()
            // Kind 7 only clears the spinner and loads nothing.
            7 -> (target as SwipeRefreshLayout).isRefreshing = false
            // loadUser is given true on pull-to-refresh.
            10 -> (target as ProfileFragment).viewModel.loadUser(true)
            11 -> ((target as QrCodeFragment).binding as QrCodeFragmentBinding?)?.swipeRefresh?.isRefreshing = false
            12 -> (target as RatingFragment).viewModel.loadRatings()
            else -> run {
                val fragment = target as RatingDetailsFragment
                fragment.viewModel.loadRatingDetails(fragment.orderId)
            }
        }
    }

    override fun onMapClick(position: LatLng) {
        val fragment = target as MapFragment
        // When the map was opened from the profile, clicks do not move the marker.
        if (fragment.viewModel.openMapFromProfile) return
        // The position is stored before updateMarker, which reads it from the view model.
        fragment.viewModel.currentPosition = position
        fragment.updateMarker()
    }
}
