/*
 * Gathers many small callbacks into one class that implements a long list of listener interfaces.
 * The constructor's kind picks which branch a shared method takes, and primary and secondary carry
 * the objects that branch casts and acts on. A callback built with a kind that does not match the
 * method being invoked therefore fails with a ClassCastException. The behaviours cover a
 * review-dialog launch, an ANR marker file, in-app messaging campaign clearing and fetching,
 * rate-limit counters, category tabs, refresh handlers for several store screens, guarded stream
 * reads, scope transaction checks and session-recording settings. Kind 1 builds a kind 3 instance
 * to perform the campaign fetch.
 */
package app.dispatch2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.badrsystems.lahmetak.R
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.StoreCategory
import com.elmerio.views.widgets.ElmerioTextView
import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingModeOption
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.SmartlookSensitivity
import databinding.FragmentBlogsBinding
import databinding.FragmentBrandsBinding
import app.databinding.FragmentMenuSearchBinding
import databinding.FragmentNotificationsBinding
import databinding.FragmentOrdersBinding
import databinding.FragmentWishListBinding
import app.dispatch2.c0_2
import app.dispatch2.d_2
import app.dispatch2.o0_2
import app.dispatch2.q_2
import app.dispatch2.r0_2
import app.dispatch2.t_2
import app.dispatch2.u0_2
import app.dispatch2.v_2
import app.dispatch2.w_2
import extensions.ViewExtensions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.f1
import io.sentry.j3_2
import io.sentry.t2_2
import io.sentry.w1_2
import io.sentry.x1_2
import io.sentry.y1_2
import io.sentry.z0_2
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import on.g1
import on.h1_2

/**
 * Callback that runs one of several behaviours, chosen by [kind];
 * [primary] and [secondary] hold the values the behaviour works on.
 */
