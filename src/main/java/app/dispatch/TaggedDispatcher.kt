/*
 * Routes callbacks from many unrelated interfaces through one class, where each instance holds a
 * target object and an integer kind fixed at construction. Each interface method casts target to
 * the one type it expects. Methods that serve several callbacks branch on kind first. Some methods
 * (call, invoke, perform) use kind as a value rather than a selector. The two fields are the only
 * state, so whoever builds an instance must pair each kind with a target of the matching type, or
 * the first cast throws ClassCastException.
 */
package app.dispatch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewParent
import android.widget.TextView

import androidx.fragment.app.d1_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.badrsystems.lahmetak.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.d0_2
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.hostRestaurantFragment.HostRestaurantFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.appArchitecture.AppData

import callbacks.ViewModelCallback

import campaigns.CampaignCacheClient
import campaigns.CampaignRecord
import campaigns.CampaignTasks
import campaigns.CampaignWriter
import campaigns.ConnectorHolder

import compat.BundleActions

import completions.PeekingCompletion

import databinding.AppPreviewQrCodeBinding
import databinding.HostLoginSheetBinding

import delivery.DefaultEventSink

import functions.Condition
import functions.Mapper

import login.LoginCompleted

import maybes.EmptyMaybe

import noop.NoOpActions

import player.PlaybackTimeline
import player.PlayerListener
import player.TrackFormat

import proto.CampaignsResponse

import providers.ProviderHandler
import providers.ValueProvider

import refresh.RefreshListener

import results.LoginResult

import runnables.StateRunnable

import sheet.MessageAction
import sheet.SheetAction

import streams.SubscribeListener

import subscriptions.StreamHandle

import text.StringBuilders

import transport.EventPriority
import transport.EventSink
import transport.PayloadEvent

import util.ListenerEvent
import util.Logger

import video.FrameReleaseHelper

import viewcommands.ViewCommand
import viewcommands.ViewCommandListener

import viewsupport.ViewAttachment

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.p_2

/**
 * Several small callbacks merged into one class: [kind] tells which callback
 * this instance stands for and what [target] holds.
 */
class TaggedDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) :
    ScoreProvider,
    ViewCommand,
    Mapper,
    Condition,
    ProviderHandler,
    SubscribeListener,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    RefreshListener,
    d1_2,
    ListenerEvent,
    ViewCommandListener,
    io.sentry.instrumentation.file.a_2 {

    fun sendBytes(bytes: ByteArray) {
        // Target must be a DefaultEventSink, because the event is sent through that subtype after
        // the EventSink cast.
        val sink = target as EventSink
        val event = PayloadEvent(bytes, EventPriority.DEFAULT)
        (sink as DefaultEventSink).send(event)
    }

    /**
     * Kind 7 reports a failure to a TaskCompletionSource; every other kind persists a campaign
     * record, so a new kind reaching here falls into the write branch.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        7 -> {
            val source = target as TaskCompletionSource<*>
            val error = p0 as Throwable
            // An Exception is passed on unchanged; any other Throwable, such as an Error, is first
            // wrapped in a RuntimeException.
            if (error is Exception) {
                source.a(error)
            } else {
                source.a(RuntimeException(error))
            }
            // The failure has already been handed to the source, so the mapping itself yields an
            // empty result.
            EmptyMaybe.INSTANCE
        }

        else -> {
            val writer = target as CampaignWriter
            val record = p0 as CampaignRecord
            // The write starts here; the returned completion is chained with CampaignTasks(5,
            // writer, record) and a no-op action rather than awaited.
            val completion = writer.storage.write(record)
            val onWritten = CampaignTasks(5, writer, record)
            val noAction = NoOpActions.EMPTY
            PeekingCompletion(completion, noAction, onWritten)
        }
    }

    // Scores 1 when the codec handles the format's mime type and supports the format.
    override fun getScore(p0: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = p0 as CodecInfo
        val mimeType = codecInfo.mimeType
        // A codec listed under the format's alternative mime type also qualifies, but only if
        // supportsFormat agrees as well.
        return if ((mimeType == format.mimeType || mimeType == CodecSupport.getAlternativeMimeType(format)) &&
            codecInfo.supportsFormat(format, false)
        ) 1 else 0
    }

    fun applyDisplayRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // Vsync duration is one second in nanoseconds over the refresh rate, for example 60 Hz
            // gives 1e9 / 60 = 16,666,666 ns.
            helper.vsyncDurationNs = (1.0E9 / display.refreshRate).toLong()
            // The offset is 80 percent of the duration, computed in integer arithmetic: 16,666,666
            // * 80 / 100 = 13,333,332 ns at 60 Hz.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, duration and offset are both set to the same fixed negative
            // constant.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun call(): Any? {
        (target as io.sentry.instrumentation.file.d_2).d.write(kind)
        return 1
    }

    override fun f(bundle: Bundle, key: String) {
        // Kinds 18 to 21 pick a fragment; any other kind is handled as a HostMenuFragment, and key
        // is not consulted.
        when (kind) {
            18 -> {
                val fragment = target as HostLoginFragment
                // From API 33 the action is read through BundleActions; older versions use the
                // untyped getParcelable under the "action" key. An action that is not a
                // SheetAction fails the cast.
                val action = (if (Build.VERSION.SDK_INT >= 33) BundleActions.getAction(bundle) as Parcelable?
                else bundle.getParcelable<Parcelable>("action")) as SheetAction?
                if (action != null) {
                    var view: TextView? = null
                    // LoginCompleted is compared by identity with one shared instance.
                    if (action == LoginCompleted) {
                        if (fragment.shouldNavigateBack) {
                            fragment.notifyResult(LoginResult)
                            // When the sheet was opened to return to a caller, the result is
                            // delivered before leaving, and no destination is chosen.
                            p_2.T(fragment).q()
                        } else {
                            val introSeen = fragment.introShared.isIntroSeen()
                            val introImages = fragment.appData.introImages
                            val destination: Int
                            // Null intro images count as an empty list, so the intro is shown only
                            // when there are images and it has not been seen yet.
                            if (!(introImages ?: ArrayList()).isEmpty() && !introSeen) {
                                destination = R.id.action_hostLoginSheetFragment_to_introFragment
                            } else {
                                // Without an intro, the menu theme goes to the restaurant screen
                                // and every other theme goes to the other host screen.
                                destination = if (fragment.appData.themeType == AppData.ThemeType.Menu)
                                    R.id.action_hostLoginSheetFragment_to_hostRestaurantFragment
                                else
                                    R.id.action_hostLoginSheetFragment_to_ralbeZaFragment
                            }
                            fragment.navigate(destination)
                        }
                    } else if (action is MessageAction) {
                        val binding = fragment.binding as HostLoginSheetBinding?
                        if (binding != null) {
                            // When the binding is already gone, view stays null and the message is
                            // dropped.
                            view = binding.messageText
                        }
                        if (view != null) {
                            view.text = action.message
                        }
                    }
                }
            }

            19 -> {
                val fragment = target as HostRestaurantFragment
                val action = (if (Build.VERSION.SDK_INT >= 33) BundleActions.getAction(bundle) as Parcelable?
                else bundle.getParcelable<Parcelable>("action")) as SheetAction?
                if (action != null) {
                    fragment.handleAction(action)
                }
            }

            20 -> {
                val fragment = target as BranchesFragment
                // Kind 20 ignores the bundle entirely and just reloads.
                fragment.viewModel.reload()
            }

            21 -> {
                val fragment = target as HostBranchesFragment
                val action = (if (Build.VERSION.SDK_INT >= 33) BundleActions.getAction(bundle) as Parcelable?
                else bundle.getParcelable<Parcelable>("action")) as SheetAction?
                if (action != null) {
                    fragment.handleAction(action)
                }
            }

            else -> {
                val fragment = target as HostMenuFragment
                val action = (if (Build.VERSION.SDK_INT >= 33) BundleActions.getAction(bundle) as Parcelable?
                else bundle.getParcelable<Parcelable>("action")) as SheetAction?
                if (action != null) {
                    fragment.handleAction(action)
                }
            }
        }
    }

    override fun handle(provider: ValueProvider) {
        val holder = target as ConnectorHolder
        // The provider is read once, at the moment of handling, and its value replaces the
        // holder's connector.
        holder.connector = provider.get()
    }

    override fun invoke(p0: Any?) {
        val timeline = target as PlaybackTimeline
        (p0 as PlayerListener).onTimelineChanged(timeline, kind)
    }

    override fun perform(p0: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        // Kind is the sheet state to apply, not a branch selector.
        val state = kind
        // Dragging and settling are transitional states the sheet sets by itself.
        if (state == 1 || state == 2) {
            // For example kind 1 throws "STATE_DRAGGING should not be set externally." and kind 2
            // throws the same with SETTLING.
            throw IllegalArgumentException(
                StringBuilders.append(
                    StringBuilder("STATE_"), if (state == 1) "DRAGGING" else "SETTLING",
                    " should not be set externally."
                )
            )
        }
        val viewRef: Reference<*>? = behavior.o
        if (viewRef != null && viewRef.get() != null) {
            val child = behavior.o.get() as View
            val applyState = StateRunnable(state, 2, behavior)
            val parent: ViewParent? = child.parent
            // If the parent has a layout pending and the child is attached, applying the state now
            // could act on stale layout, so it is posted to run after that pass.
            val layoutQueued = parent != null && parent.isLayoutRequested && ViewAttachment.isAttachedToWindow(child)
            if (layoutQueued) {
                child.post(applyState)
            } else {
                applyState.run()
            }
        } else {
            // With no live child view, the state goes straight to the behavior without the
            // runnable.
            behavior.a(state)
        }
        // Any state other than 1 or 2 is accepted, so the command always reports that it was
        // handled.
        return true
    }

    override fun onComplete(task: Task<Any?>) {
        // The finished task's result is never read; only kind decides what runs.
        when (kind) {
            14 -> b0_2.a(target as Intent)
            15 -> (target as d0_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onRefresh() {
        when (kind) {
            17 -> {
                val fragment = target as AppPreviewQrCodeFragment
                val binding = fragment.binding as AppPreviewQrCodeBinding?
                val layout: SwipeRefreshLayout? = if (binding != null) binding.swipeRefresh else null
                if (layout != null) {
                    // Kind 17 reloads nothing; it only stops the refresh indicator, if the view
                    // still exists.
                    layout.isRefreshing = false
                }
            }

            23 -> {
                val fragment = target as ProductsListRestaurantFragment
                // A new Pagination object is passed, so the reload starts from a fresh paging
                // state instead of continuing the current one.
                fragment.viewModel.loadProducts(fragment.category, BaseModel.Pagination())
            }

            24 -> (target as AllCommentsFragment).reloadComments()

            25 -> {
                val fragment = target as BlogsByTagFragment
                fragment.blogsViewModel.loadBlogs(fragment.tag)
            }

            26 -> {
                val fragment = target as BrandDetailsFragment
                // The page is reset to 1 before loading, so a pull to refresh replaces the list
                // from its start.
                fragment.viewModel.pagination.currentPage = 1
                fragment.viewModel.loadBrandProducts(fragment.brand.id.toString())
            }

            27 -> (target as CartFragment).viewModel.reload()

            28 -> {
                val fragment = target as CustomDesignCategoriesFragment
                fragment.categoriesViewModel.loadCategories(true)
            }

            else -> {
                val fragment = target as DefaultCategoriesFragment
                val viewModel = fragment.categoriesViewModel
                // The default branch issues the category request itself, passing true to the
                // repository, with a ViewModelCallback tagged 0 for the response.
                viewModel.launchRequest(viewModel.repository.getCategories(true), ViewModelCallback(viewModel, 0))
            }
        }
    }

    override fun onSubscribe(p0: StreamHandle) {
        // Nothing to do when subscribed.
    }

    // Cached campaigns stay valid until their expiry, or for a day after the cache file was written.
    override fun test(p0: Any?): Boolean {
        val cacheClient = target as CampaignCacheClient
        val response = p0 as CampaignsResponse
        // An expiration of 0 means the response carries no expiry, and the file age decides
        // instead.
        val expiration = response.getExpirationMillis()
        val now = System.currentTimeMillis()
        val cacheFile = File(cacheClient.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        if (expiration != 0L) {
            // With an explicit expiry, the file is never checked: a past expiry is stale even if
            // the cache file is new.
            if (now < expiration) {
                return true
            }
        } else {
            if (!cacheFile.exists()) {
                // A missing cache file means the response is treated as valid.
                return true
            }
            val lastModified = cacheFile.lastModified()
            // For example, a file written at time T stays valid until T plus 86,400,000 ms, so at
            // T + 23 h this returns true and at T + 25 h false.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true
            }
        }
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        // A null task result is read as the service being unavailable.
        val bundle = task.n() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // lookup the success response, if it exists
        bundle.getString("registration_id")?.let { return it }

        val unregistered = bundle.getString("unregistered")
        // Checked only after registration_id, so a bundle holding both yields the registration id.
        unregistered?.let { return it }

        val error = bundle.getString("error")

        // "RST" maps to INSTANCE_ID_RESET and any other error string becomes the exception
        // message. A bundle with no error is logged with a stack trace and then falls through to
        // the generic failure below.
        when (error) {
            "RST" -> throw IOException("INSTANCE_ID_RESET")
            null -> Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
            else -> throw IOException(error)
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
