package app.home.actions

import app.callbacks.CallbackAdapter
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.homePage.HomePageViewModel

/**
 * Loads the home page sections for [viewModel]; the list reaches the screen as HomePageListSuccess
 * through CallbackAdapter kind 19.
 */
class HomePageLoader(private val viewModel: HomePageViewModel) {

    fun load() {
        BaseViewModel.launchFlow(
            viewModel,
            viewModel.storeRepository.getHomePage(false),
            onSuccess = { CallbackAdapter(viewModel, 19).invoke(it) }
        )
    }
}
