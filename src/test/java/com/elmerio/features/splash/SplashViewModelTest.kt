package com.elmerio.features.splash

import android.os.Looper
import androidx.preference.PreferenceManager
import app.di.ApplicationComponentImpl
import app.di.SwitchingProvider
import app.network.FragmentEvent
import com.elmerio.models.AppSetting
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import common.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splash.StartDestination
import splash.StartNavigate
import testsupport.StoreApiStandIn

/**
 * The splash's choice of the first screen, from the schema that the store API serves, with the
 * view model as the app's DI builds it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val component: ApplicationComponentImpl
        get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as ApplicationComponentImpl

    private val servedSchema: SchemaModel by lazy {
        StoreApiStandIn.url
        @Suppress("UNCHECKED_CAST")
        runBlocking { (ApplicationComponentImpl.provideHomeRepository(component).getStoreInfo().first() as ResponseModel<SchemaModel>).data!! }
    }

    /** Saves [schema] as the app's schema, starts the splash's loading and returns where it goes. */
    private fun startDestination(schema: SchemaModel): StartDestination {
        component.provideAppSchemaShared().setSchema(schema)
        val viewModel = SwitchingProvider(component, 40).get() as SplashViewModel
        val events = mutableListOf<FragmentEvent>()
        viewModel.refreshState.observeForever { events += it }
        viewModel.loadInitialData()
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it is StartNavigate } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return events.filterIsInstance<StartNavigate>().single().page
    }

    private fun SchemaModel.withAppData(change: (AppData) -> AppData) = copy(appData = change(appData!!))

    @Test
    fun unseenIntroImagesGoToTheIntro() {
        assertEquals(StartDestination.Intro, startDestination(servedSchema.withAppData { it.copy(introImages = arrayListOf("intro.png")) }))
    }

    @Test
    fun seenIntroGoesToTheThemesHost() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("is_open_intro_images", true).commit()
        assertEquals(StartDestination.StoreTheme, startDestination(servedSchema.withAppData { it.copy(themeType = null) }))
        assertEquals(StartDestination.MenuThem, startDestination(servedSchema.withAppData { it.copy(themeType = AppData.ThemeType.Menu) }))
    }

    @Test
    fun forcedSignInGoesToTheLoginSheetUntilSignedIn() {
        val forced = servedSchema.copy(appSetting = (servedSchema.appSetting ?: AppSetting()).copy(auth = AppSetting.Auth(forced = true)))
        assertEquals(StartDestination.ForceLogin, startDestination(forced))
        component.provideUserShared().saveLoginModel(LoginModel(token = "token-1"))
        assertEquals(StartDestination.Intro, startDestination(forced.withAppData { it.copy(introImages = arrayListOf("intro.png")) }))
    }
}
