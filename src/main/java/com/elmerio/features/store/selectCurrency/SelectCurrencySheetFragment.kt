/*
 * Shows a bottom sheet of currency radio buttons, one for each named currency in the "currencies"
 * argument or, when that is missing or empty, in the store schema. onFirstViewCreated sets up the
 * toolbar, the cancel button and the group listener, then builds the buttons through
 * addCurrencyButton. addCurrencyButton tags each button with its Currency, pre-checks the one that
 * matches the stored code or symbol and adds a flag icon. The group listener and the pre-check
 * keep selectedCurrency in step with the checked button, while a tap passes the currency to
 * onCurrencySelected.
 */
package com.elmerio.features.store.selectCurrency

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import app.di.AppStyles
import app.di.AppUtils
import app.di.LayoutSize
import app.databinding.SelectCurrencySheetBinding
import app.network.ButtonAction
import app.network.FragmentAction
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import data.storage.AppSchemaStore
import data.storage.CurrencyPrefs
import data.storage.LanguagePrefs
import utils.LayoutUtils
import androidx.core.content.ContextCompat
import javax.inject.Inject

@AndroidEntryPoint
class SelectCurrencySheetFragment: Hilt_SelectCurrencySheetFragment<SelectCurrencySheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var schemaShare: AppSchemaStore

    @Inject
    lateinit var languageShared: LanguagePrefs

    @Inject
    lateinit var currencySharedPreferences: CurrencyPrefs

    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Uses as?, so a missing argument or one of another type reads as null, and the schema
     * currencies are used instead.
     */
    @Suppress("UNCHECKED_CAST")
    private val currencyListArg by lazy { arguments?.getSerializable("currencies") as? ArrayList<Currency> }

    var callback: ((String?) -> Unit)? = null

    /** Set by the settings screen to apply the chosen currency. */
    var onCurrencySelected: ((Any) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Holds the checked currency. The pre-check in addCurrencyButton sets it, and the group
     * listener updates it from the checked button's tag.
     */
    private var selectedCurrency: Currency? = null

    override fun onFirstViewCreated() {
        BaseBottomSheetFragment.setExpandedOnShow(this)

        binding?.toolbarBottomSheet?.apply {
            setTitle(languageWords.blocks.header["change_currency"])
            setIcon("\ued98")
        }

        // Cancelling only dismisses the sheet and does not call onCurrencySelected.
        binding?.caneltBtnAddToCart?.setOnClickListener {
            dismiss()
        }

        // Reads the Currency back from the checked button's tag. A checkedId with no matching
        // child gives null.
        binding?.layoutCurrency?.setOnCheckedChangeListener { group, checkedId ->
            selectedCurrency = group.findViewById<View>(checkedId)?.tag as? Currency
        }
        // Fall back to the store's currencies when the passed list is missing or empty
        currencyListArg?.let { currencies ->
            if (currencies.isNotEmpty()) {
                // Indexes count every currency, including the unnamed ones that get no button, so
                // ids can have gaps. For example, a list of A, an unnamed currency and C gives
                // buttons with ids 0 and 2.
                currencies.forEachIndexed { index, currency ->
                    currency.name?.let { addCurrencyButton(currency, index) }
                }
            } else {
                schemaShare.getCurrencies().forEachIndexed { index, currency ->
                    currency.name?.let { addCurrencyButton(currency, index) }
                }
            }
        } ?: schemaShare.getCurrencies().forEachIndexed { index, currency ->
            currency.name?.let { addCurrencyButton(currency, index) }

        }
    }

    fun addCurrencyButton(currency: Currency, index: Int) {
        // Both the enabled and the disabled state map to the primary colour, so the radio circle
        // keeps that tint when disabled.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled) // disabled
            ),
            intArrayOf(
                AppStyles.primaryColor,
                AppStyles.primaryColor)
        )
        val radioButton = AppCompatRadioButton(context, null).apply {

            // The list index becomes the view id that the radio group reports as checkedId.
            id = index
            includeFontPadding = false
            LayoutUtils.applyFont(this, 0)

            val padding = LayoutUtils.dpToPx(6f)
            setPadding(padding, padding, padding, padding)

            this.tag = currency
            // Tapping a currency hands it to the settings screen, which applies it.
            setOnClickListener { onCurrencySelected?.invoke(currency) }
            buttonTintList = colorStateList
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            setTextColor(LayoutUtils.colorOf(R.color.black, this))

            layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)


            compoundDrawablePadding = LayoutUtils.toPixels(this, 10f).toInt()
            text = currency.name

            // Matches on either the code or the symbol. When several currencies match,
            // selectedCurrency ends as the last one added.
            if (currency.code == currencySharedPreferences.currency || currency.symbol == currencySharedPreferences.currencySymbol){
                selectedCurrency = currency
                isChecked = true
            }else{
                isChecked = false
            }

            var drawable: Drawable? = null
            try {
                // Load the drawable named after the lower-cased currency code
                drawable = ContextCompat.getDrawable(context, AppUtils.drawableIdByName(context, currency.code?.lowercase() ?: "sar"))
            } catch (exception: Exception) {
                // If drawable is not found, drawable will remain null
            }

            // Set bounds for the drawable
            drawable?.let {
                // setCompoundDrawables draws with the bounds already on the drawable, so without
                // these bounds the icon would have zero size. Here the size is 30 by 20, converted
                // through toPixels.
                it.setBounds(
                    0,
                    0,
                    LayoutUtils.toPixels(this, 30f).toInt(),
                    LayoutUtils.toPixels(this, 20f).toInt()
                )
            }

            // Set the compound drawables's start, to the `drawable`, based on language
            if(AppUtils.isRtl()) {
                setCompoundDrawables(null, null, drawable, null)
            }else{
                setCompoundDrawables(drawable, null, null, null)
            }

            // Sets the button's layout direction opposite to the app language: a left-to-right
            // language gives a right-to-left button, and the reverse.
            layoutDirection = if(!AppUtils.isRtl()) View.LAYOUT_DIRECTION_RTL
            else  View.LAYOUT_DIRECTION_LTR

            // The button joins the group only after its id, tag, checked state and icon are set.
            binding?.layoutCurrency?.addView(this)
        }
    }

    /**
     * Handles only ButtonAction, by toggling the cancel button's loading state. All other actions
     * are ignored.
     */
    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> binding?.caneltBtnAddToCart?.setLoading(action.isLoading, true)
            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SelectCurrencySheetBinding {
        return SelectCurrencySheetBinding.inflate(inflater, container, false).also {
            // Direction follows the stored language's rtl flag, and a null flag counts as
            // left-to-right.
            it.root.layoutDirection = if (languageShared.getLanguage().rtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            it.languageWords = languageWords
        }
    }
}
