/*
 * A bottom sheet for picking a color with a picker view, alpha and brightness sliders and a hex
 * text field, starting from the optional "arg_initial_color" argument. The picker and the text
 * field update each other, and submit passes the picker's color as an Int to onColorSelected
 * before closing the sheet.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentColorSelectionBinding
import javax.inject.Inject

@AndroidEntryPoint
class SelectColorBottomSheetFragment :
    Hilt_SelectColorBottomSheetFragment<SheetFragmentColorSelectionBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Lazy, so the argument is read once, on first use; it is null when the key is absent.
     */
    private val initialColor: String? by lazy {
        arguments?.getString(
            "arg_initial_color",
            null
        )
    }

    var onColorSelected: ((Int) -> Unit)? = null

    override fun onFirstViewCreated() {
        setExpandedOnShow()
        // Only user-driven picker changes write into the hex field. Typed text gets a "#" prefix,
        // and runCatching swallows any parse error, so partial input leaves the picker as it was.
        binding?.apply {
            if (!initialColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // a non-empty argument must be a valid color string such as "#RRGGBB".
                val color = Color.parseColor(initialColor)
                colorPickerView.setInitialColor(color)
            }

            // Set up color listener
            colorPickerView.setColorListener(ColorEnvelopeListener { envelope, fromUser ->
                if (fromUser) etHexaColor.setText(envelope.hexCode)
            })

            // Configure alpha slider
            colorPickerView.attachAlphaSlider(alphaSlideBar)
            // Configure brightness slider
            colorPickerView.attachBrightnessSlider(brightnessSlider)

            // Apply a typed hex code to the picker
            etHexaColor.doAfterTextChanged { text ->
                runCatching { colorPickerView.selectByHsvColor(Color.parseColor("#$text")) }
            }

            closeBtn.setOnClickListener { dismiss() }
            // Handle reset button
            resetBtn.setOnClickListener { colorPickerView.selectCenter() }
            // Handle submit button
            submitBtn.setOnClickListener {
                onColorSelected?.invoke(colorPickerView.color)
                dismiss()
            }

            // Returning false leaves touches unconsumed, so the picker's own touch handling still
            // runs.
            colorPickerView.setOnTouchListener { _, _ -> false }
        }
    }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentColorSelectionBinding {
        return SheetFragmentColorSelectionBinding.inflate(inflater, container, false).apply {
            // Hilt injects languageWords in onAttach, before this binding is created, so lang is
            // set at inflation.
            lang = languageWords
        }
    }
}
