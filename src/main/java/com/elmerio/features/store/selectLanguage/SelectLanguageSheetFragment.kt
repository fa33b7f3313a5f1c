/*
 * Shows a bottom sheet with one radio button per language. The languages come from the
 * "supportedLanguages" argument, or from the stored schema when that argument is missing or empty.
 * Checking a button makes its Supported tag the selectedLanguage. Confirm saves that language and
 * dispatches a confirm action, which comes back through onAction to call onLanguageSelected and
 * dismiss. Buttons are added to the binding's languageGroup, so bindViews must run after
 * createBinding.
 */
package com.elmerio.features.store.selectLanguage

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import actions.ConfirmAction
import app.databinding.SheetFragmentSelectLanguageBinding
import app.di.AppStyles
import app.di.LayoutSize
import app.network.ButtonAction
import app.network.FragmentAction
import com.badrsystems.lahmetak.R
import com.elmerio.bases.SelectCurrenciesSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import dagger.hilt.android.AndroidEntryPoint
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import extensions.createLayoutParams
import extensions.dpToPx
import utils.LayoutUtils.getColorCompat
import extensions.setFontStyle
import javax.inject.Inject

@AndroidEntryPoint
class SelectLanguageSheetFragment : Hilt_SelectLanguageSheetFragment<SheetFragmentSelectLanguageBinding ,SelectLanguageViewModel>() {
    @Inject
    lateinit var schemaShare: AppSchemaStore

    @get:JvmName("viewModelInstance")
    private val viewModel: SelectLanguageViewModel by viewModels()
    @Inject
    lateinit var languageShared:LanguagePrefs
    /**
     * Starts as an active "ar" entry; addLanguageButton replaces it with the entry matching the
     * saved language, so confirming without a tap saves the current language again.
     */
    var selectedLanguage:Supported = Supported(active = true, isoCode = "ar")
    var onLanguageSelected: ((Supported) -> Unit)? = null
    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): SelectLanguageViewModel? = viewModel

    override fun bindViews(){
        dialog?.setOnShowListener(
            DialogInterface.OnShowListener {
                (dialog as? BottomSheetDialog)?.run {
                    // The sheet opens fully expanded only when the closeOnSelect argument is true;
                    // false or a missing value keeps the default state.
                    if(closeOnSelect == true)

                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        binding?.titleView?.setTitle(languageWords.blocks.header["change_language"])
        binding?.confirmButton?.setOnClickListener {
            languageShared.saveLanguage(selectedLanguage)
            // The language is saved before the dispatch, so the prefs already hold the new choice
            // when onAction handles ConfirmAction.
            dispatchActionToScreen(ActionType.CONFIRM_ACTION, selectedLanguage)
        }
        binding?.languageGroup?.setOnCheckedChangeListener { group, checkedId ->
            val id = group.findViewById<AppCompatRadioButton?>(checkedId)
            val tag = id?.tag as? Supported
            // This clears active on the previous object, which can be the tag of another button,
            // before the new tag replaces it.
            selectedLanguage.active = false
            // A checkedId with no Supported-tagged view, such as -1 when the group is cleared,
            // falls back to a new active "ar" entry.
            selectedLanguage = tag?: Supported(active = true, isoCode = "ar")
        }

        // Falls back to the schema's languages when no list was passed in
        val temp = supportedLanguages?.takeIf{it.isNotEmpty()} ?: run {
            schemaShare.getSchema().supported
        }
            // Entries with a null name get no button, but the index still advances, so a null at
            // index 1 gives buttons with ids 0 and 2.
            temp?.forEachIndexed { index, supported ->
                supported.name?.also {
                    addLanguageButton(supported, index)
                }
            }
    }
    /**
     * Lazily read from arguments: null when there are no arguments, false when the key is absent.
     */
    private val closeOnSelect: Boolean? by lazy { arguments?.getBoolean("closeOnSelect") }
    private val supportedLanguages: ArrayList<Supported>? by lazy {
        @Suppress("UNCHECKED_CAST")
        arguments?.getSerializable("supportedLanguages") as? ArrayList<Supported>
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentSelectLanguageBinding {
        return DataBindingUtil.inflate<SheetFragmentSelectLanguageBinding>(inflater, R.layout.sheet_fragment_select_language, container, false)
            .apply {
                // The root follows the saved language's rtl flag, and a null flag is treated as
                // LTR.
                root.layoutDirection = if(languageShared.getLanguage().rtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                languageWords = this@SelectLanguageSheetFragment.languageWords
            }
    }

    override fun onAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> binding?.confirmButton?.setLoading(action.isLoading, true)
            is ConfirmAction<*> -> {
                // The changed flag is set only for sheets opened with closeOnSelect true; the
                // callback and dismiss run in every confirm.
                if(closeOnSelect==true) languageShared.setLanguageChanged(true)
                onLanguageSelected?.invoke(selectedLanguage)
                dismiss()

            }
        }
    }

    fun addLanguageButton(supported: Supported, index: Int) {
        val tintColor = AppStyles.primaryColor
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(tintColor, tintColor)
        )
        val radioButton = AppCompatRadioButton(context, null).apply {
            // The list index becomes the view id, which the group listener passes back as
            // checkedId to find this button and its tag.
            id = index
            includeFontPadding = false
            setFontStyle(0)
            val padding = 6f.dpToPx()
            setPadding(padding, padding, padding, padding)
            tag = supported
            buttonTintList = colorStateList
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            setTextColor(getColorCompat(R.color.black, this))
            layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            text = supported.name
            // The button whose isoCode equals the saved language starts checked and becomes the
            // selection; if none match, selectedLanguage keeps its earlier value.
            if (supported.isoCode == languageShared.getLanguage().isoCode) {
                selectedLanguage =supported
                isChecked = true
            }else  isChecked = false

            // The button is laid out opposite to the app language direction
            layoutDirection = if (languageShared.getLanguage().rtl != true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        binding?.languageGroup?.addView(radioButton)
    }

    companion object{

        const val DEFAULT_ID=0
    }
}
