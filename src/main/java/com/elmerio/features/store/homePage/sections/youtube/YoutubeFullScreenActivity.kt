/*
 * Plays the video whose id comes from the "videoId" extra (empty when absent) full screen: the
 * layout is built lazily in onCreate, and release is called on binding.youtube.ytpv in onDestroy.
 */
package com.elmerio.features.store.homePage.sections.youtube

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import youtube.YoutubeFullScreenLayout

class YoutubeFullScreenActivity : AppCompatActivity() {

    val binding by lazy {
        YoutubeFullScreenLayout(this, intent.getStringExtra("videoId") ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.youtube.ytpv.run {
            release()
        }
    }
}
