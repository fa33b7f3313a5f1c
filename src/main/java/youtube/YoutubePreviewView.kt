/*
 * Preview card: a YouTube player under a tap-catching overlay; after the player is ready, overlay
 * taps report the video id through argVideoStartPlaying.
 */
package youtube

import android.content.Context
import android.widget.FrameLayout

import app.di.LayoutSize

import app.ui.createLayoutParamsWeighted
import extensions.dpToPx

class YoutubePreviewView(c: Context) : FrameLayout(c) {

    internal val frame = FrameLayout(c).apply {
        layoutParams = createLayoutParamsWeighted(width = LayoutSize.FILL, height = LayoutSize.FILL)
    }
    private val playerContainer = YoutubePlayerContainer(c)
    internal var argVideoStartPlaying: ((videoId: String) -> Unit)? = null

    init {
        // 8 dp padding on the left, top and right, none at the bottom.
        setPadding(dpToPx(8f), dpToPx(8f), dpToPx(8f),  0)
        addView(playerContainer)
        // Overlay on top of the player that catches taps
        addView(frame)
    }

    internal fun setVideoId(videoId: String) {
        // Each call adds another ready listener to the same player.
        playerContainer.ytpv.addYouTubePlayerListener(YoutubeReadyListener(videoId, this))
    }

}
