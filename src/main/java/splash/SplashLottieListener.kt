/*
 * On a Lottie failure, unblocks splash navigation and asks the view model to decide the start
 * destination.
 */
package splash

import com.airbnb.lottie.LottieListener
import com.elmerio.features.splash.SplashFragment

class SplashLottieListener(
    private val fragment: SplashFragment
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        fragment.viewModel.canNavigate = true
        fragment.viewModel.decideStartDestination()
    }
}
