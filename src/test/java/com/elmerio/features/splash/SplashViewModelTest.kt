/*
 * Tests how SplashViewModel picks the first screen. startDestination saves a schema, marks
 * language and app data as loaded so decideStartDestination can decide, and returns the page of
 * the first StartNavigate event. One test instead runs loadInitialData against the schema the API
 * serves. The cases covered are the intro, the store and menu themes once the intro has been seen,
 * and a forced sign-in that lasts until a login is saved.
 */
package com.elmerio.features.splash

import androidx.preference.PreferenceManager
import com.elmerio.models.AppSetting
import com.elmerio.models.LoginModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splash.StartDestination
import splash.StartNavigate
import testsupport.AppUnderTest
import testsupport.awaitEvent

/**
 * The splash's choice of the first screen, with the view model as the app's DI builds it: from the
 * schema that the store API serves, and by the rules it applies to a saved schema.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private fun splash() = AppUnderTest.viewModel<SplashViewModel>(40)

    /** Where the splash goes with [schema] saved and its loading done. */
    private fun startDestination(schema: SchemaModel): StartDestination {
        AppUnderTest.component.provideAppSchemaShared().setSchema(schema)
        val viewModel = splash()
        // Both flags are set by hand so the decision runs without loading anything. It reads the
        // schema saved just above.
        viewModel.languageLoaded = true
        viewModel.appDataLoaded = true
        // The event is filtered for StartNavigate, and its page is the chosen destination.
        return (viewModel.awaitEvent({ viewModel.decideStartDestination() }) { it is StartNavigate } as StartNavigate).page
    }

    /**
     * The defaults give an empty AppData and no auth setting, so each test sets only what its case
     * needs.
     */
    private fun schema(appData: AppData = AppData(), auth: AppSetting.Auth? = null) =
        SchemaModel(appData = appData, appSetting = AppSetting(auth = auth))

    @Test
    fun theServedSchemaIsSavedAndItsIntroShown() {
        val viewModel = splash()
        val event = viewModel.awaitEvent({ viewModel.loadInitialData() }) { it is StartNavigate }
        assertEquals(StartDestination.Intro, (event as StartNavigate).page)
        assertTrue(AppUnderTest.component.provideAppSchemaShared().getAppData().introImages!!.isNotEmpty())
    }

    @Test
    fun aSeenIntroGoesToTheThemesHost() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("is_open_intro_images", true).commit()
        val intro = arrayListOf("intro.png")
        // Once the intro has been seen, intro images no longer send the splash to the intro. The
        // theme type then picks StoreTheme by default, or MenuThem for Menu.
        assertEquals(StartDestination.StoreTheme, startDestination(schema(AppData(introImages = intro))))
        assertEquals(StartDestination.MenuThem,
            startDestination(schema(AppData(introImages = intro, themeType = AppData.ThemeType.Menu))))
    }

    @Test
    fun forcedSignInGoesToTheLoginSheetUntilSignedIn() {
        val forced = AppSetting.Auth(forced = true)
        assertEquals(StartDestination.ForceLogin, startDestination(schema(auth = forced)))
        // A saved login with a token lifts the forced sign-in, so the same schema now leads to the
        // store theme.
        AppUnderTest.component.provideUserShared().saveLoginModel(LoginModel(token = "token-1"))
        assertEquals(StartDestination.StoreTheme, startDestination(schema(auth = forced)))
    }
}
