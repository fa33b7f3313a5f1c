/*
 * Serves several text fields with one TextWatcher, picking its behavior by the type code given at
 * construction. Type 0 watches a country code picker's number field and switches the selected
 * country when the typed area code maps to another country. Types 1 and 2 submit a 4-character
 * pin, type 3 drives menu search, type 4 forwards option input, type 5 stores rating feedback, and
 * any other type debounces quantity edits. onTextChanged handles types 0 and 5 and
 * afterTextChanged the rest; target and owner are cast to what each type expects, so a mismatched
 * pair throws ClassCastException at the first edit.
 */
package app.ui.listeners

import android.text.Editable
import app.reflect.callPrivate
import app.reflect.callPrivateWith
import app.reflect.privateField
import app.reflect.setPrivateField
import android.widget.EditText
import com.hbb20.CCPCountry
import com.hbb20.CCPCountryGroup
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.databinding.SheetFragmentForceUpdateMobileBinding as ForceUpdateMobileNumberBinding
import app.databinding.FragmentMenuSearchBinding as MenuSearchBinding
import app.databinding.PinVerificationBinding
import app.databinding.QuantityBinding
import utils.LayoutUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil as PhoneNumbers
import com.hbb20.CountryCodePicker as CountryPickerView
import app.product.option.EditTextViewHolder
import ratings.ui.OpinionBinding
import app.runnables.QuantityUpdateRunnable
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ProductOption
import com.elmerio.views.QuantityItemView

class MultiCaseTextWatcher : TextWatcher {

    /**
     * Mutable because type 0 reuses it to remember the last text checked for an area code; other
     * types treat it as a fixed object.
     */
    var target:Any?
    val owner:Any?
    val type: Int

    /**
     * type must match the classes of target and object_ that its branch casts them to.
     */
    constructor(type:Int, target: Any?, object_: Any?){
        this.type = type
        this.target = target
        this.owner = object_
    }

