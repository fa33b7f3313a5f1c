/*
 * Acts as the app's single action hub. Actions reach handleAction from the view model's
 * refreshState and from any fragment result posted under the "action" key, then fan out by type to
 * fragment results, navigation, notification channels, the session and toasts. Some branches call
 * handleAction again, so one action can trigger others. Notification alerts from EventBus are
 * received only between onStart and onStop, and both those alerts and new intents pass their links
 * on through openDeepLink.
 */
package com.elmerio.features.mainActivity

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseActivity
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.mainActivity.actions.DeleteAccount
import com.elmerio.features.mainActivity.actions.LoadingState
import com.elmerio.features.mainActivity.actions.Logout
import com.elmerio.features.mainActivity.actions.NotificationSounds
import com.elmerio.features.mainActivity.actions.RequestNotificationPermission
import com.elmerio.features.mainActivity.actions.WishListIds
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.models.DeepLinking
import com.elmerio.models.LanguageWords
import com.elmerio.models.NotificationAlert
import app.databinding.ActivityMainBinding
import app.deeplink.DeepLinkParser
import app.network.AlertError
import app.network.AlertSuccess
import app.network.FragmentAction
import data.storage.CartPrefs
import data.storage.UserSession
import com.elmerio.utils.DeviceIdentity
import toast.ToastStyle
import utils.ToastUtils
import navigation.NavControllerFinder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Application's Activity.
 */
class MainActivity : BaseActivity() {
    //<editor-fold desc="Dependency Injection">
    val viewModel: MainViewModel by viewModels()