class MultiplexedCallback(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : lf_2.b_2,
    xc.h_2, hd.k_2, q5.j_2,
    z0_2, w1_2, y1_2,
    io.sentry.util.a_2,
    OnCompleteListener<Any?>,
    jo.a_2,
    jo.c_2,
    Continuation<Any?, Any?>,
    io.sentry.instrumentation.file.a_2 {

    // --- OnCompleteListener<Any?> ---
    override fun onComplete(task: Task<Any?>) {
        // Kind 6 hands the intent in secondary to the object in primary and ignores the task.
        // Every other kind treats primary as the review manager and secondary as the activity.
        when (kind) {
            6 -> {
                (primary as com.google.firebase.messaging.h_2).a(secondary as Intent?)
            }
            else -> {
                val reviewManager = this.primary as qd.g_2
                val activity = this.secondary as MainActivity
                // Only when task.q() holds is the review info read from task.m(). Otherwise the
                // callback does nothing.
                if (task.q()) {
                    val reviewInfo = task.m() as qd.a_2
                    Objects.toString(reviewInfo)
                    val info = reviewInfo as qd.c_2
                    val reviewFlow: Task<Void?>
                    // When info.e is set, reviewFlow is a task built from null by Tasks.f, and no
                    // activity is started.
                    if (info.e) {
                        reviewFlow = Tasks.f<Void?>(null)
                    } else {
                        // The wrapper activity gets the confirmation intent, the decor view's
                        // current system UI visibility, and a result receiver bound to the
                        // manager's handler. That receiver owns taskCompletionSource, whose task
                        // becomes reviewFlow.
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", info.d)
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility())
                        val taskCompletionSource = TaskCompletionSource<Void?>()
                        intent.putExtra("result_receiver", qd.d_2(reviewManager.f as Handler?, taskCompletionSource))
                        activity.startActivity(intent)
                        reviewFlow = taskCompletionSource.a
                    }
                    // Both paths reach this line, so the aa.d_2(12) listener is attached whether
                    // the flow finished at once or waits on the dialog activity.
                    reviewFlow.b(aa.d_2(12))
                }
            }
        }
    }

    // Writes the timestamp of the last reported ANR to the cache directory.
    override fun accept(obj: Any?) {
        val envelopeCache = primary as io.sentry.android.core.cache.a_2
        val options = secondary as SentryAndroidOptions
        // timestamp may be null, in which case toString writes the text null into the marker.
        val timestamp: Long? = (obj as io.sentry.android.core.w_2).a()
        options.logger.v(t2_2.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp)
        val cacheOptions = envelopeCache.d
        val cacheDirPath = cacheOptions.cacheDirPath
        // Without a cache directory, nothing is written and only a debug line is logged.
        if (cacheDirPath == null) {
            cacheOptions.logger.v(t2_2.DEBUG, "Cache dir path is null, the ANR marker will not be written")
        } else {
            // The marker has a fixed name in the cache directory, and FileOutputStream truncates
            // earlier content, so the file holds only the latest timestamp.
            val file = File(cacheDirPath, "last_anr_report")
            try {
                // use closes the stream even when write throws. The catch takes any Throwable and
                // only logs it at error level, so accept never propagates a write failure.
                FileOutputStream(file).use { stream ->
                    stream.write(timestamp.toString().toByteArray(io.sentry.cache.c_2.j))
                    stream.flush()
                }
            } catch (e: Throwable) {
                cacheOptions.logger.l(t2_2.ERROR, "Error writing the ANR marker to the disk", e)
            }
        }
    }

    /**
     * Kinds 0 and 1 return stream values built by the oo and qo helpers, kind 3 returns a
     * campaigns response, and every other kind returns an updated rate limit.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Drops the impressions of the given campaigns and stores the rest.
                val storageClient = primary as v_2
                // An impression is kept only if impression.t() is not in campaignIds, so an empty
                // set keeps every impression.
                val campaignIds = secondary as HashSet<*>
                val existingImpressions = obj as xf.d_2
                val impressionsLog = StringBuilder("Existing impressions: ")
                impressionsLog.append(existingImpressions.toString())
                rd.j_2.u0(impressionsLog.toString())
                val builder = xf.d_2.u()
                // Each kept impression is appended through builder.c() followed by xf.d_2.r on the
                // builder's message. The same c()-then-setter pairing precedes every builder
                // mutation in this class.
                for (impression in existingImpressions.s() as Iterable<xf.b_2>) {
                    if (!campaignIds.contains(impression.t())) {
                        builder.c()
                        xf.d_2.r(impression, builder.e as xf.d_2)
                    }
                }
                val clearedImpressions = builder.a() as xf.d_2
                val clearedLog = StringBuilder("New cleared impression list: ")
                clearedLog.append(clearedImpressions.toString())
                rd.j_2.u0(clearedLog.toString())
                val emptyAction = xp.b0_2.l
                // oo.g_2 combines the storage write of the cleared list, emptyAction, and a kind 1
                // t_2 holding the client and the same cleared list.
                return oo.g_2(
                    storageClient.a.a(clearedImpressions),
                    emptyAction,
                    t_2(storageClient, clearedImpressions, 1)
                )
            }
            1 -> {
                val streamManager = this.primary as c0_2
                val cachedCampaigns = this.secondary as fo.h_2
                val impressions = obj as xf.d_2
                val result: fo.h_2
                // When streamManager.n.a() is false, the service is never called. The result is a
                // response whose field set by xf.j_2.r, the same setter kind 3 uses for its expiry
                // in epoch milliseconds, is 1L.
                if (!streamManager.n.a()) {
                    rd.j_2.z0("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val builder = xf.j_2.v()
                    builder.c()
                    xf.j_2.r(builder.e as xf.j_2, 1L)
                    result = fo.h_2.c(builder.a() as xf.j_2)
                } else {
                    // Otherwise the cached campaigns come first. qo.l_2 then chains a kind 3
                    // MultiplexedCallback holding the manager and impressions, and its apply
                    // receives a d_2 installation.
                    val cached = qo.g_2(cachedCampaigns, aa.d_2(6), 0)
                    val fetched: fo.h_2 = qo.l_2(cached, MultiplexedCallback(3, streamManager, impressions), 1)
                    val fallbackBuilder = xf.j_2.v()
                    fallbackBuilder.c()
                    xf.j_2.r(fallbackBuilder.e as xf.j_2, 1L)
                    // fetched.g supplies the same 1L response as a fallback value for the chain.
                    val withFallback = fetched.g(fo.h_2.c(fallbackBuilder.a() as xf.j_2))
                    val emptyAction = xp.b0_2.l
                    // Four qo.x_2 steps attach, in order, aa.d_2(8), a w_2 on the manager, and
                    // nh.a_2 handlers on streamManager.j and streamManager.k. The final x_2 puts
                    // aa.d_2(9) in its third slot, and d(qo.e_2.d) ends the chain.
                    val step1 = qo.x_2(withFallback, aa.d_2(8), emptyAction)
                    val step2 = qo.x_2(step1, w_2(streamManager, 1), emptyAction)
                    val step3 = qo.x_2(step2, nh.a_2(streamManager.j, 2), emptyAction)
                    val step4 = qo.x_2(step3, nh.a_2(streamManager.k, 3), emptyAction)
                    result = qo.x_2(step4, emptyAction, aa.d_2(9)).d(qo.e_2.d)
                }
                return result
            }
            3 -> {
                // Fetches the eligible campaigns from the service with a blocking gRPC call.
                val streamManager = primary as c0_2
                val impressions = secondary as xf.d_2
                val installation = obj as d_2
                val apiClient = streamManager.e
                rd.j_2.z0("Fetching campaigns from service.")
                val providerInstaller = apiClient.e
                try {
                    // Both Play Services failures are only printed, so the fetch goes ahead even
                    // when the provider could not be installed.
                    ProviderInstaller.a(providerInstaller.a)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                val grpcClient = apiClient.a.get() as q_2
                val requestBuilder = xf.h_2.w()
                val projectApp = apiClient.b
                // projectApp.a() is called before reading its c fields, both here for the project
                // number and below for the app id.
                projectApp.a()
                val projectNumber = projectApp.c.e
                requestBuilder.c()
                xf.h_2.r(requestBuilder.e as xf.h_2, projectNumber)
                val seenImpressions = impressions.s()
                requestBuilder.c()
                xf.h_2.s(requestBuilder.e as xf.h_2, seenImpressions)
                val appInfoBuilder = ae.b_2.v()
                // The app info carries the SDK level, default locale and time zone id, all as
                // strings.
                val sdkVersion = Build.VERSION.SDK_INT.toString()
                appInfoBuilder.c()
                ae.b_2.t(appInfoBuilder.e as ae.b_2, sdkVersion)
                val locale = Locale.getDefault().toString()
                appInfoBuilder.c()
                ae.b_2.u(appInfoBuilder.e as ae.b_2, locale)
                val timeZoneId = TimeZone.getDefault().getID()
                appInfoBuilder.c()
                ae.b_2.s(appInfoBuilder.e as ae.b_2, timeZoneId)
                val context = apiClient.c
                // A missing package logs an error and yields null. TextUtils.isEmpty then skips
                // the version field, as it also does for an empty name.
                val versionName: String? = try {
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    appInfoBuilder.c()
                    ae.b_2.r(appInfoBuilder.e as ae.b_2, versionName)
                }
                val appInfo = appInfoBuilder.a() as ae.b_2
                requestBuilder.c()
                xf.h_2.t(requestBuilder.e as xf.h_2, appInfo)
                val clientBuilder = xf.f_2.u()
                val clientApp = apiClient.b
                clientApp.a()
                val appId = clientApp.c.b
                clientBuilder.c()
                xf.f_2.r(clientBuilder.e as xf.f_2, appId)
                val installationId = installation.a
                clientBuilder.c()
                xf.f_2.s(clientBuilder.e as xf.f_2, installationId)
                // The requesting client carries the app id, the installation id and the
                // installation token taken from installation.b.a.
                val installationToken = installation.b.a
                clientBuilder.c()
                xf.f_2.t(clientBuilder.e as xf.f_2, installationToken)
                val requestingClient = clientBuilder.a() as xf.f_2
                requestBuilder.c()
                xf.h_2.u(requestBuilder.e as xf.h_2, requestingClient)
                val request = requestBuilder.a() as xf.h_2
                val stub = grpcClient.a
                val unit: TimeUnit? = TimeUnit.MILLISECONDS
                val channel = stub.d as on.e_2
                val callOptions = stub.e as on.d_2
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // The deadline is 30000 ms ahead, passed as 30,000,000,000 ns, and is layered onto
                // a copy of the stub's existing call options.
                val deadline = on.w_2(unit.toNanos(30000L))
                val deadlineOptionsBuilder = on.d_2.b(callOptions)
                deadlineOptionsBuilder.a = deadline
                val deadlineOptions = on.d_2(deadlineOptionsBuilder)
                rd.j_2.T(channel, "channel")
                var method = xf.l_2.a
                // The method descriptor is built once and cached in xf.l_2.a. The second null
                // check inside the class lock keeps a thread that waited for the lock from
                // building another descriptor.
                if (method == null) {
                    synchronized(xf.l_2::class.java) {
                        method = xf.l_2.a
                        if (method == null) {
                            method = h1_2(
                                g1.UNARY,
                                h1_2.a(
                                    "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                    "FetchEligibleCampaigns"
                                ),
                                un.b_2(xf.h_2.v()),
                                un.b_2(xf.j_2.s()),
                                null,
                                false,
                                false,
                                true
                            )
                            xf.l_2.a = method
                        }
                    }
                }
                // The call options are marked BLOCKING and given executor, and the loop below runs
                // queued work on this thread through executor.a() until the future completes.
                val executor = vn.c_2()
                val blockingOptionsBuilder = on.d_2.b(deadlineOptions.c(vn.e_2.c, vn.b_2.BLOCKING))
                blockingOptionsBuilder.b = executor
                val call = channel.h(method, on.d_2(blockingOptionsBuilder))
                var interrupted = false
                val response: Any?
                try {
                    val future = vn.e_2.b(call, request)
                    while (!future.isDone()) {
                        try {
                            executor.a()
                        } catch (e: InterruptedException) {
                            call.C("Thread interrupted", e)
                            interrupted = true
                        }
                    }
                    executor.shutdown()
                    response = vn.e_2.c(future)
                } catch (e: RuntimeException) {
                    vn.e_2.a(call, e)
                    throw NullPointerException()
                } catch (e: Error) {
                    vn.e_2.a(call, e)
                    throw NullPointerException()
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                val campaigns = response as xf.j_2
                // The server's expiry is kept only if it lies between one minute and three days ahead.
                if (campaigns.t() >= TimeUnit.MINUTES.toMillis(1L) + System.currentTimeMillis()) {
                    if (campaigns.t() <= TimeUnit.DAYS.toMillis(3L) + System.currentTimeMillis()) {
                        return campaigns
                    }
                }
                // A response outside the window is copied into a new builder, and the merge runs
                // only when the builder's d is not already that response.
                val copyBuilder = campaigns.g(com.google.protobuf.c0_2.NEW_BUILDER) as com.google.protobuf.a0_2
                if (copyBuilder.d != campaigns) {
                    copyBuilder.c()
                    com.google.protobuf.a0_2.d(copyBuilder.e, campaigns)
                }
                val expiryBuilder = copyBuilder as xf.i_2
                // The replacement expiry is one day after now, for example now plus 86,400,000 ms.
                // A server expiry 30 seconds ahead and one four days ahead both end up here.
                val expiry = TimeUnit.DAYS.toMillis(1L) + System.currentTimeMillis()
                expiryBuilder.c()
                xf.j_2.r(expiryBuilder.e as xf.j_2, expiry)
                return expiryBuilder.a() as xf.j_2
            }
            else -> {
                // Increments the counter of the given limit and stores it in the rate limit.
                val rateLimit = this.primary as r0_2
                val limiter = this.secondary as if_.b_2
                val counter = obj as o0_2
                // The counter is rebuilt from counter with o0_2.s applied first. Its count then
                // becomes the old count plus one, so 4 becomes 5.
                val counterBuilder = o0_2.y(counter)
                counterBuilder.c()
                o0_2.s(counterBuilder.e as o0_2)
                val count = counter.w() + 1L
                counterBuilder.c()
                o0_2.r(counterBuilder.e as o0_2, count)
                val updatedCounter = counterBuilder.a() as o0_2
                // The new counter goes into the rate limit's map under limiter.a, and put replaces
                // any counter already stored for that key.
                val rateLimitBuilder = r0_2.u(rateLimit)
                val limitKey: String = limiter.a
                rateLimitBuilder.c()
                r0_2.r(rateLimitBuilder.e as r0_2).put(limitKey, updatedCounter)
                return rateLimitBuilder.a() as r0_2
            }
        }
    }

    // Puts a single-line text view with the category name into the tab.
    override fun c(tab: hd.g_2, position: Int) {
        // position indexes the list in primary and must lie within its bounds. A category with a
        // null name leaves the tab without a custom view.
        val list = primary as ArrayList<*>
        val item = list[position] as StoreCategory
        val text = item.name
        if (text != null) {
            val view = ElmerioTextView(tab.h.context, null)
            view.setText(text)
            view.setGravity(Gravity.CENTER)
            view.setMaxLines(1)
            view.setEllipsize(TextUtils.TruncateAt.END)
            // 5 dp is converted to pixels and applied to the left and right padding only.
            val padding = ViewExtensions.dpToPx(5.0f)
            view.setTextColor(ViewExtensions.getColor(R.color.default_text_color, view))
            view.setPadding(padding, 0, padding, 0)
            // The width wraps the text, and the height fills the tab.
            view.setLayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            tab.b(view)
        }
    }

    /**
     * Kind 28 reads one value into the AtomicInteger and returns 1 while data remains, or 0 once
     * read returns -1. Other kinds read into the byte array in secondary and return read's count.
     */
    override fun call(): Any? {
        when (kind) {
            28 -> {
                val read = (primary as io.sentry.instrumentation.file.c_2).d.read()
                (secondary as AtomicInteger).set(read)
                return if (read != -1) 1 else 0
            }
            else -> {
                return (this.primary as io.sentry.instrumentation.file.c_2).d.read(secondary as ByteArray?)
            }
        }
    }

    /**
     * Each kind refreshes one screen, and the casts of primary and secondary must match that kind.
     */
    override fun onRefresh() {
        when (kind) {
            11 -> {
                val fragment = primary as MenuSearchFragment
                val keyword = (secondary as FragmentMenuSearchBinding).etSearch.getText().toString()
                // The page resets to 1 before searching, so results restart from the first page
                // with the current text.
                fragment.viewModel.pagination.currentPage = 1
                fragment.viewModel.search(keyword)
            }
            12 -> {
                val binding = primary as FragmentBlogsBinding
                val fragment = secondary as BlogsFragment
                // Tab 0 reloads all blogs, and any other tab reloads the category stored in its a
                // tag.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    fragment.viewModel.loadBlogs()
                } else {
                    val view: TabLayout = binding.tabLayout
                    val tabAt = view.i(view.getSelectedTabPosition())
                    val category = tabAt?.a as? CustomBlogsModel.BlogCategory
                    // A tab without a BlogCategory tag loads nothing, and a category with a null
                    // id loads with an empty string.
                    if (category != null) {
                        val blogsViewModel: BlogsViewModel = fragment.viewModel
                        val categoryId = category.id
                        blogsViewModel.loadCategoryBlogs(categoryId ?: "")
                    }
                }
            }
            13 -> {
                val fragment = primary as BrandsFragment
                val keyword = (secondary as FragmentBrandsBinding).searchInput.getText().toString()
                fragment.viewModel.pagination.setCurrentPage(1)
                fragment.viewModel.search(keyword)
            }
            14 -> {
                val fragment = primary as NotificationsFragment
                val binding = secondary as FragmentNotificationsBinding
                // For a signed-out user, no load starts and the refresh indicator is switched off
                // directly.
                if (fragment.userShared.isLoggedIn()) {
                    fragment.viewModel.loadNotifications()
                } else {
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
            15 -> {
                val fragment = primary as OrdersFragment
                val binding = secondary as FragmentOrdersBinding
                // Only signed-in users trigger a load. Tab 0 loads current orders, and any other
                // tab loads previous ones.
                if (fragment.userShared.isLoggedIn()) {
                    if (binding.tabLayout.getSelectedTabPosition() == 0) {
                        fragment.viewModel.loadOrders()
                    } else {
                        fragment.viewModel.loadPreviousOrders()
                    }
                }
            }
            else -> {
                // The default kind handles the wish list the same way kind 14 handles
                // notifications.
                val fragment = primary as WishListFragment
                val binding = secondary as FragmentWishListBinding
                if (fragment.userShared.isLoggedIn()) {
                    val wishListViewModel = fragment.viewModel as WishListViewModel
                    wishListViewModel.loadWishList(true)
                } else {
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Wraps the rate limit in secondary with fo.h_2.c and stores it in the c field of the u0_2 in
     * primary.
     */
    override fun run() {
        (primary as u0_2).c = fo.h_2.c(secondary as r0_2)
    }

    /**
     * Removes the entry keyed by secondary from requests.b while holding the lock on requests,
     * then returns the task unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val requests = this.primary as com.google.firebase.messaging.r_2
        synchronized(requests) {
            requests.b.remove(this.secondary as String)
        }
        return task
    }

    /**
     * Kinds 22 and 25 and the default call a() on the scope in secondary only when the given
     * transaction is the one held by primary. Kinds 22 and 25 compare by identity and the default
     * by equals. Kind 26 sets the transaction in secondary on the scope in primary only when the
     * given one is null.
     */
    override fun a(transaction: io.sentry.q0_2?) {
        when (kind) {
            22 -> {
                if (transaction === (primary as j3_2)) {
                    (secondary as x1_2).a()
                }
            }
            25 -> {
                if (transaction === ((primary as io.sentry.android.core.internal.gestures.c_2).h as io.sentry.q0_2?)) {
                    (secondary as x1_2).a()
                }
            }
            26 -> {
                if (transaction == null) {
                    (primary as x1_2).d(secondary as io.sentry.q0_2)
                }
            }
            else -> {
                if (transaction == (primary as SentryNavigationListener).j) {
                    (secondary as x1_2).a()
                }
            }
        }
    }

    // Reads the next number as an int, falling back to a double and then to a long.
    override fun d(): Any? {
        try {
            return (this.secondary as f1).M()
        } catch (e: Exception) {
            try {
                // If M() throws, F() is tried, and U() last. An exception from U() escapes to the
                // caller.
                return (secondary as f1).F()
            } catch (e2: Exception) {
                return (secondary as f1).U()
            }
        }
    }

    /**
     * scope.e receives a g0.e_2 built from the c_2 in primary, this scope, the transaction in
     * secondary, and 22.
     */
    override fun e(scope: x1_2) {
        scope.e(g0.e_2(primary as io.sentry.android.core.internal.gestures.c_2, scope, secondary as io.sentry.q0_2?, 22))
    }

    /**
     * Kinds 18, 17 and 19 and the default each forward primary and secondary to a different
     * SmartlookBase call and return its string.
     */
    override fun a(): String? {
        return when (kind) {
            18 -> SmartlookBase.R(primary as String?, secondary as ViewState?)
            17 -> SmartlookBase.b(primary as SmartlookSensitivity?, secondary as Array<Class<*>?>?)
            19 -> SmartlookBase.T(primary as SmartlookSensitivity?, secondary as Array<View?>?)
            else -> SmartlookBase.N(primary as RenderingMode?, secondary as RenderingModeOption?)
        }
    }
}
