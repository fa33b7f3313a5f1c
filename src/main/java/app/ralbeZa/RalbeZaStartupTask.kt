/*
 * Runs the store screen's startup sequence as a suspending step in a coroutine scope, with delays
 * of 250 ms, 1 s and 1 s between its stages. It refreshes the cart, loads the store, and sends a
 * refresh and a child UI event. It then starts the support and recording SDKs that the app
 * settings configure, requests startup data through a cache, and last requests bank offers when
 * they are enabled. Results go to the view model's result handlers numbered 3, 5 and 1. If the
 * scope is cancelled during a delay, that delay throws CancellationException and no later stage
 * runs.
 */
package app.ralbeZa

import android.content.res.ColorStateList
import cache.CacheRequest as CacheKey
import app.databinding.RalbeZaBinding
import app.di.AppUtils
import app.listeners.ViewModelRequestCallback
import app.productsCategory.ProductsCategoryUiEvent
import app.repository.BankOffersRequest
import app.repository.CachedBankOffersRequest
import app.repository.CachedStartupRequest
import app.repository.StartupRequest
import ralbeza.handleAction
import app.menu.handlers.OpenRequestActivity as RalbeZaIconsHandler
import app.support.SupportSdk
import utils.UiUtils
import utils.ShapeFactory
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class RalbeZaStartupTask(val fragment: RalbeZaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val it = fragment
        // This wait comes before any work, so nothing at all runs if the scope is cancelled within
        // the first 250 ms.
        delay(250L)
        it.refreshCart()
        val viewModel = it.viewModel
        // The store is loaded with false as its argument; its result goes to handler 3 and its
        // request state to callback number 2.
        viewModel.collectFlow(
            viewModel.storeRepository.loadStore(false),
            null,
            ViewModelResultHandler(viewModel, 3),
            null,
            ViewModelRequestCallback(viewModel, 2)
        )
        // Sends RalbeZaRefreshEvent through the shared action handler, with this fragment as the
        // target.
        handleAction(RalbeZaRefreshEvent, it)
        delay(1000L)
        // Sent after a further 1 s, so at least 1250 ms after the task begins.
        it.sendChildAction(ProductsCategoryUiEvent)
        val services = it.appSetting.services
        if (services != null) {
            val intercom = services.intercom
            if (intercom != null) {
                // Intercom starts only when both the services and its own config exist; a null
                // activity passes a null application.
                SupportSdk.initIntercom(intercom, it.activity?.application)
            }
        }
        val services2 = it.appSetting.services
        if (services2 != null) {
            val zendesk = services2.zendesk
            if (zendesk != null) {
                // Zendesk setup also shows the icons view, so the icons appear only when Zendesk
                // is configured and the binding holds that view.
                SupportSdk.initZendesk(zendesk, it.activity?.application)
                val binding = it.binding as RalbeZaBinding?
                if (binding != null) {
                    val icons = binding.icons
                    if (icons != null) {
                        // 0 is View.VISIBLE.
                        icons.visibility = 0
                        val radius = UiUtils.dpToPx(180.0f)
                        val color = UiUtils.primaryColor()
                        val drawable = ShapeFactory.createDrawable(0, 0, -1, radius)
                        // A color of 0 leaves the drawable's own color unchanged.
                        if (color != 0) {
                            drawable.setColor(ColorStateList.valueOf(color))
                        }
                        icons.background = drawable
                        AppUtils.setOnClickListener(icons, RalbeZaIconsHandler(icons, it))
                    }
                }
            }
        }
        val services3 = it.appSetting.services
        if (services3 != null) {
            val smartLook = services3.smartLook
            if (smartLook != null) {
                val apiKey = smartLook.apiKey
                // Recording starts only when the key is neither null nor empty.
                if (!(apiKey == null || apiKey.length == 0)) {
                    SmartlookBase.setupAndStartRecording(smartLook.apiKey)
                }
            }
        }
        val startupViewModel = it.viewModel
        val startupRepository = startupViewModel.storeRepository
        // Startup data is requested through the cache under STORE_STARTUP, with StartupRequest as
        // the underlying request; a success goes to handler 5.
        BaseViewModel.launchFlow(
            startupViewModel,
            flow(
                CachedStartupRequest(
                    startupRepository.cache,
                    false,
                    CacheKey.STORE_STARTUP,
                    0L,
                    StartupRequest(startupRepository),
                    startupRepository
                )
            ),
            onSuccess = ViewModelResultHandler(startupViewModel, 5)
        )
        delay(1000L)
        // Only a true setting requests offers, and false or null skips them. This point is reached
        // at least 2250 ms after the task begins, and offers go through the cache under
        // BANK_OFFERS to handler 1.
        if (it.appSetting.isBankOffersEnabled == true) {
            val offersViewModel = it.viewModel
            val offersRepository = offersViewModel.storeRepository
            BaseViewModel.launchFlow(
                offersViewModel,
                flow(
                    CachedBankOffersRequest(
                        offersRepository.cache,
                        null,
                        CacheKey.BANK_OFFERS,
                        0L,
                        BankOffersRequest(offersRepository),
                        offersRepository
                    )
                ),
                onSuccess = ViewModelResultHandler(offersViewModel, 1)
            )
        }
    }
}
