/*
 * Answers camera, Firebase, in-app messaging, transport, media-player and screen callbacks by
 * casting the fixed target to whatever type the chosen case needs, then handing the call's
 * argument to it. Each interface method reads kind separately, so the same number means different
 * things in different methods: kind 10 is a CameraX setup in apply but an invoice PDF export in
 * onActivityResult. Target and kind are set once at construction and never change, so each
 * instance serves one case for the whole of its life. A target of the wrong type for its kind
 * fails with a ClassCastException at the first cast. Any kind not listed in a method falls into
 * that method's else branch.
 */
package dispatch

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.s0_2
import androidx.appcompat.widget.l4_2
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.d1_2
import androidx.fragment.app.z1_2
import androidx.preference.PreferenceManager
import cancellation.CancelListener
import capture.WaitForRepeatingRequestStart
import cart.UploadImageTask
import categories.CategoriesCallbacks
import categories.CategoriesPermissionTask
import cct.CctBackend
import cct.HttpRequest
import cct.HttpResponse
import cctmodels.LogResponse
import collectors.MetricsBuilder
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFe1zSDK
import com.badrsystems.lahmetak.R
import com.bumptech.glide.c_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.widget.Autocomplete
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.onesignal.OneSignal
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.utils.NotificationReceivedHandler
import compat.ContextCompatApi
import components.ComponentFactory
import components.Qualified
import concurrent.FutureCompleter
import concurrent.FutureResolver
import contextutil.ContextUtils
import core.BundleBuilder
import core.CameraX
import core.QueuedImageReader
import coroutines.CoroutineLauncher
import dagger.hilt.android.internal.managers.h_2
import databinding.ActivityMainBinding
import databinding.FragmentCustomDesignCategoriesBinding
import databinding.FragmentHostStoreBinding
import app.databinding.FragmentMapBinding
import databinding.FragmentOrderDetailsBinding
import databinding.FragmentOrderInvoiceWebViewBinding
import databinding.FragmentPaymentSheetBinding
import databinding.FragmentRegistrationWebViewBinding
import databinding.FragmentSplashBinding
import display.MessageDisplayCallbacks
import fetch.FetchResponse
import campaigns.CampaignContent
import fiaminternal.AnalyticsEventsTracker
import fiaminternal.TestDeviceHelper
import fiamlog.InAppLogging
import firebasecore.FirebaseApp
import functions.Transform
import futureutils.Futures
import gifting.UploadGiftImageTask
import guard.CriticalSection
import guava.ListenableFuture
import heartbeat.HeartBeatConsumer
import heartbeat.HeartBeatController
import ralbeza.RalbeZaCallbacks
import ralbeza.RalbeZaPermissionTask
import imagecapture.CaptureNode
import imagereader.ImageReaderProxy
import imagereader.OnImageAvailableListener
import inappmessaging.InAppMessagingController
import inappmessaging.TriggeringCondition
import invoice.InvoiceCallbacks
import io.intercom.android.sdk.activities.IntercomSheetActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.l_2
import lambdas.SharedLambdas
import listeners.ListenerEvent
import logging.Logger
import main.MainCallbacks
import main.ViewModelCallbacks
import mapscreen.MapCallbacks
import messagemodel.TriggeredInAppMessage
import metadata.Metadata
import metrics.ClientMetrics
import orderdetails.OrderDetailsCallbacks
import pdf.PdfLayoutCallback
import pdf.PdfPrinter
import camerautils.Preconditions
import camerautils.Threads
import pipeline.AePreCaptureTask
import pipeline.CameraImpl
import pipeline.DroppedEventsQuery
import pipeline.LambdaFunction
import pipeline.Ordinals
import pipeline.ResultListener
import pipeline.TorchTask
import pipeline.TransactionFunction
import pipeline.ZslControl
import platforminfo.UserAgentPublisher
import player.ComponentListener
import player.DeviceInfo
import player.MediaMetadata
import player.PlayerListener
import processing.SettableSurface
import processing.SurfaceOutputImpl
import profile.UploadProfileImageTask
import repository.ApiRequestFlow
import repository.SendTokenCall
import runtime.TransportContext
import rx.Consumer
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import splash.SplashPermissionTask
import state.ErrorState
import storage.SqlEventStore
import storage.StoreLambda
import support.SupportUtils
import tasklisteners.TaskListenerAdapter
import text.CueGroup
import time.WallClock
import trackselection.TrackSelectionParameters
import transforms.AsyncTransform
import app.di.AppUtils
import video.VideoSize

