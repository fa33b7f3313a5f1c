/*
 * Starts the home page load as a coroutine tied to the view model's scope, so clearing the view
 * model cancels it.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import app.homepage.HomePageRefreshCoroutine
import com.elmerio.features.store.homePage.HomePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the home page sections for [viewModel] (at start, on refresh and retry): runs
 * [HomePageRefreshCoroutine] in the view model's scope, whose list reaches the screen as
 * HomePageListSuccess through CallbackAdapter kind 19.
 */
class HomePageLoader(private val viewModel: HomePageViewModel) {

    @Suppress("UNCHECKED_CAST")
    fun load() {
        // Each call casts a new HomePageRefreshCoroutine to launch's block type, so overlapping
        // calls run separate loads.
        viewModel.viewModelScope.launch(block = HomePageRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