    /**
     * Field-injected, so reading it before injection throws UninitializedPropertyAccessException;
     * handleAction reads it for the logout and error messages.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    /**
     * Below API 33 this array is empty, so launching the permission request asks for nothing.
     */
    val notificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf<String>()
    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the result API requires; the callback ignores whether the user granted anything.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }
    //</editor-fold>
    // لانتظار الأحداثEvent Bus
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun handleNotification(notification: NotificationAlert) {
        // A notification with no url opens no deep link; otherwise the url goes into the intent
        // data and the same intent object is then handed to the deep link parser.
        val url = notification.additionalData?.url ?: return
        // This overwrites the data of the activity's current intent, so later reads of intent see
        // the notification's url.
        intent.data = Uri.parse(url) // For Open Url at a Notification
        // When the parser returns null, nothing is opened.
        DeepLinkParser.parseDeepLink(this, intent)?.let(::openDeepLink) //For Open Url at a Notification
    }

    /** Hands a parsed link to the store host, which opens it ("deep_linking", as AppsFlyer's links come). */
    fun openDeepLink(link: DeepLinking) = supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to link))

    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the activity as owner, so actions are delivered only while it is at least
        // started.
        viewModel.refreshState.observe(this, ::handleAction)
        // Screens hand their main actions (log out, open the login sheet...) over as the "action" result.
        supportFragmentManager.setFragmentResultListener("action", this) { _, bundle ->
            @Suppress("DEPRECATION")
            (bundle.get("action") as? FragmentAction)?.let(::handleAction)
        }

        // loadInitialData is not a suspend call, so it runs at once inside this coroutine and only
        // starts the view model's flows.
        lifecycleScope.launch {
            viewModel.loadInitialData(this@MainActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, intent would still return the first launch intent, and
        // handleNotification would write its url into that older one.
        setIntent(intent)
        lifecycleScope.launch {
            viewModel.processNewIntent(this@MainActivity, intent)
        }
    }

    // Register with EventBus
    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. Because subscriptions are not sticky, alerts
        // posted while the activity is stopped are never received here.
        EventBus.getDefault().register(this)
    }

    // Unregister from EventBus
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setupDeviceIdentity() {
        // Initialised before the refresh, which sends the push token only for a signed-in user
        // whose token has not been sent yet.
        DeviceIdentity.init(this)

        lifecycleScope.launch {
            viewModel.refreshAppData(this@MainActivity)
        }
    }

    /**
     * Action types not matched below fall to the empty else branch and are dropped.
     */
    fun handleAction(action: FragmentAction) {
        when (action) {
            is LoadingState -> {
                // Both results carry empty bundles, so listeners react to the key alone. The
                // permission request then follows in the same call.
                supportFragmentManager.setFragmentResult("login_actions", bundleOf())
                supportFragmentManager.setFragmentResult("user_login_successful", Bundle())
                handleAction(RequestNotificationPermission)
            }

            is RequestNotificationPermission -> {
                permissionLauncher.launch(notificationPermissions)
            }

            is WishListIds-> {
                // Opens the login sheet through the nav controller of the nav_host_activity host.
                val navController = NavControllerFinder.find(R.id.nav_host_activity, this@MainActivity)
                    navController.navigate(R.id.action_global_hostLoginSheetFragment, null)
            }

            //<editor-fold desc="NotificationSounds">
            is NotificationSounds -> { // NotificationChannel
                // Entries with a null or empty soundUrl create no channel. The channel id also
                // serves as the channel's name and description.
                action.sounds.forEach {data ->
                    if (!data.soundUrl.isNullOrEmpty()) {
                        val notificationChannel = NotificationChannel(data.channelId, data.channelId, NotificationManager.IMPORTANCE_HIGH)
                        notificationChannel.description = data.channelId
                        val audioAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()

                        if (data.useDefaultSound == false)
                            notificationChannel.setSound("android.resource://${packageName}/raw/${data.channelId}".toUri(), audioAttributes
                            )
                        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
            }
            //</editor-fold>

            //<editor-fold desc="Logout">
            is Logout -> {
                // The session is cleared before the success toast and navigation run. isRestaurant
                // then picks which host's route leads to the splash screen.
                userShared.clearSession()
                handleAction(AlertSuccess(languageWords.mobileApp.strings["logout_message_success"]))
                if (action.isRestaurant){
                    NavControllerFinder.find(R.id.nav_host_activity, this).navigate(R.id.action_hostRestaurantFragment_to_splashFragment, null)
                }else{
                    NavControllerFinder.find(R.id.nav_host_activity, this).navigate(R.id.action_ralbeZaFragment_to_splashFragment, null)
                }
            }

            is DeleteAccount -> {
                val successSheet = DeleteAccountSheetFragment()
                // Logout runs only on confirm, and it goes through the view model's dispatch. If
                // the sheet is dismissed, the session stays as it was.
                successSheet.onConfirm = {
                    viewModel.dispatch(Logout(false))
                }
                successSheet.show(supportFragmentManager, "DeleteAccountSheetFragment")
            }
            //</editor-fold>

            //<editor-fold desc="Alert">
            is AlertError -> {
                // A new cart id replaces the current one; without it the error is handled below
                if (action.error?.errorCode == 303) {
                    // A 303 error with a newCartId stores the id and returns without a toast. A
                    // 303 error without one falls through to the when block and, unless its
                    // errorType matches, ends in the error toast.
                    action.error.errorData?.newCartId?.let {
                        CartPrefs(this@MainActivity).setCartId(it.toLong())
                        return
                    }
                }
                when {
                    action.error?.errorCode == 401 -> {
                        // Logout(false) takes the non-restaurant route to the splash screen.
                        handleAction(Logout(false))
                    }

                    action.error?.errorType == ErrorType.Network.ClientSide.LoginWithCorrectAccount -> {
                        ToastUtils.showToast(this, languageWords.mobileApp.strings["login_with_correct_account"], ToastStyle.DANGER)
                    }
                    // The message must be exactly "FORBIDDEN"; any other 403 error ends in the
                    // generic toast. This branch removes the "cart" key from default preferences
                    // and asks listeners to generate a new cart.
                    action.error?.errorCode == 403 && action.error.errorMessage == "FORBIDDEN" -> {
                        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("cart").apply()
                        supportFragmentManager.setFragmentResult("generate_new_cart", bundleOf())
                    }

                    else -> {
                        // A null error or a null errorMessage falls back to the localized
                        // "error_occurred" text.
                        val error = action.error?.errorMessage ?: languageWords.common.errors["error_occurred"]
                        ToastUtils.showToast(this, error, ToastStyle.DANGER)
                    }
                }
            }

            is AlertSuccess -> {
                // A null message shows an empty success toast.
                ToastUtils.showToast(this, action.message ?: "", ToastStyle.SUCCESS)
            }
            //</editor-fold>
            else -> {}
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
