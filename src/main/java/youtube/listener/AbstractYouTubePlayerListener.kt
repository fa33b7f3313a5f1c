/*
 * Gives YouTube player callbacks empty default bodies, so a subclass overrides only the events it
 * needs: readiness, state changes, the current playback second, the loaded video id and errors.
 */
package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class AbstractYouTubePlayerListener {

    open fun onReady(youTubePlayer: YouTubePlayer) {

    }

    open fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {

    }

    open fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

    }

    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

    }

    open fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {

    }
}
