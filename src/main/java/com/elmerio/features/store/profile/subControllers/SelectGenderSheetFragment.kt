/*
 * Bottom sheet with a male and a female check box on a white card with 8 dp rounded corners, with
 * both boxes tinted in the primary color. The box matching the given gender starts checked.
 * Checking a box reports that gender to the callback, and the profile screen passes a handler
 * built on itself and its binding. An empty view model fills the base sheet's slot, since the
 * sheet keeps no state.
 */
package com.elmerio.features.store.profile.subControllers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseSheet
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.User
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentSelectGenderBinding
import drawables.createGradientDrawable
import extensions.applyFont
import extensions.dp2px
import extensions.getColor
import extensions.primary
import javax.inject.Inject

/**
 * Gender picker sheet. The constructor arguments are not saved to arguments, so a sheet recreated
 * from saved state (through the defaults) shows no gender checked and reports no choice.
 */
@AndroidEntryPoint
class SelectGenderSheetFragment(
    private val genderType: User.GenderType? = null,
    private val onGenderTypeSelected: (User.GenderType) -> Unit = {}
): Hilt_SelectGenderSheetFragment<SheetFragmentSelectGenderBinding, EmptyViewModel>() {

    private val emptyViewModel: EmptyViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = emptyViewModel

    @Inject lateinit var languageWords: LanguageWords

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SheetFragmentSelectGenderBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun setupViews() {
        binding?.apply {
            val radius = 8F.dp2px()
            container.background = createGradientDrawable(radius = radius, color = R.color.white.getColor(container))

            // Only the enabled state is listed, so enabled boxes take the primary color.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(primary)
            )

            with(maleCheck) {
                supportButtonTintList = colorStateList
                applyFont(0)
                // Set before the listener is attached, so the initial check reports nothing to the
                // callback.
                isChecked = genderType == User.GenderType.Male
                // Only a change to checked is reported; unchecking a box calls nothing.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) onGenderTypeSelected(User.GenderType.Male)
                }
            }

            with(femaleCheck) {
                supportButtonTintList = colorStateList
                applyFont(0)
                // A null genderType leaves both boxes unchecked.
                isChecked = genderType == User.GenderType.Female
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) onGenderTypeSelected(User.GenderType.Female)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
