package youtube

import ch.g_2

import yg.e_2

import zg.a_2

class YoutubeReadyListener(private val videoId: String, private val preview: YoutubePreviewView) : a_2() {
    /**
     * The video is loaded starting at time 0.
     */
    override fun c(youTubePlayer: e_2) {
        (youTubePlayer as g_2).a(0f, videoId)
        // The tap overlay becomes clickable only once the player is ready and the video is loaded.
        preview.frame.setOnClickListener {
            preview.argVideoStartPlaying?.invoke(videoId)
        }
    }
}
