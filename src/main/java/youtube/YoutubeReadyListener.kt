/*
 * On player ready, loads the video from 0 seconds and only then wires the preview overlay's taps
 * to argVideoStartPlaying, which does nothing while unset.
 */
package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubeReadyListener(private val videoId: String, private val preview: YoutubePreviewView) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId, 0f)
        preview.frame.setOnClickListener {
            preview.argVideoStartPlaying?.invoke(videoId)
        }
    }
}
