/*
 * Runs the splash screen: it shows the splash from cached app data, settles the app language on
 * first launch, and otherwise asks SplashViewModel to load data and pick a start screen.
 * handleAction is the single entry point for actions. SplashLoaded draws the splash, BranchShared
 * wires the debug panel, and NavigateAction, which the view model dispatches, opens the chosen
 * destination. A Lottie splash holds viewModel.canNavigate at false until its animation ends or
 * fails, so navigation waits for it. The preview destination shows a camera permission panel, and
 * permissionLauncher runs SplashPermissionTask once the permission is granted.
 */
package com.elmerio.features.splash

import app.network.FragmentAction
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import app.resources.FeatureFlags
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSplashBinding
import extensions.loadImage
import kotlinx.coroutines.launch
import locale.LocaleHolder
import splash.BranchShared
import splash.StartNavigate as NavigateAction
import splash.LoadData as SplashLoaded
import splash.StartDestination
import splash.SplashPermissionTask
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.UserSession
import app.di.AppStyles
import utils.setClickListener
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>() {
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
    )
    /**
     * Scoped to this fragment; the override below exposes it to the base class.
     */
    private val splashViewModel: SplashViewModel by viewModels()

    override val viewModel: SplashViewModel
        get() = splashViewModel


    override fun onFirstViewCreated() {
        // Draws the splash from the stored schema right away, before any network load, so the
        // screen is not blank while data loads.
        handleAction(SplashLoaded(schemaShared.getAppData()))
        val languages =schemaShared.getLanguages()
        val hasMultiLanguages =languages.supported.orEmpty().size > 1
        val isFirstTime =
            PreferenceManager.getDefaultSharedPreferences(languageShared.context)
                .getBoolean("is_first_time_177", true)
        // Despite its name, this is true when the stored flag says the language has not been
        // changed yet.
        val isLanguageChanged =  languageShared.isLanguageChanged().not()
        // True only when the device language differs from the schema default, on first run, with
        // the flag unchanged, more than one supported language, and not a preview build.
        val shouldSetLanguage = languages.default!=Locale.getDefault().language && isFirstTime && isLanguageChanged && hasMultiLanguages &&
                FeatureFlags.IS_PREVIEW != true
        if(shouldSetLanguage) {
            // Waits 1000 ms on the main thread before loading, so the splash stays up for at least
            // a second in this case.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.loadInitialData()
            }, 1000)
        }else if (!isLanguageChanged && isFirstTime) {
            languageShared.setLanguageChanged(false)
            languageShared.setFirstTime(false)
            if (languageShared.getLanguage().rtl==true)
                changeLocale(LocaleHolder.localeAr)
            else
                changeLocale(LocaleHolder.localeEn)
        } else {
            if (isFirstTime) {
                val supported=languages.supported
                // Picks the supported entry whose isoCode equals the schema default. For example,
                // with supported [en, ar] and default "en", it picks en. If nothing matches or the
                // list is null, it falls back to an rtl "ar" entry.
                val default = (supported?.firstOrNull{ it.`isoCode` == languages.default} ?: SchemaModel.Supported(
                    rtl = true,
                    isoCode = "ar"
                ))
                applyDefaultLanguage(default)
            }else{
                // Preview builds with previewFlag "0" skip loading and go straight to the preview
                // destination.
                if (FeatureFlags.IS_PREVIEW && AppStyles.previewFlag == "0") {
                    handleAction(NavigateAction(StartDestination.AppPreview))
                } else {
                    viewModel.loadInitialData()
                }
            }
        }
    }

    /**
     * Used on first run: it clears any user session, saves the chosen language and marks first run
     * done. It switches locale only when the stored flag says the language has not been changed
     * yet. Any rtl language maps to the Arabic locale and every other language maps to English.
     */
    private fun applyDefaultLanguage(item: SchemaModel.Supported){
        userShared.clearSession()

        languageShared.saveLanguage(item)

        languageShared.setFirstTime(false)

        val isLanguageChanged =  languageShared.isLanguageChanged()
        if (isLanguageChanged.not())
            if (item.rtl==true)
                changeLocale(LocaleHolder.localeAr)
            else
                changeLocale(LocaleHolder.localeEn)
    }
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var schemaShared: AppSchemaStore
    @Inject
    lateinit var languageShared: LanguagePrefs
    @Inject
    lateinit var userShared: UserSession
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun handleAction(action: FragmentAction) {

        when {
            // Keeps the debug panel hidden but still attaches its handlers.
            action == BranchShared -> {
                binding?.debugPanel?.let {
                    it.root.isVisible = false
                    it.btnClearCache.setClickListener {
                        // Clears the schema with reset, the session and the first-run flag, so the
                        // next launch repeats the first-run language path.
                        schemaShared.clearData(reset = true)
                        userShared.clearSession()
                        languageShared.setFirstTime(true)

                        // إغلاق التطبيق بالكامل
                        activity?.finishAffinity()
                    }
                    it.btnSelectBaseUrl.setClickListener {
                        // The URL picker opens only when the current base URL is one of the listed
                        // entries.
                        val customBaseUrls = listOf(
                            "https://api.store.example/"
                        ).any { it == schemaShared.getBaseUrl() }
                        if (customBaseUrls)
                            navigateTo(R.id.action_splashFragment_to_urlLandingBottomSheet)
                    }
                }
            }
            action is SplashLoaded-> {
                binding?.apply {
                    action.appData.splashScreen?.let {
                        // Only one of the image view and the Lottie view is visible. A splash type
                        // that is neither leaves both hidden.
                        ivSplash.isVisible = it.type == AppData.SplashType.Image
                        lottie.isVisible = it.type == AppData.SplashType.Lottie
                        val bgColor = it.bg ?: Color.WHITE
                        splashBackground.setBackgroundColor(bgColor)

                        if (it.type == AppData.SplashType.Image) {
                            ivSplash.loadImage(it.image ?: "")
                        } else {
                            val lottieUrl = it.image ?: ""
                            // Blocks decideStartDestination until the animation finishes, so
                            // loading that completes first cannot cut the animation short.
                            viewModel.canNavigate = false
                            binding?.lottie?.apply {
                                clearAnimation()
                                addAnimatorListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        viewModel.canNavigate = true
                                        viewModel.decideStartDestination()
                                    }
                                })
                                setAnimationFromUrl(lottieUrl, "ANIMATION_FILE")
                                playAnimation()
                                // A failed URL load also releases navigation, so a bad animation
                                // URL cannot keep the app on the splash.
                                setFailureListener {
                                    viewModel.canNavigate = true
                                    viewModel.decideStartDestination()
                                }
                            }

                        }
                    }
                }
            }

            action is NavigateAction -> {
                when (action.page) {
                    StartDestination.ForceLogin -> {
                        // Opens login as not cancelable, so a forced login cannot be dismissed.
                        navigateTo(R.id.action_splashFragment_to_hostLoginSheetFragment, bundleOf("is_cancelable" to false))
                    }
                    StartDestination.Intro -> {
                        navigateTo(R.id.action_splashFragment_to_introFragment)
                    }
                    StartDestination.MenuThem -> {
                        navigateTo(R.id.action_splashFragment_to_hostRestaurantFragment)
                    }
                    StartDestination.StoreTheme -> {
                        navigateTo(R.id.action_splashFragment_to_ralbeZaFragment)
                    }
                    StartDestination.AppPreview -> {
                        // Preview mode signs the user out and shows a panel whose button asks for
                        // the camera permission again.
                        binding?.permissionPanel?.let {
                            userShared.clearSession()
                            it.root.isVisible = true
                            it.btnRequestPermission.setClickListener {
                                permissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }
                        this.lifecycleScope.launch {
                            // Both coroutines are tied to the fragment's lifecycle, so the task is
                            // cancelled if the view goes away.
                            this@SplashFragment.requestCameraPermission { launch { SplashPermissionTask(this@SplashFragment, null)(this) } }
                        }

                    }

                }
            }
        }
    }
    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment reaches the started state.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean? ->
            if (isGranted==false) {
                requestCameraPermission {
                }
            } else if (isGranted == true) {
                lifecycleScope.launch { SplashPermissionTask(this@SplashFragment, null)(this) }
            }
        }
}
