/*
 * Routes callbacks from maps, pull-to-refresh layouts, fragment results, tab mediators, Sentry
 * hooks, task completion and a few other interfaces onto one object that holds only a target and a
 * kind number. Each overridden method casts target to the type it expects. Where one interface
 * serves several screens, kind picks the branch and so the cast, so a dispatcher must be built
 * with a kind that matches its target or the cast throws ClassCastException. The camera,
 * completion, option, configure, accept and map click methods ignore kind and assume one fixed
 * target type. No state is kept beyond the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store.callbacks

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.BundleCompat
import app.databinding.PaymentViewBinding
import app.databinding.FragmentQrCodeBinding
import app.di.LayoutSize
import com.google.gson.stream.JsonReader
import app.network.FragmentAction
import preferences.PreferenceNames
import app.product.option.MapViewHolder
import app.sentry.ScopeAction
import app.ui.tabs.OptionCallbacks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.camera.core.ImageProxy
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
import com.smartlook.lf
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.session.model.UserProperties
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask
import data.storage.AppSchemaStore
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.navigation.SentryNavigationListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.EnvelopeSender
import io.sentry.HubAdapter
import io.sentry.ILogger
import app.reflect.privateField
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.fragment.FragmentLifecycleState
import io.sentry.hints.Flushable
import io.sentry.util.HintUtils
import java.io.StringReader
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// Adapts many polymorphic callback arities onto generic dispatch methods.
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OptionCallbacks,
    GoogleMap.OnCameraMoveListener,
    SwipeRefreshLayout.OnRefreshListener,
    Sentry.OptionsConfiguration<SentryAndroidOptions>,
    FragmentResultListener,
    GoogleMap.OnMapClickListener,
    ScopeCallback,
    OnCompleteListener<Unit>,
    TabLayoutMediator.TabConfigurationStrategy,
    lf.b,
    HintUtils.SentryConsumer<Any> {

    /**
     * Runs on each camera movement and hands off to the map fragment's updateMarker; the target
     * must be a MapFragment whatever kind is.
     */
    override fun onCameraMove() {
        (target as MapFragment).updateMarker()
    }

    /**
     * Kind 4 treats the result bundle as an action for the invoice web view; every other kind
     * ignores the bundle and recomputes whether the product details list may offer feedback.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            4 -> run {
                val fragment = target as OrderInvoiceWebViewFragment
                // From Android 13 (TIRAMISU) the class-checked BundleCompat lookup is used, and
                // below it the older untyped getParcelable; a missing or non-matching entry gives
                // null, and then no action is handled.
                val action: FragmentAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleCompat.getParcelable(bundle, "child_cation", FragmentAction::class.java) else bundle.getParcelable<FragmentAction>("child_cation")
                if (action != null) fragment.handleAction(action)
            }
            else -> run {
                val fragment = target as ProductDetailsFragment
                // Feedback is allowed unless isFeedbackEnabled is explicitly false; then a missing
                // guest object, or one whose canAddFeedback is not false, allows it, and otherwise
                // only a logged-in user does. For example, isFeedbackEnabled null with
                // guest.canAddFeedback false gives true only when isLoggedIn returns true.
                val hasFeedback: Boolean? = run {
                    val feedbackEnabled = fragment.appSettings.isFeedbackEnabled != false
                    if (feedbackEnabled) {
                        val guest = fragment.appSettings.guest
                        guest?.canAddFeedback != false || fragment.userShared.isLoggedIn()
                    } else {
                        false
                    }
                }
                val adapter = fragment.productsAdapter
                adapter.canAddFeedback = hasFeedback ?: adapter.canAddFeedback
                // Only the item at adapter position 5 is rebound to pick up the new flag; other
                // rows keep what they last drew.
                adapter.notifyItemChanged(5)
            }
        }
    }

    /**
     * Completion listeners fire on success and on failure alike, so the image is closed and its
     * frame released either way; the task result itself is not read.
     */
    override fun onComplete(task: Task<Unit>) {
        (target as ImageProxy).close()
    }

    /**
     * Passes the holder's option id, or null when there is no option, with true to the time
     * callback, and does nothing when no callback is set.
     */
    override fun onOptionSelected() {
        val option = (target as MapViewHolder).option
        (target as MapViewHolder).timeCallback?.invoke(option?.id, true)
    }

    /**
     * Kind 0 titles the tabs from loyalty program prizes and any other kind from size guide
     * entries; in both, a missing item or title leaves the tab without a custom view.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> run {
                val fragment = target as LoyaltyProgramSheetFragment
                run {
                    // A null program, prize list, prize or title exits only the inner run, so the
                    // tab is left as the mediator created it.
                    val prize = fragment.loyaltyProgram?.prizes?.get(position) ?: return@run
                    val title = prize.title ?: return@run
                    tab.setCustomView(ElmerioAutoTextSizeView(tab.view.getContext(), null).apply {
                        setText(title)
                        gravity = (Gravity.CENTER)
                        maxLines = (1)
                        // The auto-sizing text stays on one line and may shrink down to a minimum
                        // of 9; both sides get 5 dp of padding converted to pixels.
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
                    // Here the entry is fetched with CollectionUtils.getOrNull from tabTitles and
                    // cast to SizeGuides; a null list, entry or name leaves the tab plain.
                    val sizeGuide = fragment.tabTitles?.let { CollectionUtils.getOrNull(position, it) } as ProductDetails.SizeGuides? ?: return@run
                    val title = sizeGuide.name ?: return@run
                    tab.setCustomView(ElmerioTextView(tab.view.getContext(), null).apply {
                        setText(title)
                        gravity = (Gravity.CENTER)
                        val paddingHorizontal = UiUtils.dpToPx(5.0f)
                        setTextColor(UiUtils.getColor(R.color.default_text_color, this))
                        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                        UiUtils.setMaxLines(this, 1)
                        layoutParams = UiUtils.layoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                    })
                }
            }
        }
    }

    /**
     * The AppConfig target is passed as the first argument of the fragment lifecycle integration,
     * whose breadcrumbs are limited to the CREATED and DESTROYED states; release and environment
     * are fixed strings.
     */
    override fun configure(options: SentryAndroidOptions) {
        val config = target as AppConfig
        run {
            val options = options as SentryAndroidOptions
            options.release = "4.3.5"
            options.environment = "production"
            options.addIntegration(
                FragmentLifecycleIntegration(
                    config,
                    arrayOf(FragmentLifecycleState.CREATED, FragmentLifecycleState.DESTROYED).toSet(),
                    true
                )
            )
        }
    }

    /**
     * Waits on the flushable hint; when waitFlush reports false, the only effect is a warning
     * written through the sender's private logger field, and the envelope is not sent again.
     */
    override fun accept(callbackResult: Any) {
        val sender = target as EnvelopeSender
        run {
            val callbackResult = callbackResult as Flushable
            if (!callbackResult.waitFlush()) {
                (sender.privateField("logger") as ILogger).log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
            }
        }
    }

    /**
     * Kinds 3 and 14 report messages, 23 and 25 copy a scope value into a holder the caller owns,
     * and 24 and every unlisted kind pass the scope on to withTransaction wrapped in a ScopeAction
     * of kind 25 or 27.
     */
    override fun run(scope: IScope) {
        when (kind) {
            3 -> run {
                val option = target as OrderProduct.Option
                val level = SentryLevel.INFO
                scope.setLevel(level)
                // The whole option is serialised with a fresh Gson, so the message text carries
                // every field of the option.
                val message = "exception to productOrder model: " + Gson().toJson(option)
                HubAdapter.getInstance().captureMessage(message, level)
            }
            14 -> run {
                val store = target as AppSchemaStore
                // Tag key and value are the same string, so the event can be found by either.
                scope.setTag("ON_FETCH_APP_DATA", "ON_FETCH_APP_DATA")
                scope.setLevel(SentryLevel.ERROR)
                val context = store.context
                val preferences = context.getSharedPreferences(PreferenceNames.defaultPreferencesName(context), Context.MODE_PRIVATE)
                // An absent preference falls back to an empty string, and lenient parsing accepts
                // loosely formed JSON.
                val schemaJson = preferences.getString("schema_model", "") ?: ""
                val reader = JsonReader(StringReader(schemaJson))
                reader.isLenient = true
                val parsed: Any? = Gson().fromJson(reader, JsonObject::class.java)
                val element = parsed as? JsonObject
                // When parsing yields no JsonObject, toString on the null gives the literal text
                // null as the message.
                val message = (if (element != null) Gson().toJson(element) else null).toString()
                HubAdapter.getInstance().captureMessage(message, SentryLevel.INFO)
            }
            // The user may be null; it goes into the caller's AtomicReference so it can be read
            // after this callback returns.
            23 -> (target as AtomicReference<Any?>).set(scope.user)
            24 -> run {
                val tracker = target as SentryGestureListener
                scope.withTransaction(ScopeAction(25, tracker, scope))
            }
            // Writes the current transaction, possibly null, into the caller's Ref holder.
            25 -> (target as Ref.ObjectRef<Any?>).element = scope.transaction
            else -> run {
                val listener = target as SentryNavigationListener
                scope.withTransaction(ScopeAction(27, listener, scope))
            }
        }
    }

    /**
     * Kinds 18 to 20 choose the SmartlookBase call by target type, and any other kind casts target
     * to RecordingMask; each returns the string that call gives.
     */
    override fun a(): String = when (kind) {
        18 -> SmartlookBase.c(target as UserProperties)
        19 -> SmartlookBase.q(target as EventTrackingMode)
        20 -> SmartlookBase.x0(target as RenderingMode)
        else -> SmartlookBase.A(target as RecordingMask)
    }

    /**
     * Each kind reloads its own screen's data, except 7 and 11, which only stop the spinner; any
     * kind not listed falls through to the rating details branch.
     */
    override fun onRefresh() {
        when (kind) {
            2 -> run {
                val fragment = target as OrderDetailsFragment
                fragment.viewModel.fetchOrder(fragment.orderId)
            }
            // A null binding skips the web view reload without an error.
            5 -> ((target as PaymentSheetFragment).binding as PaymentViewBinding?)?.webView?.reload()
            // Kind 7 clears the refreshing flag at once, so the pull gesture ends without loading
            // anything.
            7 -> (target as SwipeRefreshLayout).isRefreshing = false
            10 -> (target as ProfileFragment).viewModel.loadUser(true)
            11 -> ((target as QrCodeFragment).binding as FragmentQrCodeBinding?)?.srlRefresh?.isRefreshing = false
            12 -> (target as RatingFragment).viewModel.loadRatings()
            else -> run {
                val fragment = target as RatingDetailsFragment
                fragment.viewModel.fetchRating(fragment.orderId)
            }
        }
    }

    override fun onMapClick(position: LatLng) {
        val fragment = target as MapFragment
        // A read-only map (opened to show a place) does not move its marker on clicks.
        if (fragment.isReadOnly) return
        // The camera is moved first, because updateMarker puts the marker at the camera's target.
        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(position))
        fragment.updateMarker()
    }
}
