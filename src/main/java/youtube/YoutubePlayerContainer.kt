/*
 * Wraps a YouTube player view in a frame, sizing it to fill the width with a fixed pixel height.
 */
package youtube

import android.content.Context
import android.widget.FrameLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import app.di.AppUtils
import app.di.LayoutSize

import app.ui.createLayoutParamsWeighted

class YoutubePlayerContainer (c: Context): FrameLayout(c) {
    internal val ytpv = YouTubePlayerView(c).apply {
        // The height is the second screenSize value divided by 2.25, e.g. 1800 gives 800 px.
        layoutParams = createLayoutParamsWeighted(
            width = LayoutSize.FILL,
            heightPx = (AppUtils.screenSize().second.toDouble() / 2.25).toInt()
        )
    }

    init {
        addView(ytpv)
    }
}