    /**
     * Sets up the area-code watcher; target starts null, so the first change is always checked.
     */
    constructor(picker: CountryPickerView){
        this.type = 0
        this.owner = picker
        this.target = null
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            0->{
                val picker = owner as CountryPickerView
                // A null selected country skips detection entirely and leaves target unchanged.
                val selectedCountry = picker.callPrivate("getSelectedCountry")
                if (selectedCountry != null) {
                    // target holds the last number that was checked for an area code
                    val lastCheckedNumber = target as String?
                    if ((lastCheckedNumber == null || lastCheckedNumber != text.toString()) && picker.privateField("detectCountryWithAreaCode") as Boolean) {
                        // Without a country group there is no area-code lookup, but target is
                        // still updated below.
                        if (picker.privateField("currentCountryGroup") != null) {
                            val number = (picker.privateField("editText_registeredCarrierNumber") as EditText).text.toString()
                            // The raw field length is only a quick gate: formatting characters can
                            // make it long enough while the digit count checked below is not.
                            if (number.length >= (picker.privateField("currentCountryGroup") as CCPCountryGroup).privateField("areaCodeLength") as Int) {
                                // Example: with areaCodeLength 3 and the field "(212) 55", digits
                                // is "21255", so areaCode is "212".
                                val digits = PhoneNumbers.normalizeDigitsOnly(number)
                                val areaCodeLength = (picker.privateField("currentCountryGroup") as CCPCountryGroup).privateField("areaCodeLength") as Int
                                if (digits.length >= areaCodeLength) {
                                    val areaCode = digits.substring(0, areaCodeLength)
                                    // A lookup runs only when the leading digits change, so typing
                                    // more digits after the area code does not repeat it.
                                    if (areaCode != picker.privateField("lastCheckedAreaCode")) {
                                        val detectedCountry = (picker.privateField("currentCountryGroup") as CCPCountryGroup).getCountryForAreaCode(
                                            picker.context, picker.privateField("languageToApply") as CountryPickerView.Language, areaCode)
                                        if (!detectedCountry.equals(selectedCountry)) {
                                            // The flag and cursor position are set before the
                                            // country change, so they are already in place when
                                            // setSelectedCountry runs.
                                            picker.setPrivateField("countryChangedDueToAreaCode", true)
                                            picker.setPrivateField("lastCursorPosition", Selection.getSelectionEnd(text))
                                            picker.callPrivateWith("setSelectedCountry", CountryPickerView::class.java, arrayOf(CCPCountry::class.java), detectedCountry)
                                        }
                                        // Recorded even when the country did not change, so the
                                        // same area code is not looked up again.
                                        picker.setPrivateField("lastCheckedAreaCode", areaCode)
                                    }
                                }
                            }
                        }

                        // Runs whenever detection is enabled and the text changed, even if no
                        // group or area code applied.
                        target = text.toString()
                    }
                }

            }
            5->{
                // Empty or null text keeps the placeholder visible and clears any stored feedback
                // content.
                if (!text.isNullOrEmpty()) {
                    // target must be the rating model, and owner the binding that holds
                    // tvWriteOpinion.
                    val ratingModel = target as OrderDetailsRating.RatingProductModel
                    if (ratingModel.feedback == null) {
                        // A Feedback object is created lazily on the first non-empty input.
                        ratingModel.feedback = OrderDetailsRating.Feedback()
                    }
                    ratingModel.feedback?.content = text.toString()
                    (owner as OpinionBinding).binding.tvWriteOpinion.visibility = View.INVISIBLE
                } else {
                    (target as OrderDetailsRating.RatingProductModel).feedback?.content = ""
                    (owner as OpinionBinding).binding.tvWriteOpinion.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun afterTextChanged(text: Editable?) {
        when(type){
            // Type 0 does all its work in onTextChanged.
            0->{

            }
            1->{
                val itemView = (target as PinVerificationBinding)
                // The submit button is enabled only at exactly 4 characters.
                itemView.submitButton.setButtonEnabled(itemView.pinView.length() == 4)

                // At length 4 the code is taken from the edited text and verification starts; any
                // later edit that leaves the length at 4 sends it again.
                if((target as PinVerificationBinding).pinView.length()==4){
                    LayoutUtils.hideKeyboard((target as PinVerificationBinding).pinView)

                    (owner as VerificationFragment).apply {
                        authModel.code = text.toString()
                        viewModel.verifyCode(authModel, verificationFlag)
                    }
                }

            }
            2->{

                val itemView = (target as ForceUpdateMobileNumberBinding)

                // Unlike type 1, this checks the edited text's length and sets no submit button
                // state.
                if(text.toString().length==4){
                    itemView.pinView.apply {
                        LayoutUtils.hideKeyboard(this)
                    }

                    itemView.apply {
                        // The code is written onto authHolder.data, and that object is passed to
                        // invokeVerifyRequest.
                        val hostAuthHolder = authHolder.data
                        hostAuthHolder.code = text.toString()
                        (owner as ForceUpdateMobileNumberSheetFragment).apply {
                            viewModel.invokeVerifyRequest(hostAuthHolder)
                        }
                    }
                }
            }
            // Null text does nothing; otherwise the page resets to 1, so every new query starts
            // from the first page.
            3->{

                (text)?.let {
                    (target as MenuSearchFragment).viewModel.pagination.currentPage = 1
                    if (text.isNotEmpty()) {
                        (target as MenuSearchFragment).apply {
                            viewModel.search(text.toString())

                        }
                        (owner as MenuSearchBinding).apply {
                            list.isVisible = true
                            emptyState.isVisible = false
                        }
                    } else {
                        (target as MenuSearchFragment)
                            .apply {
                                // Passing the current page, now 1, with an empty list clears the
                                // results; list visibility is left as is while the empty state
                                // shows.
                                searchAdapter.updateItems(viewModel.pagination.currentPage, mutableListOf())
                            }
                        (owner as MenuSearchBinding).emptyState.isVisible = true
                    }
                }
            }
            // The input is trimmed, so leading and trailing spaces never reach onInputChanged; a
            // null callback does nothing.
            4->{
                (target as EditTextViewHolder).onInputChanged?.invoke(owner as ProductOption, text.toString().trim())
            }
            // Type 5 is fully handled in onTextChanged.
            5->{

            }

            else->{
                (target as QuantityItemView).apply {
                    // Debounce: each edit cancels the pending runnable and schedules a new one 500
                    // ms later, so two edits 300 ms apart produce a single update, run 500 ms
                    // after the second.
                    quantityUpdateRunnable?.let { quantityUpdateHandler.removeCallbacks(it) }
                    quantityUpdateRunnable = QuantityUpdateRunnable(text, this, owner as QuantityBinding, 12, 0)
                    quantityUpdateHandler.postDelayed(quantityUpdateRunnable!!, 500L)
                }
            }
        }
    }
}
