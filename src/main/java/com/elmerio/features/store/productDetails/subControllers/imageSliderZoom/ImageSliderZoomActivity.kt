package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import adapters.PaymentMethodAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.x0_2
import base.BaseBindingActivity
import com.elmerio.bases.EmptyViewModel
import databinding.ActivityImagesZoomBinding
import utils.onClick

class ImageSliderZoomActivity : BaseBindingActivity() {

    /**
     * A missing "images" extra gives an empty list rather than null.
     */
    val images by lazy { intent.getStringArrayListExtra("images") ?: ArrayList<String>() }
    val initialPosition by lazy { intent.getIntExtra("position", DEFAULT_ZOOM_POSITION) }

    companion object {
        const val DEFAULT_ZOOM_POSITION = 0
    }

    private val viewModel by viewModels<EmptyViewModel>()

    override fun setupViews() {
        val adapter = PaymentMethodAdapter(3)
        (binding as ActivityImagesZoomBinding?)?.apply {
            btnClose.onClick { finish() }
            x0_2().a(recyclerView)
            recyclerView.also {
                it.adapter = adapter
                adapter.submitList(images)
            }
            // The indicator count must match the list submitted to the adapter.
            pagerIndicator.updateIndicator(recyclerView, images.size, true)
            // Only in-range positions scroll; an out-of-range position leaves the list at its
            // start.
            if (initialPosition < images.size)
                recyclerView.m0(initialPosition)
        }
    }

    override fun createBinding() =
        ActivityImagesZoomBinding.inflate(layoutInflater)
}
