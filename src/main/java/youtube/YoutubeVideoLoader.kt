/*
 * A YouTube player listener that responds only to readiness; the player passes itself to onReady,
 * and playback starts there.
 */
package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Player listener of the full-screen layout: once the player is ready it loads [videoId] from the
 * start.
 */
class YoutubeVideoLoader(private val videoId: String) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // loadVideo plays the video at once from second 0, whereas cueVideo would only prepare it.
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
