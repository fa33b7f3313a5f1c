/*
 * Reads a launch extra from the zoom activity's intent. Kind 0 returns the images list, or an
 * empty list. Any other kind returns position, defaulting to 0.
 */
package app.widgets

import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import kotlin.jvm.internal.Lambda

internal class IntentExtrasGetter(private val activity: ImageSliderZoomActivity, private val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.intent.getStringArrayListExtra("images") ?: arrayListOf<String>()
            else -> activity.intent.getIntExtra("position", 0)
        }
    }
}
