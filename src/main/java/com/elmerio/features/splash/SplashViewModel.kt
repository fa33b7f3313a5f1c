/*
 * Decides where the app goes after the splash. loadInitialData marks the language step done and
 * fetches store info. decideStartDestination runs after each step and after the fragment's
 * animation callbacks, and it navigates only once all gates are open. The fetch sets appDataLoaded
 * whether it succeeds or fails, so a failed load still lets the app move on.
 */
package com.elmerio.features.splash

import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackAdapter
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.appArchitecture.AppData
import app.resources.FeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import repository.DeepLinkRepository
import splash.StartNavigate as NavigateAction
import splash.StartDestination
import data.storage.AppSchemaStore
import data.storage.CurrencyPrefs
import data.storage.IntroPrefs
import data.storage.UserSession
import app.di.AppStyles
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    val schemaShared: AppSchemaStore,
    private val introShared: IntroPrefs,
    private val userShared: UserSession,
    val currencyShared: CurrencyPrefs,
    private val storeRepository: DeepLinkRepository
) : BaseViewModel() {
    /**
     * Gate flags read by decideStartDestination. canNavigate starts true and is cleared by the
     * fragment only while a Lottie splash plays.
     */
    var appDataLoaded = false
    var languageLoaded = false
    var navigationStarted = false
    var canNavigate=true
    fun loadInitialData() {
        viewModelScope.launch {
            languageLoaded = true
            decideStartDestination()
        }
        launchFlow(storeRepository.getStoreInfo(), {
            // Saves the schema, the currency symbol and the notification sounds.
            CallbackAdapter(this, 9).invoke(it)
            appDataLoaded = true
            // Called on both paths, because whichever step finishes last must be the one that
            // triggers navigation.
            decideStartDestination()
        }) {
            appDataLoaded = true
            decideStartDestination()
        }
    }

    // Navigates only once, after loading has finished and the splash animation allows it
    fun decideStartDestination() {
        if (languageLoaded && appDataLoaded&&canNavigate&&!navigationStarted) {
            // Set before dispatching, so a later call from the animation end or the other load
            // step cannot navigate a second time.
            navigationStarted = true
            val appData = schemaShared.getAppData()
            val onBoardingOpened = introShared.isIntroImagesOpen()
            // A null intro list counts as empty, so Intro is skipped.
            val introScreens = appData.introImages ?: arrayListOf()
            val appSettings = schemaShared.getAppSetting()
            // Checked in order, so the first match wins. For example, a forced login for a
            // logged-out user goes to ForceLogin even when unseen intro screens exist.
            val startDes = when {
                FeatureFlags.IS_PREVIEW && AppStyles.previewFlag == "0" -> StartDestination.AppPreview
                appSettings.auth?.forced == true && !userShared.isLoggedIn() -> StartDestination.ForceLogin
                introScreens.isNotEmpty() && !onBoardingOpened -> StartDestination.Intro
                appData.themeType == AppData.ThemeType.Menu -> StartDestination.MenuThem
                else -> StartDestination.StoreTheme
            }
            dispatchDelegate(NavigateAction(startDes))
        }
    }
}
