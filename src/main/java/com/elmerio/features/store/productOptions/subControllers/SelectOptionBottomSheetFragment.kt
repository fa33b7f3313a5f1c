/*
 * A bottom sheet that lists the values of one ProductOption taken from arguments, labelling each
 * with its name plus the formatted price when the amount is positive. The boolean
 * "arg_multi_select" chooses the controls. When it is true, radio buttons are used: a check
 * reports the new value together with selectedItem through onSingleOptionSelected and closes the
 * sheet. When it is false, checkboxes are used: each click reports every checked value through
 * onMultiOptionSelected and the toggled one through onOptionSelected. selectedItem is loaded from
 * "arg_old_item" when the view is first built.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductOption
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentSelectOptionBinding
import extensions.appendColoredText
import extensions.dpToPx
import extensions.getActiveColor
import extensions.radioGroupLayoutParams
import extensions.setFontStyle
import extensions.toTypedColor
import app.product.option.OptionClickListener
import app.di.LayoutSize

@AndroidEntryPoint
class SelectOptionBottomSheetFragment : Hilt_SelectOptionBottomSheetFragment<SheetFragmentSelectOptionBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()
    companion object

    /**
     * Receives the newly checked value first and the current selectedItem second.
     */
    var onSingleOptionSelected: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null
    /**
     * Receives the option and the values whose checkbox is checked after a click, in the option's
     * value order.
     */
    var onMultiOptionSelected: ((ProductOption, List<ProductOption.OptionValue>) -> Unit)? = null

    /** Told of each checkbox toggle of a multi-select option: the value and whether it is now checked. */
    var onOptionSelected: ((ProductOption.OptionValue, Boolean) -> Unit)? = null

    var itemClickListener: OptionClickListener? = null
    /**
     * Stays an empty OptionValue until onFirstViewCreated reads "arg_old_item".
     */
    var selectedItem: ProductOption.OptionValue = ProductOption.OptionValue()
    /**
     * The "arg_item" parcelable is required: requireArguments throws when there are no arguments,
     * and !! throws when the key is missing. Lazy caches the result after the first read.
     */
    private val item: ProductOption by lazy {
         requireArguments().getParcelable<ProductOption>("arg_item")!!
    }
    /** The option whose values the sheet lists. */
    val option: ProductOption
        get() = item

    /** The value picked last, under the name the radio listener uses; the same as [selectedItem]. */
    var selectedValue: ProductOption.OptionValue
        get() = selectedItem
        set(value) {
            selectedItem = value
        }

    private val isMultiSelect: Boolean by lazy {
        requireArguments().getBoolean("arg_multi_select", false)
    }
    private val currencyCode: String  by lazy {
        requireArguments().getString("arg_currency_code", "")
    }
    
    override fun onFirstViewCreated() {
        setCollapsedOnShow()

        // From API 33 (TIRAMISU) on, the typed getParcelable overload is used; missing arguments
        // or a missing key fall back to an empty OptionValue.
        selectedItem = arguments?.let { 
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_old_item", ProductOption.OptionValue::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ProductOption.OptionValue>("arg_old_item")
            }
        } ?: ProductOption.OptionValue()

        val item =  item

        binding?.apply {

            // Clearing first leaves the group with only the controls built below.
            if (radioGroup.childCount > 0) {
                radioGroup.removeAllViews()
            }
            tvSection.text = item.name
            tvSection.setTextSize(18F)

            // A null required flag counts as not required; only true gets the red asterisk.
            if (item.required == true) {
                tvSection.appendColoredText(" *", Color.RED)
            }


            if (isMultiSelect){
                // Tints the buttons with the active color while they are enabled.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled)
                    ), intArrayOf(
                        getActiveColor()
                    )
                )
                binding?.apply {
                    radioGroup?.let { radioGroup ->
                        radioGroup.setOnCheckedChangeListener(null)

                        this@SelectOptionBottomSheetFragment.item.values?.forEach { productOptionValue ->
                            val radioButton = AppCompatRadioButton(radioGroup.context, null)
                            // The value id must be non-null; its toInt form becomes the view id
                            // that the checked listener later matches against.
                            radioButton.id = productOptionValue.id!!.toInt()
                            radioButton.apply {
                                setFontStyle(0)
                                val horizontalPadding = 6f.dpToPx
                                val verticalPadding = 8f.dpToPx
                                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                                textSize = 16f
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                includeFontPadding = false
                                setTextColor(R.color.default_text_color.toTypedColor(this))
                                setSupportButtonTintList(colorStateList)

                                layoutParams = radioGroupLayoutParams(
                                    width = LayoutSize.FILL,
                                    height = LayoutSize.WRAP
                                )
                            }

                            var label = productOptionValue.name
                            // A null or zero amount leaves the bare name; a positive amount gives
                            // "name (" followed by the formatPrice result and ")".
                            if ((productOptionValue.price?.amount ?: 0.0) > 0.0) {
                                label = "$label (${
                                    productOptionValue.price?.formatPrice(
                                        currencySymbol = currencyCode
                                    )
                                })"
                            }
                            radioButton.text = label

                            radioButton.isChecked = productOptionValue.isSelected
                            // When several values have isSelected, adding each checked button
                            // unchecks the previous one, so the last one stays checked.
                            radioGroup.addView(radioButton)
                        }

                        // Attached only after all buttons are in place, so only user checks reach
                        // it.
                        radioGroup.setOnCheckedChangeListener { _, checkedId ->
                            val checkedValue = this@SelectOptionBottomSheetFragment.item.values
                                ?.firstOrNull { it.id?.toInt() == checkedId }
                            // An id that matches no value skips the callback, but the sheet is
                            // still dismissed.
                            if (checkedValue != null) {
                                onSingleOptionSelected?.invoke(checkedValue, selectedItem)
                            }
                            dismiss()
                        }
                    }
                }
            } else {
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled)
                    ), intArrayOf(
                        getActiveColor()
                    )
                )
                binding?.radioGroup?.let { radioGroup ->
                    this@SelectOptionBottomSheetFragment.item.values?.forEachIndexed { _, productOptionValue ->
                        val checkBox = AppCompatCheckBox(radioGroup.context, null)
                        // The id also lets the click handler find this box again with
                        // findViewById.
                        checkBox.id = productOptionValue.id!!.toInt()
                        checkBox.apply {
                            setFontStyle(0)
                            val padding = 6f.dpToPx
                            setPadding(padding, padding, padding, padding)
                            setTextColor(R.color.default_text_color.toTypedColor(this))
                            setSupportButtonTintList(colorStateList)
                            // CompoundButton toggles before calling the click listener, so
                            // isChecked here already holds the new state.
                            setOnClickListener {
                                // Report every checked value of this option
                                val checkedValues = this@SelectOptionBottomSheetFragment.item.values.orEmpty().filter { value ->
                                    binding?.radioGroup?.findViewById<AppCompatCheckBox>(value.id!!.toInt())?.isChecked == true
                                }
                                onMultiOptionSelected?.invoke(this@SelectOptionBottomSheetFragment.item, checkedValues)
                                // isChecked resolves to this checkbox, since the listener is set
                                // inside its apply block.
                                onOptionSelected?.invoke(productOptionValue, isChecked)
                            }

                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            layoutParams = radioGroupLayoutParams(
                                width = LayoutSize.FILL,
                                height = LayoutSize.WRAP
                            )
                        }

                        var label = productOptionValue.name
                        if ((productOptionValue.price?.amount ?: 0.0) > 0.0) {
                            label = "$label (${
                                productOptionValue.price?.formatPrice(
                                    currencySymbol = this@SelectOptionBottomSheetFragment.currencyCode
                                )
                            })"
                        }
                        checkBox.text = label
                        // Setting isChecked does not trigger the click listener, so pre-selected
                        // values are reported only once a box is clicked.
                        checkBox.isChecked = productOptionValue.isSelected
                        binding?.radioGroup?.addView(checkBox)
                    }
                }
                
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentSelectOptionBinding {
        return SheetFragmentSelectOptionBinding.inflate(inflater, container, false)
    }
}
