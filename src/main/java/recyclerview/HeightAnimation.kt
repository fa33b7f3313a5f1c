/*
 * Animates a RecyclerView's height between zero and targetHeight. On each frame it sets
 * layoutParams.height from interpolatedTime and requests a layout.
 */
package recyclerview

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.recyclerview.widget.RecyclerView

class HeightAnimation(
    val view: RecyclerView,
    val targetHeight: Int,
    val mode: Int
) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // mode 0 collapses the view, any other mode expands it
        when (mode) {
            0 -> {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                }else{
                    // With targetHeight 400 and interpolatedTime 0.25, the height is 400 - 100 =
                    // 300. On the final frame the view is hidden instead of being left at height
                    // 0.
                    view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
            else -> {
                view.layoutParams.height =
                    if (interpolatedTime == 1f)  ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    /**
     * Tells the animation framework that this animation changes the view's size.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
