/*
 * A base image view that looks up the application's generated Hilt component while it is being
 * constructed. When the view is a PhotoSliderItem, it sets appData from that component.
 */
package app.home.cells

import android.content.Context
import app.di.ApplicationComponentImpl
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An image view of the home cells, sized and scaled by its cell and with corners it can round. Like
 * Hilt's view bases, it hands a cell its injected fields from the app's component before the cell's
 * own init runs.
 */
open class ScaledImageView(context: Context) : ShapeableImageView(context) {
    init {
        val component = (context.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent()
        // Nothing is set when the context has no matching component or the view is some other
        // subclass. This init block runs before any subclass init block.
        if (component is ApplicationComponentImpl && this is PhotoSliderItem) appData = ApplicationComponentImpl.provideAppData(component)
    }
}
