/*
 * Splash animation listener: only when the animation ends does it allow the fragment's view model
 * to navigate, then asks it to decide the start destination.
 */
package splash

import android.animation.Animator
import com.elmerio.features.splash.SplashFragment

class SplashAnimatorListener(
    private val fragment: SplashFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.viewModel.canNavigate = true
        fragment.viewModel.decideStartDestination()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
