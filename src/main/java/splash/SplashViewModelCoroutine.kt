/*
 * After two seconds, marks the language as loaded and re-evaluates the start destination.
 */
package splash

import com.elmerio.features.splash.SplashViewModel
import kotlinx.coroutines.delay

suspend fun splashViewModelCoroutine(viewModel: SplashViewModel) {
    delay(2000)
    viewModel.languageLoaded = true
    viewModel.decideStartDestination()
}