/**
 * Serves many small callbacks through one class; [kind] picks the behaviour and
 * [target] is the object that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<Any?>,
    FutureResolver<Any?>,
    Transform<Any?, Any?>,
    d1_2,
    CancelListener,
    AFe1zSDK,
    CriticalSection<Any?>,
    ListenerEvent<Any?>,
    AsyncTransform<Any?, Any?>,
    OnImageAvailableListener,
    ComponentFactory<Any?>,
    Consumer<Any?> {

    /**
     * Synchronous transform. Kind 10 stores the given CameraX on the ProcessCameraProvider
     * instance and returns that provider. Every other kind uploads one request and always returns
     * an HttpResponse, except when the final redirect step throws. Connection and encoding
     * failures are turned into status codes rather than thrown.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            10 -> {
                val context = target as Context
                val cameraX = input as CameraX
                val provider = ProcessCameraProvider.f
                provider.e = cameraX
                ContextUtils.getApplicationContext(context)
                return provider
            }
            else -> {
                // Upload path: target supplies the encoder and read timeout, input supplies the
                // URL, API key and body. The caller gets back a status code, an optional redirect
                // URL and a wait time in milliseconds, in that order.
                val backend = target as CctBackend
                val request = input as HttpRequest
                val url = request.url
                val tag = SupportUtils.logTag("CctTransportBackend")
                // The URL is logged only when INFO logging is on for the transport tag, so a quiet
                // device formats no strings here.
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // Connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
                // backend, so the two can differ.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed by the connection itself, which lets 301, 302 and 307
                // reach the check further down, where the Location header is returned to the
                // caller.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // The body is declared as gzip-compressed JSON to match the GZIPOutputStream used
                // below. Accept-Encoding lets the server compress its reply, which is unpacked
                // when the response header says "gzip".
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key; a null key means
                // the header is left out entirely.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // Encoding writes through a writer into gzip into the connection. The inner
                    // use closes the GZIPOutputStream, which writes the gzip trailer before the
                    // outer use closes the connection's own stream.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(BufferedWriter(OutputStreamWriter(stream)), request.requestBody)
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are IOException subclasses, so
                    // they must be caught before the IOException clause. Otherwise a network
                    // failure would be reported as 400 instead of 500.
                    SupportUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    SupportUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // A body the encoder cannot serialise is reported as 400 with no redirect and
                    // a zero wait, so the caller treats it as a bad request.
                    SupportUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    // Any other I/O failure while writing the body is also reported as 400.
                    SupportUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }
                // Reading the status code waits for the server's reply, which follows the body
                // fully written above.
                val responseCode = connection.responseCode
                val statusTag = SupportUtils.logTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                // Both response headers are logged for diagnosis only; a missing header is passed
                // to the logger as null.
                SupportUtils.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend",
                    "Content-Type: %s")
                SupportUtils.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                    "Content-Encoding: %s")
                // Redirect codes skip to the Location handling at the end. Any other code apart
                // from 200 returns at once with no URL and zero wait; for example 503 gives
                // HttpResponse(503, null, 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpResponse(responseCode, null, 0L)
                    }
                    // For 200 the body is gunzipped only when the reply's Content-Encoding is
                    // exactly "gzip"; otherwise the raw stream is parsed.
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        // Only nextRequestWaitMillis is kept from the parsed LogResponse. A reply
                        // whose wait is 5000 yields HttpResponse(200, null, 5000).
                        return stream.use {
                            val nextRequestWaitMillis =
                                LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            HttpResponse(responseCode, null, nextRequestWaitMillis)
                        }
                    }
                }
                // Redirect: hand the new location back to the caller
                val location = connection.getHeaderField("Location")
                // The redirect status is kept as it was received, so the caller can tell 301, 302
                // and 307 apart; the wait is always 0 on this path.
                return HttpResponse(responseCode, URL(location), 0L)
            }
        }
    }

    /**
     * Asynchronous transform returning a ListenableFuture. Kind 0 reads its input as a torch-on
     * flag, kind 1 ignores its input, and every other kind returns the CameraX initialisation
     * future whatever the input is.
     */
    override fun apply(input: Any?): ListenableFuture<Any?>? {
        when (kind) {
            0 -> {
                target as TorchTask
                val torchOn = input as Boolean?
                if (true != torchOn) {
                    return Futures.immediateFuture(null) as ListenableFuture<Any?>?
                }
                val checker = LambdaFunction(1)
                ResultListener(0L, checker)
                throw NullPointerException()
            }
            1 -> {
                target as AePreCaptureTask
                val checker = LambdaFunction(3)
                val timeout = AePreCaptureTask.check3aTimeoutNanos
                ResultListener(timeout, checker)
                throw NullPointerException()
            }
            else -> {
                // The same initializeFuture object is handed out on every call, so every caller
                // waits on one shared initialisation.
                val cameraX = target as CameraX
                return cameraX.initializeFuture as ListenableFuture<Any?>?
            }
        }
    }

    /**
     * Stores or wires the completer so that target can later finish the future, then returns a
     * string label describing that future. The label plays no part in the result, which only ever
     * arrives through the completer.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when (kind) {
            0 -> {
                val camera = target as CameraImpl
                // The runnable built from the camera and the completer runs on camera.executor, so
                // this method returns its label before that work has happened.
                val runnable = s0_2(2, camera, completer)
                camera.executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            1 -> {
                target as AppUtils
                throw NullPointerException()
            }
            2 -> {
                (target as ResultListener).completer = completer
                return "waitFor3AResult"
            }
            3 -> {
                target as AePreCaptureTask
                throw NullPointerException()
            }
            5 -> {
                val task = target as WaitForRepeatingRequestStart
                // The task keeps the completer, and the returned label includes the task's own
                // string form.
                task.completer = completer
                return "WaitForRepeatingRequestStart[$task]"
            }
            6 -> {
                val future = target as ListenableFuture<Any?>
                // Forwards the outcome of the wrapped future into the completer through
                // Futures.propagateTransform. The label embeds the wrapped future's string form.
                Futures.propagateTransform(false, future, completer, c_2.n())
                return "nonCancellationPropagating[$future]"
            }
            7 -> {
                val surface = target as SettableSurface
                surface.completer = completer
                // The label includes the surface's hashCode, so labels from different surfaces can
                // be told apart.
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            else -> {
                (target as SurfaceOutputImpl).closeFutureCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Handles results from activity launchers. Kinds 0, 3, 6, 11, 12, 13 and the else branch
     * receive an ActivityResult, from a file chooser, the place picker, image pickers or Intercom.
     * Kinds 1, 2, 4, 5, 7, 8, 9 and 10 receive a permission map from permission name to whether it
     * was granted.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RegistrationWebViewFragment
                val activityResult = result as ActivityResult
                // With no binding, for example after the view is destroyed, nothing happens and
                // the WebView's pending callback is left untouched.
                val webView = (fragment.binding as FragmentRegistrationWebViewBinding?)?.webView
                if (webView != null) {
                    val resultCode = activityResult.resultCode
                    val callback = webView.fileChooserCallback
                    // A cancelled chooser makes parseResult return null, which tells the page no
                    // file was picked. The callback is then cleared so it is never answered twice
                    // and the next chooser starts fresh.
                    callback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.data)
                    )
                    webView.fileChooserCallback = null
                }
            }
            1 -> {
                val fragment = target as RalbeZaFragment
                val permissions = result as Map<String, Boolean>
                // Any single denial sends this down the rationale path. An empty map has no false
                // value and therefore counts as fully granted.
                if (!permissions.containsValue(false)) {
                    CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                        RalbeZaPermissionTask(fragment, null), 3)
                } else {
                    // The rationale snackbar needs both the root layout and an attached activity;
                    // if either is missing the denial is dropped silently.
                    val rootLayout = (fragment.binding as FragmentHostStoreBinding?)?.rootLayout
                    if (rootLayout != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            // The message comes from the screen's translated strings. A missing
                            // key gives null, which is passed on as it is.
                            val message = fragment.languageWords.mobileApp.strings
                                .get("get_camera_permission") as String?
                            val callback = RalbeZaCallbacks(fragment, 0)
                            // The snackbar gets the fragment's settingsLauncher, so its action can
                            // open a screen where the user grants the permission later.
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, rootLayout, message,
                                callback)
                        }
                    }
                }
            }
            2 -> {
                val activity = target as MainActivity
                val permissions = result as Map<String, Boolean>
                // Kind 2 covers notification permission: a denial shows a snackbar, while a grant
                // sets up OneSignal and may register the device token.
                if (permissions.containsValue(false)) {
                    val root = (activity.binding as ActivityMainBinding?)?.root
                    if (root != null) {
                        val message = activity.getString(R.string.please_accept_notifications_permission)
                        val callback = MainCallbacks(activity, 0)
                        AppUtils.showPermissionSnackbar(activity, activity.settingsLauncher, root, message, callback)
                    }
                } else {
                    // The opened-notification handler holds the activity's navigation controller.
                    val handler = NotificationReceivedHandler(activity.getNavController())
                    // initWithContext runs before setAppId and before the handler is set, so the
                    // app id and handler apply to an initialised SDK.
                    OneSignal.initWithContext(activity)
                    OneSignal.setAppId(activity.getString(R.string.one_siginal_app_id))
                    OneSignal.setNotificationOpenedHandler(handler)
                    // If OneSignal has no device state or user id yet, nothing is sent on this
                    // call.
                    val deviceState = OneSignal.getDeviceState()
                    if (deviceState != null) {
                        val token = deviceState.userId
                        if (token != null) {
                            val model = activity.viewModel
                            val userShared = model.userShared
                            // The token is sent only for a logged-in user; for a guest nothing is
                            // sent, whatever the preference flag says.
                            if (userShared.isLoggedIn()) {
                                val context = userShared.context
                                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                                // The token is sent only once per install
                                if (!sharedPreferences.getBoolean("onesignal_sent", false)) {
                                    val repository = model.userRepository
                                    val call = SendTokenCall(repository, token, null)
                                    // SendTokenCall is wrapped in an ApiRequestFlow and started
                                    // through the view model. ViewModelCallbacks with kind 4
                                    // receives the outcome.
                                    val requestFlow = ApiRequestFlow(null, null, null, 0L, call, repository, null)
                                    model.launchRequest(l_2(requestFlow), ViewModelCallbacks(model, 4))
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as AddNewAddressFragment
                val activityResult = result as ActivityResult
                val data = activityResult.data
                // -1 is Activity.RESULT_OK. A cancelled picker or a missing intent leaves the map
                // where it is.
                if (activityResult.resultCode == -1 && data != null) {
                    // A place can come back without coordinates; in that case the camera is not
                    // moved.
                    val latLng = Autocomplete.getPlaceFromIntent(data).latLng
                    if (latLng != null) {
                        fragment.moveCamera(latLng.latitude, latLng.longitude)
                    }
                }
            }
            4 -> {
                // Kind 4 navigates whether or not the permission was granted. The grant travels as
                // isHavePermissions, so a denied location request opens the address screen with
                // false.
                val pairs = arrayOfNulls<Pair<String, Any?>>(3)
                val fragment = target as BranchesFragment
                val permissions = result as Map<String, Boolean>
                // The cast to a non-null String throws if the translation key "add_new_address" is
                // missing.
                val title = fragment.languageWords.pages.checkout.get("add_new_address") as String
                val hasPermissions = !permissions.containsValue(false)
                val branch = fragment.branch
                pairs[0] = Pair("branch", branch)
                pairs[1] = Pair("arg_title", title)
                pairs[2] = Pair("isHavePermissions", hasPermissions)
                fragment.navigate(R.id.action_branchesFragment_to_addNewAddressFragment,
                    BundleBuilder.bundleOf(pairs))
                // The selected branch is cleared after navigating, so a later permission result
                // does not reuse it.
                fragment.branch = null
                val loggedIn = fragment.userShared.isLoggedIn()
                val branchesAdapter = fragment.branchesAdapter
                branchesAdapter.isLoggedIn = loggedIn
                // Only the row at addresses.size - 1 is redrawn after the adapter learns the
                // current login state; for three addresses that is position 2.
                branchesAdapter.notifyItemChanged(branchesAdapter.addresses.size - 1)
            }
            5 -> {
                val fragment = target as SplashFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                        SplashPermissionTask(fragment, null), 3)
                } else {
                    // On denial the splash screen shows its permission container first, then the
                    // snackbar with the shared permission action.
                    val container: View? = (fragment.binding as FragmentSplashBinding?)?.permissionLayout?.container
                    if (container != null) {
                        container.visibility = View.VISIBLE
                    }
                    val rootLayout = (fragment.binding as FragmentSplashBinding?)?.rootLayout
                    if (rootLayout != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.languageWords.mobileApp.strings
                                .get("get_camera_permission") as String?
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, rootLayout, message,
                                SharedLambdas.permissionAction)
                        }
                    }
                }
            }
            6 -> {
                // Kinds 6, 12 and 13 share one shape: they need both a result intent and its data
                // URI, copy the picked image to a file, then launch an upload task in the
                // fragment's lifecycle scope.
                val fragment = target as UploadImagesSheetFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        val context = fragment.context
                        if (context != null) {
                            // The fragment's context must be an h_2, or this cast throws before
                            // any upload starts.
                            val file = AppUtils.uriToFile(context as h_2, uri)
                            CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                                UploadImageTask(context, file, fragment, null), 3)
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as CustomDesignCategoriesFragment
                val permissions = result as Map<String, Boolean>
                if (!permissions.containsValue(false)) {
                    CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                        CategoriesPermissionTask(fragment, null), 3)
                } else {
                    val rootLayout = (fragment.binding as FragmentCustomDesignCategoriesBinding?)?.rootLayout
                    if (rootLayout != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.languageWords.mobileApp.strings
                                .get("get_camera_permission") as String?
                            val callback = CategoriesCallbacks(fragment, 0)
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, rootLayout, message,
                                callback)
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as MapFragment
                val permissions = result as Map<String, Boolean>
                // Kind 8: a full grant turns on the my-location layer, builds the map in located
                // mode, then asks for the last known location.
                if (!permissions.containsValue(false)) {
                    fragment.googleMap?.isMyLocationEnabled = true
                    fragment.initMapView(true)
                    val client = fragment.fusedLocationClient
                    if (client != null) {
                        val task = client.lastLocation
                        if (task != null) {
                            val callback = MapCallbacks(fragment, 0)
                            // The last-location task gets MapCallbacks kind 0, wrapped in a
                            // TaskListenerAdapter; if there is no client or no task, the map stays
                            // without a fix.
                            task.f(TaskListenerAdapter(callback, 1))
                        }
                    }
                } else {
                    // On denial the map is still built, in non-located mode, before the location
                    // rationale is shown.
                    fragment.initMapView(false)
                    val root = (fragment.binding as FragmentMapBinding?)?.root
                    if (root != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.languageWords.mobileApp.strings
                                .get("location_rationale") as String?
                            val callback = MapCallbacks(fragment, 1)
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message,
                                callback)
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as OrderDetailsFragment
                val permissions = result as Map<String, Boolean>
                // Kind 9: a denial shows the write-permission snackbar. A grant starts a download
                // only when invoiceUrl is non-empty; with an empty URL nothing happens.
                if (permissions.containsValue(false)) {
                    val root = (fragment.binding as FragmentOrderDetailsBinding?)?.root
                    if (root != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.getString(R.string.please_accept_write_permission)
                            val callback = OrderDetailsCallbacks(fragment, 0)
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message,
                                callback)
                        }
                    }
                } else if (fragment.invoiceUrl.length > 0) {
                    val url = fragment.invoiceUrl
                    val request = DownloadManager.Request(Uri.parse(url))
                    // The WebView's cookies for the invoice URL are sent with the download
                    // request, so it carries the same session as the page.
                    val cookie = CookieManager.getInstance().getCookie(url)
                    // "download" is Context.DOWNLOAD_SERVICE.
                    val manager = fragment.requireContext().getSystemService("download") as DownloadManager
                    try {
                        request.addRequestHeader("cookie", cookie)
                        request.setDescription("Downloading File...")
                        // Both the title and the saved name come from the last path segment of the
                        // URL; ".../invoices/123.pdf" gives "123.pdf".
                        request.setTitle(File(url).name)
                        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays
                        // visible after the download finishes.
                        request.setNotificationVisibility(1)
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File(url).name)
                        manager.enqueue(request)
                    } catch (e: Exception) {
                        fragment.handleState(ErrorState(ApplicationError(e.localizedMessage)))
                    }
                }
            }
            10 -> {
                val fragment = target as OrderInvoiceWebViewFragment
                val permissions = result as Map<String, Boolean>
                // Kind 10: a denial shows the snackbar and then calls q on p_2.T(fragment); a
                // grant exports the WebView content as a PDF.
                if (permissions.containsValue(false)) {
                    val root = (fragment.binding as FragmentOrderInvoiceWebViewBinding?)?.root
                    if (root != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val message = fragment.getString(R.string.please_accept_write_permission)
                            val callback = InvoiceCallbacks(fragment, 0)
                            AppUtils.showPermissionSnackbar(activity, fragment.settingsLauncher, root, message,
                                callback)
                        }
                    }
                    p_2.T(fragment).q()
                } else {
                    // orderId must be a non-null Number or this line throws; an id of 42 gives
                    // "Order#42-invoice.pdf".
                    val fileName = "Order#" + (fragment.orderId as Number).toLong() + "-invoice.pdf"
                    val context = fragment.requireContext()
                    // The first app-specific external Documents directory, files[0], is where the
                    // PDF is written.
                    val files = ContextCompatApi.getExternalFilesDirs(context, Environment.DIRECTORY_DOCUMENTS)
                    // A4 page, 600 by 600 dpi, no minimum margins.
                    val attributes = PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                    val printer = PdfPrinter(attributes)
                    val webView = (fragment.binding as FragmentOrderInvoiceWebViewBinding?)?.webView
                    // The binding and WebView must exist here, or the non-null assertion throws.
                    val adapter = webView!!.createPrintDocumentAdapter(fileName)
                    val file = files[0]
                    // InvoiceCallbacks kind 1 is handed to the layout callback, separate from kind
                    // 0, which the denial snackbar uses.
                    val callback = InvoiceCallbacks(fragment, 1)
                    // Lays the page out as A4; the callback then writes the PDF into the file
                    adapter.onLayout(null, printer.printAttributes, null,
                        PdfLayoutCallback(adapter, printer, file, fileName, callback), null)
                }
            }
            11 -> {
                val fragment = target as PaymentSheetFragment
                val activityResult = result as ActivityResult
                // Kind 11 handles the WebView file chooser exactly as kind 0 does, only for the
                // payment sheet's WebView.
                val webView = (fragment.binding as FragmentPaymentSheetBinding?)?.webView
                if (webView != null) {
                    val resultCode = activityResult.resultCode
                    val callback = webView.fileChooserCallback
                    callback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.data)
                    )
                    webView.fileChooserCallback = null
                }
            }
            12 -> {
                val fragment = target as GiftingSystemSheetFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        val context = fragment.context
                        if (context != null) {
                            // Same flow as kind 6, except the file goes to the gifting upload
                            // task.
                            val file = AppUtils.uriToFile(context as h_2, uri)
                            CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                                UploadGiftImageTask(context, file, fragment, null), 3)
                        }
                    }
                }
            }
            13 -> {
                val fragment = target as ProfileFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        val context = fragment.context
                        if (context != null) {
                            val file = AppUtils.uriToFile(context as h_2, uri)
                            // The profile upload task also receives the original URI, not just the
                            // copied file.
                            CoroutineLauncher.launch(SupportUtils.lifecycleScope(fragment), null, 0,
                                UploadProfileImageTask(context, file, fragment, uri, null), 3)
                        }
                    }
                }
            }
            else -> IntercomSheetActivity.i(target as IntercomSheetActivity, result as ActivityResult)
        }
    }

    /**
     * Consumes values pushed by the in-app messaging pipeline. Kind 1 forwards the value to a
     * TaskCompletionSource; the other kinds display messages, register triggers, track test-device
     * state or log impressions.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val controller = target as InAppMessagingController
                val triggered = value as TriggeredInAppMessage
                val display = controller.display
                // With no display registered, the triggered message is dropped without being
                // shown.
                if (display != null) {
                    val message = triggered.message
                    val triggeringEvent = triggered.triggeringEvent
                    val factory = controller.callbacksFactory
                    // A fresh MessageDisplayCallbacks is built for each message, from the
                    // factory's shared services plus this message and the event that triggered it.
                    display.displayMessage(
                        message,
                        MessageDisplayCallbacks(
                            factory.impressionStorage, factory.clock, factory.schedulers, factory.rateLimiter,
                            factory.campaignCache, factory.rateLimit, factory.metricsLogger,
                            factory.dataCollectionHelper, message, triggeringEvent
                        )
                    )
                }
            }
            1 -> (target as TaskCompletionSource<Any?>).b(value)
            2 -> {
                val tracker = target as AnalyticsEventsTracker
                val response = value as FetchResponse
                // A HashSet keeps each event name once, even when several campaigns or conditions
                // share it. Conditions with an empty or null name are skipped.
                val eventNames = HashSet<String>()
                val iterator = response.getMessagesList().iterator()
                while (iterator.hasNext()) {
                    for (condition in (iterator.next() as CampaignContent)
                        .getTriggeringConditionsList() as Iterable<TriggeringCondition>) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            eventNames.add(condition.getEvent().getName())
                        }
                    }
                }
                // The check only writes a log line; this method still passes the whole set on.
                // With 51 distinct names, all 51 are registered.
                if (eventNames.size > 50) {
                    InAppLogging.info("Too many contextual triggers defined - limiting to 50")
                }
                InAppLogging.debug("Updating contextual triggers for the following analytics events: $eventNames")
                tracker.eventNamesListener.registerEventNames(eventNames)
            }
            3 -> {
                val helper = target as TestDeviceHelper
                val response = value as FetchResponse
                // Once the device is marked as a test device, later fetches skip all of this,
                // including fresh-install counting.
                if (!helper.isTestDevice) {
                    val freshInstall = helper.isFreshInstall
                    val preferences = helper.preferences
                    // A fresh install stops counting as one after five fetches
                    if (freshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false
                        preferences.setBooleanPreference("fresh_install", false)
                    }
                    val iterator = response.getMessagesList().iterator()
                    // The scan stops at the first test campaign. If the fetch holds none, the
                    // method returns without marking anything.
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                    } while (!(iterator.next() as CampaignContent).getIsTestCampaign())
                    helper.isTestDevice = true
                    // Test-device status is saved in preferences as well as on the helper, so it
                    // survives beyond this helper's memory.
                    preferences.setBooleanPreference("test_device", true)
                    InAppLogging.info("Setting this device as a test device")
                }
            }
            else -> {
                val content = target as CampaignContent
                val impressed = value as Boolean?
                if (Ordinals.matches(content.getPayloadCase(), 1)) {
                    InAppLogging.info(String.format("Already impressed campaign %s ? : %s",
                        content.getVanillaPayload().getCampaignId(), impressed))
                } else if (Ordinals.matches(content.getPayloadCase(), 2)) {
                    InAppLogging.info(String.format("Already impressed experiment %s ? : %s",
                        content.getExperimentalPayload().getCampaignId(), impressed))
                }
            }
        }
    }

    /**
     * Receives image-ready signals from an image reader, always on the reader passed in rather
     * than on target.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val zslControl = target as ZslControl
                try {
                    // acquireLatestImage returns null when no image is ready; then nothing is
                    // queued.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        zslControl.imageRingBuffer.enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    // A failed acquire is logged and swallowed, so a single bad frame does not
                    // stop later callbacks.
                    Logger.error("ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message)
                }
            }
            1 -> {
                val reader = target as QueuedImageReader
                // The pending count is raised under the reader's lock, while onImageIncoming runs
                // outside it, so that call does not hold the lock.
                synchronized(reader.lock) {
                    reader.pendingImageCount++
                }
                reader.onImageIncoming(imageReader)
            }
            else -> {
                // For CaptureNode, any image acquired here is closed at once, not used. On every
                // path the thread and currentRequest checks run before returning.
                val node = target as CaptureNode
                try {
                    val image: AutoCloseable? = imageReader.acquireLatestImage()
                    if (image != null) {
                        Threads.checkMainThread()
                        Preconditions.checkNotNull(node.currentRequest)
                        Logger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                        image.close()
                    } else {
                        ImageCaptureException("Failed to acquire latest image", null)
                        Threads.checkMainThread()
                        Preconditions.checkNotNull(node.currentRequest)
                    }
                } catch (e: IllegalStateException) {
                    ImageCaptureException("Failed to acquire latest image", e)
                    Threads.checkMainThread()
                    Preconditions.checkNotNull(node.currentRequest)
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            16 -> {
                val store = target as SqlEventStore
                // Events older than the configured age are removed
                val cutoff = (store.wallClock as WallClock).getTime() - store.config.eventCleanUpAge
                // The transaction result is returned as an Int. With the clock at 1,000,000 ms and
                // a clean-up age of 600,000 ms, the cutoff passed in is 400,000.
                return store.inTransaction(TransactionFunction(store, cutoff, 1)) as Int
            }
            17 -> {
                val store = (target as Uploader).eventStore as SqlEventStore
                // Kind 17 runs StoreLambda kind 0 inside one transaction on the uploader's store
                // and returns null.
                store.inTransaction(StoreLambda(store, 0))
                return null
            }
            18 -> {
                val store = target as SqlEventStore
                val builder = MetricsBuilder(8)
                val map = HashMap<Any?, Any?>()
                // The query fills map and builder while it reads log_event_dropped; the
                // transaction result is the ClientMetrics holding dropped counts per log source
                // and reason.
                return store.inTransaction(DroppedEventsQuery(store,
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", map, builder)
                ) as ClientMetrics
            }
            else -> {
                val initializer = target as WorkInitializer
                val store = initializer.store as SqlEventStore
                // Every TransportContext returned by the store inside one transaction is scheduled
                // again, each with the same arguments, 1 and false.
                for (context in store.inTransaction(LambdaFunction(17)) as Iterable<TransportContext>) {
                    (initializer.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * kind is ignored: the stored function is called with its arguments swapped, key first, then
     * bundle.
     */
    override fun f(bundle: Bundle, key: String) {
        val listener = target as Function2<String, Bundle, Any?>
        listener.invoke(key, bundle)
    }

    /**
     * Component factory. Kind 0 builds a HeartBeatController from the container, using the
     * Qualified target to pick the Executor. Kinds 1 and the else branch hand the container to the
     * registrar's static a.
     */
    override fun create(container: l4_2): Any? {
        return when (kind) {
            0 -> {
                val qualified = target as Qualified
                // The persistence key comes from the FirebaseApp found in the container, and the
                // user-agent publisher is looked up by class.
                HeartBeatController(
                    container.a(Context::class.java) as Context,
                    (container.a(FirebaseApp::class.java) as FirebaseApp).getPersistenceKey(),
                    container.f(Qualified.unqualified(HeartBeatConsumer::class.java)),
                    container.c(UserAgentPublisher::class.java),
                    container.b(qualified) as Executor
                )
            }
            1 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar,
                container)
        }
    }

    /**
     * Delivers one player event. Each kind casts the listener to PlayerListener and calls exactly
     * one of its callbacks with data taken from target.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            22 -> {
                val mediaMetadata = target as MediaMetadata
                (listener as PlayerListener).onMediaMetadataChanged(mediaMetadata)
            }
            23 -> {
                val videoSize = target as VideoSize
                (listener as PlayerListener).onVideoSizeChanged(videoSize)
            }
            24 -> {
                val componentListener = target as ComponentListener
                (listener as PlayerListener).onMediaMetadataChanged(componentListener.player.mediaMetadata)
            }
            25 -> {
                val metadata = target as Metadata
                (listener as PlayerListener).onMetadata(metadata)
            }
            26 -> {
                val deviceInfo = target as DeviceInfo
                (listener as PlayerListener).onDeviceInfoChanged(deviceInfo)
            }
            27 -> {
                val cueGroup = target as CueGroup
                (listener as PlayerListener).onCues(cueGroup)
            }
            else -> {
                // Every kind not listed, including kind 28 and above, is treated as a
                // track-selection change.
                val parameters = target as TrackSelectionParameters
                (listener as PlayerListener).onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    override fun onCancel() {
        (target as z1_2).a()
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFd1dSDK) {
        // kind is not read here; target and the finished SDK object are passed to AFa1bSDK.g.
        AFa1bSDK.g(target as AFa1bSDK, sdk)
    }
}
