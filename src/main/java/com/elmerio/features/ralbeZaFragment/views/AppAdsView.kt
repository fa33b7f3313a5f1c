/*
 * Shows one ad banner. setData applies the ad's optional colors and icon, sets a single-line
 * description, and routes taps on the banner and title to onAdClick. It then posts a reveal
 * animation to the main thread 600 ms later. Any missing style field leaves the layout's default
 * in place.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import base.BaseView
import com.elmerio.models.AdModel
import app.databinding.AppAdsBinding
import extensions.getIconChar
import utils.setClickListener
import data.storage.AdsPrefs
import utils.LayoutUtils

class AppAdsView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs, 1) {

    /**
     * Read at tap time, so a callback assigned after setData still receives the clicked AdModel;
     * while it is null, taps do nothing.
     */
    internal var onAdClick: ((AdModel) -> Unit)? = null
    lateinit var adsShared: AdsPrefs
    val binding: AppAdsBinding =
        AppAdsBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    internal fun setData(
        adModel: AdModel
    ) {
        //Style
        adModel.style?.let { style ->
            style.backgroundColor?.let {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, so a malformed style value stops setData here.
                binding.root.setBackgroundColor(Color.parseColor(it))
            }
            style.fontColor?.let {
                binding.tvAdTitle.setTextColor(Color.parseColor(it))
                binding.tvAdIcon.setTextColor(Color.parseColor(it))
            }

            style.icon?.let{ icon ->
                binding.tvAdIcon.text = icon.toInt().getIconChar()
            }
        }

        adModel.description?.let {
            // Strips line breaks so the description reads as one line, with no space put in their
            // place: "Big\r\nSale" becomes "BigSale".
            binding.tvAdTitle.text = it.replace("\n", "").replace("\r", "")
            binding.tvAdTitle.text = binding.tvAdTitle.text.toString()
        }

        binding.tvAdIcon.setClickListener { }
        binding.root.setClickListener { onAdClick?.invoke(adModel) }
        binding.tvAdTitle.setClickListener { onAdClick?.invoke(adModel) }

        // Reveal the ad after a delay (600ms)
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    LayoutUtils.animateVisibility(binding.root, true, 1)
                },
                600
            )
    }
}
