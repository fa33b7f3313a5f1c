/*
 * Full-screen pager of zoomable images passed through the intent, opened through createIntent.
 * setupViews fills a snapping RecyclerView with the image list, links the page indicator to it and
 * scrolls to the requested start position if that position is in range.
 */
package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import adapters.PaymentMethodAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import base.BaseBindingActivity
import com.elmerio.bases.EmptyViewModel
import app.databinding.ActivityImagesZoomBinding
import utils.onClick

class ImageSliderZoomActivity : BaseBindingActivity() {

    /**
     * A missing "images" extra gives an empty list, so the pager shows nothing.
     */
    val images by lazy { intent.getStringArrayListExtra("images") ?: ArrayList<String>() }
    val initialPosition by lazy { intent.getIntExtra("position", DEFAULT_ZOOM_POSITION) }

    companion object {
        const val DEFAULT_ZOOM_POSITION = 0

        /** Opens the zoom slider on [images], starting at [position]. */
        fun createIntent(context: Context, position: Int, images: ArrayList<String>): Intent =
            Intent(context, ImageSliderZoomActivity::class.java)
                .putExtra("position", position)
                .putStringArrayListExtra("images", images)
    }

    private val viewModel by viewModels<EmptyViewModel>()

    override fun setupViews() {
        val adapter = PaymentMethodAdapter(3)
        (binding as ActivityImagesZoomBinding?)?.apply {
            btnClose.onClick { finish() }
            // The snap helper settles each swipe on a single page.
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.also {
                it.adapter = adapter
                adapter.submitList(images)
            }
            // The indicator is given the same list size that was submitted to the adapter, so both
            // show the same number of pages.
            pagerIndicator.updateIndicator(recyclerView, images.size, true)
            // The range check skips the scroll when the position is too large, so with 3 images a
            // position of 5 stays on the first image.
            if (initialPosition < images.size)
                recyclerView.scrollToPosition(initialPosition)
        }
    }

    override fun createBinding() =
        ActivityImagesZoomBinding.inflate(layoutInflater)
}
