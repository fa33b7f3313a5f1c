package app.home.cells

import android.content.Context
import com.google.android.material.imageview.ShapeableImageView

/** An image view of the home cells, sized and scaled by its cell and with corners it can round. */
open class ScaledImageView(context: Context) : ShapeableImageView(context)
