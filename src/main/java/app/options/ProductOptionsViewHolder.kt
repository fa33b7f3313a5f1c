/*
 * Binds one cart row for a product and its chosen options. At construction it sizes the row, fills
 * fixed labels from the language words and attaches one OptionsAdapter to rvOptions.
 * bindProductDetails takes a ProductDetails and, when it has no consisted products, matches each
 * saved selection to its option definition, writes the chosen values onto those option objects and
 * merges repeats by id. From that merged list it decides whether required fields are filled, which
 * picks the edit label's colour, text and arrow, and it turns the same list into SelectedOption
 * rows for the adapter. It ends by showing a "+N" counter when more than three selections carry a
 * value.
 */
package app.options

import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import data.storage.LanguageWordsPrefs
import com.badrsystems.lahmetak.R
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import app.di.LayoutSize
import utils.LayoutUtils
import app.databinding.CellCartBinding
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ok.OptionsAdapter
import callbacks.CartItemUpdateCallback

class ProductOptionsViewHolder(val binding: CellCartBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * One adapter instance is kept for the holder's lifetime; each bind replaces its items rather
     * than creating a new adapter.
     */
    private val adapter = OptionsAdapter(0)
    /**
     * Loaded once when the holder is created, so the labels set in init keep the words that were
     * current at that moment.
     */
    val words = LanguageWordsPrefs(itemView.context).getLanguageWords()
    var onImageClick: ((productImage: Any?) -> Unit)? = null
    var onRemoveClick: ((consistedProducts: Any?) -> Unit)? = null
    var enabled: Boolean = true
    var onSelectionChanged: ((selection: Any?) -> Unit)? = null
    /**
     * Read once at construction from the default shared preferences; "SAR" is used when the key is
     * absent or holds null.
     */
    val currencySymbol =
        PreferenceManager.getDefaultSharedPreferences(itemView.context).getString("current_symbol", "SAR") ?: "SAR"
    var onEditClick: ((productDetails: Any?) -> Unit)? = null
    var onFileSelected: ((productDetails: Any?) -> Unit)? = null
    var onDateSelected: ((productDetails: Any?) -> Unit)? = null
    var onValueChanged: ((cartItemInfo: Any?, optionId: Any?) -> Unit)? = null
    var optionsHelper: CartItemUpdateCallback? = null
    /** Whether the row's selected options are in stock; worked out by the adapter on each bind. */
    var isSelectedOptionAvailable: Boolean = true

    init {
        // Rows fill the list's width and wrap their content's height.
        itemView.layoutParams = LayoutUtils.layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.tvUploadImage.setText(words.pages.products["add_file"])
        binding.tvWriteNote.setText(words.pages.products["add_note"])
        binding.tvNotifyMe.setTitle( words.pages.products["notify_availability"] )
        binding.tvSpecialOffer.setTitle( words.pages.products["special_offer"] )


        binding.rvOptions.adapter = adapter
        // The label joins two looked-up words with a single space.
        binding.tvProductGroup.setText(
            "${words.mobileApp.strings["browse"]} ${words.pages.orders["sub_products"]}"
        )
    }

    fun bindProductDetails(itemData: ProductDetails) {
        // True only when consistedProducts has at least one item; null and empty both give false.
        val consistedProductCount = itemData.consistedProducts?.isNullOrEmpty() == false

        val options = itemData.options.orEmpty()
        val selected = itemData.selectedOptions.orEmpty()
        // Bundle rows show the browse label and hide the edit container, which shows only for
        // products with no consisted products and at least one option.
        binding.tvProductGroup.visibility =  if(consistedProductCount) View.VISIBLE  else View.GONE
        binding.editOptionsContainer.visibility = if(!consistedProductCount &&  options.isNotEmpty()) View.VISIBLE  else View.GONE



        // Starts true and is only ever lowered to false by the checks below.
        var requireFieldsFilled = true
        // Everything from here on (decoding, the edit label, adapter items and the counter) runs
        // only for products with no consisted products; for bundle rows those views keep whatever
        // they already held.
        if (itemData.consistedProducts.isNullOrEmpty()) {
            val optionsData = itemData.options.orEmpty()
            val selectedOptions: ArrayList<ProductOption> = ArrayList()
            val numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            val decimalFormat = numberFormat as DecimalFormat
            // A pattern of only '#' digits gives no grouping and no fraction digits, so a numeric
            // id held as a floating value such as 12.0 formats as "12" and parses to 12L; the US
            // locale keeps the digits ASCII.
            decimalFormat.applyPattern("############")

            for (selectedOption in selected) {

                // Selections whose id matches no option are skipped entirely.
                val option =
                    optionsData.firstOrNull { it.id == selectedOption.id }
                        ?: continue


                when (option.type) {
                    FieldsType.Radio.value -> {

                        // A radio selection holds one id. The matching value is marked selected
                        // and added to inputValues once, because the contains check blocks
                        // duplicates; when inputValues is null nothing is added.
                        val optionId =  numberFormat.format(selectedOption.value).toLong()
                        val optValue = option.values?.firstOrNull { it.id == optionId }
                        if(optValue != null)  {
                            optValue.isSelected = true

                            if(option.inputValues?.contains(optValue) == false){
                                option.inputValues?.add(optValue)
                            }
                        }

                    }

                    FieldsType.File.value, FieldsType.Image.value -> {

                        // Only the first element of the list is kept as the image url; an empty
                        // list adds none.
                        (selectedOption.value as? ArrayList<*>)?.firstOrNull()?.let {
                            option.imagesUrl?.add(ImageModel(url = it.toString()))
                        }
                        // The file name is taken from the value's string form with brackets
                        // stripped, e.g. ["/a/b/photo.jpg"] gives "/a/b/photo.jpg", whose name is
                        // "photo.jpg".
                        option.inputField = "${
                            File(selectedOption.value.toString().substringAfter("[").substringBefore("]"))
                                .name
                        }"
                    }

                    FieldsType.Checkbox.value -> {
                        // A checkbox selection holds a list of ids, each decoded and marked like a
                        // radio id; a value that is not a list marks nothing.
                        val items = selectedOption.value as? ArrayList<*>
                        items?.forEach {
                            val optionId = numberFormat.format(it).toLong()
                            val optValue = option.values?.firstOrNull { it.id == optionId }
                            if(optValue != null)  {
                                optValue.isSelected = true

                                if(option.inputValues?.contains(optValue) == false){
                                    option.inputValues?.add(optValue)
                                }
                            }

                        }

                    }

                    FieldsType.Text.value, FieldsType.Number.value,
                    FieldsType.Datetime.value, FieldsType.Date.value,
                    FieldsType.Time.value, FieldsType.Textarea.value -> {

                        val inputValue = selectedOption.value as? ArrayList<*>

                        // The first list element is kept as text; a missing or empty list gives an
                        // empty string.
                        option.inputField = inputValue?.firstOrNull()?.toString().orEmpty()
                    }

                    FieldsType.ColorPicker.value -> {

                        // Decoded like the text types; handled separately because the summary
                        // below flags colour entries with isColor.
                        val inputValue = selectedOption.value as? ArrayList<*>

                        option.inputField = inputValue?.firstOrNull()?.toString().orEmpty()

                    }

                    FieldsType.Map.value -> {
                        // The first two strings become placeholder values and mapDescription's
                        // string becomes inputField.
                        val values = selectedOption.value as ArrayList<String>
                        if(values.isNotEmpty()){
                            option.inputValues?.add(
                                ProductOption.OptionValue(placeHolder = values[0])
                            )
                            option.inputValues?.add(
                                ProductOption.OptionValue(placeHolder = values[1])
                            )
                        }

                        option.inputField = selectedOption.mapDescription.toString()
                    }

                }
                // The option is added whatever its type, and again each time a later selection
                // repeats its id.
                selectedOptions.add(option)

            }

            // Keeps one entry per id in the position where that id first appeared, holding the
            // last one seen, e.g. A, B, A gives [A, B].
            val distinctOptions = ArrayList<ProductOption>()
            selectedOptions.forEach { newOption ->
                val existingIndex =   distinctOptions.indexOfFirst { it.id == newOption.id }
                if(existingIndex >=0 && existingIndex < distinctOptions.size)  {
                    distinctOptions[existingIndex] = newOption
                }else{

                    distinctOptions.add(newOption)
                }
            }

            // allOptions is the list copyOption returns for the product's options; the condition
            // checks below read it.
            val allOptions = itemData.copyOption(itemData.options ?: ArrayList())


            if (distinctOptions.isEmpty()) {
                // With no usable selection, fields count as filled only when no option is marked
                // required.
                requireFieldsFilled =
                    allOptions.firstOrNull { it.required == true } == null
            } else {
                distinctOptions.forEach { option ->

                    if (option.hasCondition == ProductOption.HasConditionEnum.Always) {
                        // A required, always-shown option with no values, text or images clears
                        // the flag; a null list never equals true here, so it does not count as
                        // empty.
                        if (option.required == true && (
                                    option.inputValues?.isEmpty() == true &&
                                            option.inputField.isEmpty()
                                            && option.imagesUrl?.isEmpty() == true
                                    )
                        ) {
                            requireFieldsFilled = false
                        }
                    }


                    // Options in allOptions that depend on this one count as shown when this
                    // option's inputValues hold a selected value with the condition's id. A shown
                    // dependent must have some input, and return@forEach then moves to the next
                    // dependent, skipping the always-shown check below.
                    allOptions.forEach { conditionOption ->

                        if (conditionOption.visibilityConditionOption == option.id) {
                            val conditionValue = option.inputValues?.firstOrNull {
                                it.id == conditionOption.visibilityConditionValue
                            }?.isSelected ?: false
                            if (conditionValue) {
                                if (conditionOption.inputValues?.isEmpty() == true && conditionOption.inputField.isEmpty()
                                    && conditionOption.imagesUrl?.isEmpty() == true
                                ) {
                                    requireFieldsFilled = false
                                }
                                return@forEach
                            }
                        }
                        // options shown always count here only when marked required
                        if (conditionOption.inputValues?.isEmpty() == true && conditionOption.inputField.isEmpty()
                            && conditionOption.imagesUrl?.isEmpty() == true
                        ) {
                            if (conditionOption.required == true && conditionOption.hasCondition == ProductOption.HasConditionEnum.Always) {
                                requireFieldsFilled = false
                            }
                        }
                    }

                }
            }


            // Filled: default text colour and the quick-edit text; otherwise red with the
            // item-options text.
            if (requireFieldsFilled) {
                binding.tvEditOptions.setTextColor( LayoutUtils.getColor(R.color.default_text_color, binding.tvEditOptions))
                binding.tvEditOptions.text = this@ProductOptionsViewHolder.words.pages.products["quick_edit"]
                // Arguments run left, top, right, bottom, so Arabic puts the arrow on the left and
                // other languages put it on the right.
                if (Locale.getDefault().language == "ar") {
                    binding.tvEditOptions.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_left, 0, 0, 0)
                }else{
                    binding.tvEditOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left, 0)
                }
            } else {
                binding.tvEditOptions.setTextColor( LayoutUtils.getColor(R.color.red, binding.tvEditOptions))
                binding.tvEditOptions.text = this@ProductOptionsViewHolder.words.pages.cart["item_options"]
                if (Locale.getDefault().language == "ar") {
                    binding.tvEditOptions.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_red, 0, 0, 0)
                }else{
                    binding.tvEditOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_red, 0)
                }
            }

            // Builds the rows for rvOptions from the merged options, one SelectedOption per option
            // id.
            val options = ArrayList<SelectedOption>()
            distinctOptions.forEach { option ->
                when (option.type) {
                    FieldsType.Checkbox.value, FieldsType.Radio.value -> {

                        // Each selected value adds to one row per option, e.g. Red then Blue gives
                        // "Red , Blue"; outOfStock comes from the first selected value only.
                        option.values?.forEach {
                            if (it.isSelected) {
                                val selectedOption =
                                    options.firstOrNull { op -> op.id == option.id }
                                if (selectedOption != null) {
                                    selectedOption.valueName += " , ${it.name}"
                                } else {
                                    options.add(
                                        SelectedOption(
                                            id = option.id,
                                            name = option.name,
                                            valueName = it.name,
                                            outOfStock = it.isOutOfStock ?: false
                                        )
                                    )
                                }

                            }

                        }

                    }

                    FieldsType.Text.value, FieldsType.Number.value,
                    FieldsType.Datetime.value, FieldsType.Date.value,
                    FieldsType.Time.value, FieldsType.Textarea.value -> {
                        // Text-like options with empty input get no row.
                        if (option.inputField.isNotEmpty()) {

                            options.add(
                                SelectedOption(
                                    id = option.id,
                                    name = option.name,
                                    valueName = option.inputField
                                )
                            )

                        }
                    }

                    FieldsType.ColorPicker.value -> {
                        if (option.inputField.isNotEmpty()) {

                            options.add(
                                SelectedOption(
                                    id = option.id,
                                    name = option.name,
                                    valueName = option.inputField, outOfStock = false, isColor = true
                                )
                            )

                        }
                    }

                    FieldsType.Map.value -> {

                            // Map options always get a row, even when inputField is empty.
                            options.add(
                                SelectedOption(
                                    id = option.id,
                                    name = option.name,
                                    valueName = option.inputField, outOfStock = false, isMap = true
                                )
                            )


                    }

                    FieldsType.File.value, FieldsType.Image.value -> {
                        // File and image options always get a row, flagged isFile, showing the
                        // last path segment of inputField.
                        options.add(
                            SelectedOption(
                                id = option.id,
                                name = option.name,
                                valueName = "${
                                    File(option.inputField.substringAfter("[").substringBefore("]")).name
                                }", outOfStock = false, isFile = true
                            )
                        )
                    }
                }

            }


            // The item list is replaced whole, and a full refresh redraws every option row.
            adapter.hasOptions = true
            adapter.items.clear()
            adapter.items.addAll(options)
            adapter.notifyDataSetChanged()

            // A selection counts as hidden when its value is a list that is empty or whose first
            // element prints as empty; values that are not lists never count as hidden.
            val filesHidden = itemData.selectedOptions.filter {
                val values = it.value as? ArrayList<*>
                it.value is ArrayList<*> &&  !(values != null && values.isNotEmpty() && values[0].toString().isNotEmpty() )
            }

            // Only selections that carry a value count toward the counter, e.g. six selections
            // with one hidden leave five, shown as "+2".
            if(itemData.selectedOptions.size - filesHidden.size > 3){
                binding.tvItemsCount.visibility  = View.VISIBLE
                binding.tvItemsCount.text = "+${itemData.selectedOptions.size - (filesHidden.size + 3)}"
            }else{
                binding.tvItemsCount.visibility  = View.GONE
            }

        }
    }
}
