package images

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of a ContentFrameView, showing one content image.
 */
class ContentImageView(context: Context) : AppCompatImageView(context)
