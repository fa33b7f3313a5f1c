/*
 * Full-screen layout that fills its parent and holds one player container, with a listener built
 * from the video id attached to the player.
 */
package youtube

import android.graphics.Color
import android.widget.FrameLayout

import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity

import app.di.LayoutSize

import extensions.createLayoutParams


class YoutubeFullScreenLayout(context: YoutubeFullScreenActivity, videoId: String) : FrameLayout(context) {
    internal val youtube = YoutubePlayerContainer(context)

    init {
        youtube.ytpv.addYouTubePlayerListener(YoutubeVideoLoader(videoId))
        layoutParams = createLayoutParams(width = LayoutSize.FILL, height = LayoutSize.FILL)
        setBackgroundColor(Color.RED)
        addView(youtube)
    }

}
