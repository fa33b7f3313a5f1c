/*
 * A bottom sheet that builds one radio button for each sort option in the "sort_options" argument.
 * It checks the button whose id matches the "selected_sort" argument, or the first button when
 * that argument is empty. The chosen option goes to onSortSelected and the sheet then dismisses.
 * onViewCreated creates the buttons and uses each list index as the button's view id. The
 * checked-change listener relies on that id to find the option again.
 */
package com.elmerio.features.store.sortSheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels

import app.databinding.SheetFragmentSortingBinding
import app.di.LayoutSize

import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductsCategory

import extensions.createLayoutParams
import utils.LayoutUtils.getColorCompat
import utils.LayoutUtils.getThemeColor
import utils.LayoutUtils.setFontFamily
import utils.toPx

import java.util.Locale

class SortingSheetFragment : BaseBottomSheetFragment<SheetFragmentSortingBinding, EmptyViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val viewModel: EmptyViewModel by viewModels()
    private val sortOptions: ArrayList<ProductsCategory.SortOption> by lazy { getSortOptions() }
    /**
     * requireArguments throws if the fragment has no arguments. A missing "selected_sort" key
     * becomes an empty string, and an empty string selects the first option.
     */
    private val selectedSortId: String by lazy { requireArguments().getString("selected_sort") ?: "" }

    var onSortSelected: ((Any?) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentSortingBinding {
        return SheetFragmentSortingBinding.inflate(inflater, container, false)
    }

    /** The sort options passed in the "sort_options" argument; none when it is missing. */
    @Suppress("DEPRECATION")
    @JvmName("readSortOptions")
    private fun getSortOptions(): ArrayList<ProductsCategory.SortOption> =
        arguments?.getParcelableArrayList<ProductsCategory.SortOption>("sort_options") ?: arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)

        // Right-to-left unless the locale is Arabic
        radioGroup.apply {
            orientation = RadioGroup.VERTICAL
            layoutDirection = if (Locale.getDefault().language != "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }

        // The tint list has a single enabled state, so every enabled button gets the theme color.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(getThemeColor())
        )

        sortOptions.forEachIndexed { index, option ->
            val radioButton = AppCompatRadioButton(context, null)
            // The index becomes the view id so that the listener can map checkedId straight back
            // to sortOptions. The ids therefore run from 0 to size minus 1.
            radioButton.setId(index)
            setFontFamily(radioButton, 0)

            val padding = 6f.toPx()
            radioButton.setPadding(padding, padding, padding, padding)

            // With three options and an empty selectedSortId, only index 0 is checked. With
            // selectedSortId "price", only the option whose id is "price" is checked. If no id
            // matches, no button is checked.
            if (index == DEFAULT_INDEX && selectedSortId.isEmpty()) {
                radioButton.isChecked = true
            } else if (selectedSortId.isNotEmpty()) {
                if (selectedSortId == option.id) {
                    radioButton.isChecked = true
                }
            }

            radioButton.setTextColor(getColorCompat(R.color.default_text_color, radioButton))
            radioButton.setSupportButtonTintList(colorStateList)
            radioButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
            radioButton.setLayoutParams(createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP))
            val titleText = option.name ?: ""
            radioButton.setText(titleText)

            // Each button gets its checked state before it is added to the group. The group's
            // listener does not exist yet at that point, so this initial selection never fires
            // onSortSelected.
            radioGroup.addView(radioButton)
        }

        // The listener is attached only after every button is added, so it fires only for user
        // changes. Any change reports the option at checkedId and then closes the sheet.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onSortSelected?.invoke(sortOptions[checkedId])
            dismiss()
        }
    }
}
