/*
 * Shows a product's options as rows in a RecyclerView and keeps each option's current input in the
 * shared items list. The host first sets appSetting, currencyShared and onTotalCostChange, then
 * calls setProduct. setProduct wires the adapter callbacks, loads the always-shown options, and
 * either preselects the first in-stock SKU or restores cached selections. It then runs the
 * dependent-option step and reports the totals. Picker and upload results come back through
 * setLocation, setColor, setUploadedFile and the upload methods, which edit the matching item and
 * refresh its row. selectedOptionsList turns items back into SelectedOption entries.
 */
package com.elmerio.features.store.productOptions.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.ViewOptionsBinding
import app.di.AppUtils
import app.di.OptionsCostUtils
import app.product.options.ProductOptionsAdapter
import app.callbacks.BaseCellView
import callbacks.OptionsHost
import com.elmerio.models.AppSetting
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue
import com.elmerio.models.SelectedOption
import data.storage.CurrencyPrefs
import decorations.SpacingItemDecoration
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import utils.UiUtils

/**
 * Product Options View
 * It contains logic for displaying options and their related views
 */
class OptionsView(
    context: Context,
    attributeSet: AttributeSet?,
) : BaseCellView(context, attributeSet) {

    /**
     * Raised from the adapter callbacks wired in setProduct with the option's id; the location
     * request from a map row passes isCheckBox as false.
     */
    internal var onSetLocationClick: ((optionId: Long, isCheckBox: Boolean) -> Unit)? = null
    internal var onUploadFileClick: ((optionId: Long, skus: ArrayList<OptionValue>) -> Unit)? = null
    internal var onSelectColorClick: ((optionId: Long) -> Unit)? = null
    internal var onUploadImageClick: ((optionId: Long) -> Unit)? = null
    /**
     * Receives true and the picked value's id when the adapter reports a selection, or false and 0
     * when it reports none.
     */
    private var availableQuantity: ((isValid: Boolean, optionValueId: Long) -> Unit)? = null

    /**
     * Must be set before setProduct, which reads its currency symbol into the adapter; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currencyShared: CurrencyPrefs

    lateinit var languageWords: LanguageWords

    /**
     * Must be set before setProduct; its products setting drives the adapter's loading flag and
     * the first reported total.
     */
    lateinit var appSetting: AppSetting

    /**
     * Read into the adapter only once, when setProduct runs, so it must be assigned before that
     * call to reach the adapter; setProduct also calls it directly with the totals.
     */
    internal var onTotalCostChange: OptionsHost? = null

    // Preselects the values related to the first sku that is in stock
    private fun setSkusList(list: ArrayList<ProductDetails.Sku>?) {
        // A null SKU list or one with no SKU in stock leaves every option unselected.
        if (list == null) return
        // A SKU whose stockQuantity is null counts as in stock, because the default 1 is greater
        // than 0.
        val sku =
            list.firstOrNull { (it.stockQuantity ?: 1) > 0 }
                ?: return
        // For each option, the first value whose id is in the SKU's relatedOptions is picked; e.g.
        // related ids [5, 9] and values 3 and 5 select value 5.
        items.forEach { option ->
            val value = option.values?.firstOrNull { sku.relatedOptions?.contains(it.id ?: 0L) == true }
            // A radio option that already holds an input keeps it, while other types still get the
            // SKU's value added; with null inputValues only isSelected is set.
            if (value != null && (option.inputValues.isNullOrEmpty() || option.type != "radio")) {
                value.isSelected = true
                option.inputValues?.add(value)
            }
        }
    }

    // Options of the product (Main List)
    private val items = arrayListOf<ProductOption>()

    // Copy list of options
    private val optionsCopy = arrayListOf<ProductOption>()

    /**
     * Built from items and optionsCopy, so both properties must be declared above it; Kotlin runs
     * property initializers in source order.
     */
    private val adapter = ProductOptionsAdapter(items, optionsCopy)

    init {
        // Inflates into this view and attaches the result to it, so the RecyclerView is a child of
        // OptionsView.
        val binding = ViewOptionsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.apply {
            adapter = this@OptionsView.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    UiUtils.dpToPx(8f),
                    UiUtils.dpToPx(8f),
                    UiUtils.dpToPx(4f),
                    UiUtils.dpToPx(4f)
                )
            )
        }
    }

    /**
     * The only way to set availableQuantity, since that field is private.
     */
    internal fun setAvailableQuantity(function: ((Boolean, Long) -> Unit)?) {
        availableQuantity = function
    }

    /**
     * Reads the quantity the adapter's product holds, which setProduct copies from the product
     * passed in.
     */
    internal val quantity get() = adapter.product.selectedProductQuantity

    fun updateUploadProgress(
        progress:Int,
        optionId: Long,
    ) {
        // Options are found by id; an unknown id changes nothing.
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                items[idx].apply { uploadProgress = progress }
                // Adapter positions are one ahead of items when hasProductInfo is true, e.g. the
                // option at index 2 is redrawn at position 3.
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    fun addUploadedImage(
        imageModel: ImageModel,
        optionId: Long,
    ) {
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                // An option keeps at most one uploaded image: the list is emptied before the new
                // one is added.
                items[idx].imagesUrl?.clear()
                items[idx].imagesUrl?.add(imageModel)
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    fun clearOptionImages(optionId: Long) {
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                items[idx].imagesUrl?.clear()
                // The file name shown in inputField is cleared together with the images, so a
                // removed upload leaves no name behind.
                items[idx].inputField = ""
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    /**
     * Can be called again for another product, since optionsCopy and items are cleared before
     * refilling. If argProduct.options is null, only the callbacks and loading flag are set, and
     * no totals are reported.
     */
    fun setProduct(
        argProduct: ProductDetails,
        hasProductInfo: Boolean,
        useCurrentPrice: Boolean
    ) {

        // The adapter's callbacks are set here; the ones that reach out call this view's listener
        // fields when they fire, so those listeners may also be assigned after this call.
        // The adapter reports the option picked; the quantity check gets whether there is one and its id.
        adapter.onOptionSelected = { selected, _ -> availableQuantity?.invoke(selected != null, selected?.id ?: 0L) }

        adapter.onProductInfoChanged = { product -> onUploadImageClick?.invoke(product.id) }

        // Changing a radio value can show or hide options with conditions, so the dependent
        // options are worked out again from the adapter's full list.
        adapter.onRadioChanged = { option ->
            // The picked value becomes the option's input: the selected options and the total are read from inputValues.
            option.inputValues?.apply { clear(); addAll(option.values.orEmpty().filter { it.isSelected }) }
            val allOptionList = adapter.items
            OptionsCostUtils.applyDependentOptions(
                adapter,
                OptionsCostUtils.getSelectedValues(allOptionList),
                OptionsCostUtils.getDependentOptions(allOptionList, optionsCopy),
                allOptionList
            )
        }

        // A ticked or unticked value is added to or removed from its option's input.
        adapter.onCheckboxChanged = { value, isChecked ->
            items.firstOrNull { it.values?.contains(value) == true }?.inputValues?.apply { remove(value); if (isChecked) add(value) }
        }
        // Typed text, dates and times are the option's input; the map and colour rows ask for a location or a colour.
        adapter.onInputChanged = { option, value ->
            when (option.type) {
                FieldsType.Map.value -> onSetLocationClick?.invoke(option.id, false)
                FieldsType.ColorPicker.value -> onSelectColorClick?.invoke(option.id)
                else -> option.inputField = value
            }
        }
        // Captures the listener's current value, so a later change to onTotalCostChange does not
        // reach the adapter.
        adapter.optionListener = onTotalCostChange

        // A date change can meet an option's condition, so dependents are recomputed from items
        // rather than from the adapter's list used by the radio callback.
        adapter.onDateChanged =
            { _ ->
                OptionsCostUtils.applyDependentOptions(
                    adapter,
                    OptionsCostUtils.getSelectedValues(items),
                    OptionsCostUtils.getDependentOptions(items, optionsCopy),
                    items
                )
            }

        // The image and file rows ask for an image or a file to upload.
        adapter.onFileChanged = { option ->
            if (option.type == FieldsType.Image.value) onUploadImageClick?.invoke(option.id)
            else onUploadFileClick?.invoke(option.id, option.values ?: arrayListOf())
        }

        // The same showPriceAsDash flag is passed to the first calculateTotalPrice call below.
        adapter.isLoading = appSetting.products?.showPriceAsDash

        // Everything from here on, including the reported totals, runs only when the product has
        // an options list.
        argProduct.options?.let { optionsList ->

            optionsCopy.apply {
                clear()
                addAll(optionsList)
            }

            // Only options shown without conditions and not named splitter become rows;
            // conditional ones remain in optionsCopy, which the dependent-option step receives.
            items.clear()
            items.addAll(
                argProduct.copyOption(optionsCopy)
                    .filter { it.hasCondition == ProductOption.HasConditionEnum.Always && it.name != "splitter" }
            )

            // The product's SKUs are given to the adapter and later to every total calculation.
            adapter.pendingValues = argProduct.skus
            adapter.product = argProduct
            adapter.product.selectedProductQuantity = argProduct.selectedProductQuantity

            adapter.query = currencyShared.currencySymbol

            // With useCurrentPrice, the sale or regular price amount must be present, or the !!
            // throws. Without it, missing amounts fall back to 0.00.
            adapter.selectedPrice = if (useCurrentPrice) {
                if (argProduct.hasSpecialPrice == true) {
                    argProduct.salePrice!!.amount!!
                } else {
                    argProduct.price!!.amount!!
                }
            } else {
                if (argProduct.hasSpecialPrice == true) {
                    argProduct.salePrice?.amount ?: 0.00
                } else {
                    // Without a special price, a discount's special price wins over the list
                    // price; e.g. discount 8.0 and price 10.0 give 8.0.
                    argProduct.discountDetails?.specialPrice?.amount
                        ?: argProduct.price?.amount ?: 0.00
                }
            }

            val productSkusList = argProduct.skus
            // SKU preselection runs only when nothing is cached and SKUs exist. With both empty,
            // the else branch finds no cached entries and only recomputes dependents.
            if (argProduct.cachedSelectedOptions.isNullOrEmpty() && !productSkusList.isNullOrEmpty()) {
                setSkusList(argProduct.skus)
                OptionsCostUtils.applyDependentOptions(
                    adapter,
                    OptionsCostUtils.getSelectedValues(items),
                    OptionsCostUtils.getDependentOptions(items, optionsCopy),
                    items
                )
            } else {

                // Each cached entry is matched by id against optionsCopy, not items, so
                // conditional options can be restored too.
                val cachedSelectedOptions = argProduct.cachedSelectedOptions
                val formatter =
                    (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply {
                        // A pattern of only # digits prints no fraction and no grouping, so an id
                        // read back as 42.0 becomes "42" and then 42L.
                        applyPattern("############")
                    }
                // Collects every restored option, whatever its type, to replace its same-id entry
                // in items afterwards.
                val optionsToChange = arrayListOf<ProductOption>()

                cachedSelectedOptions.forEach { inOption ->

                    optionsCopy.firstOrNull { op -> op.id == inOption.id }?.let { option ->
                        when (option.type) {
                            FieldsType.Radio.value -> {
                                // The cached value holds a single value id; an id not among the
                                // option's values is ignored.
                                val id = formatter.format(inOption.value).toLong()
                                val value = option.values?.firstOrNull { it.id == id }
                                if (value != null) {
                                    value.isSelected = true
                                    // The contains check keeps a value from being added twice when
                                    // the same selection is restored again.
                                    if (option.inputValues?.contains(value) != true) option.inputValues?.add(
                                        value
                                    )
                                }
                            }

                            // The cached value is a list of ids; a value that is not a list is
                            // skipped by the safe cast.
                            FieldsType.Checkbox.value -> {
                                (inOption.value as? ArrayList<*>)?.forEach { any ->
                                    val id = formatter.format(any).toLong()
                                    option.values?.firstOrNull { it.id == id }?.let { value ->
                                        value.isSelected = true
                                        if (option.inputValues?.contains(value) != true) {
                                            option.inputValues?.add(value)
                                        }
                                    }
                                }
                            }

                            FieldsType.Image.value -> {
                                // An image input is restored as its URL, taken from the cached
                                // value's string form.
                                option.imagesUrl?.add(ImageModel(url = inOption.value.toString()))
                            }

                            FieldsType.File.value -> {
                                option.imagesUrl?.add(ImageModel(url = inOption.value.toString()))
                                // The shown name is the last path part after the brackets are
                                // stripped; e.g. "[/tmp/a/doc.pdf]" gives "doc.pdf".
                                option.inputField = File(
                                    inOption.value.toString()
                                        .removePrefix("[")
                                        .removeSuffix("]")
                                ).name
                            }

                            // Each cached location string becomes a value with that valueName
                            // unless an equal one is already in the option's input.
                            FieldsType.Map.value -> {
                                (inOption.value as ArrayList<String>).let { location ->
                                    if (location.isNotEmpty()) {
                                        location.forEach {
                                            val value = OptionValue(valueName = it)
                                            if (!option.inputValues?.contains(value)!!) {
                                                option.inputValues!!.add(value)
                                            }
                                        }
                                    }
                                }

                                // The readable place name is preferred; without it the raw value's
                                // string form is shown.
                                option.inputField = inOption.valueName ?: inOption.value.toString()
                            }

                            // check if color
                            FieldsType.ColorPicker.value -> {
                                // An empty colour string leaves inputField as it was.
                                if ((inOption.value as String).isNotEmpty()) {
                                    option.inputField = inOption.value.toString()
                                }
                            }

                            FieldsType.Date.value,
                            FieldsType.Datetime.value,
                            FieldsType.Time.value,
                            FieldsType.Text.value,
                            FieldsType.Textarea.value,
                            FieldsType.Number.value
                            -> {
                                // Plain inputs are restored as the string form of the cached
                                // value.
                                option.inputField = inOption.value.toString()
                            }
                        }
                        // Added even when the type matched no branch, so such an option still
                        // replaces its entry in items.
                        optionsToChange.add(option)
                    }
                }

                // Only options already in items are replaced; restored conditional options are not
                // inserted here and are left to the dependent-option step.
                optionsToChange.forEach { value ->
                    val index = items.indexOfFirst { it.id == value.id }
                    if (index != -1) {
                        items[index] = value
                    }
                }

                // Runs after the replacements so selected values and dependents are read from the
                // restored options.
                OptionsCostUtils.applyDependentOptions(
                    adapter,
                    OptionsCostUtils.getSelectedValues(items),
                    OptionsCostUtils.getDependentOptions(items, optionsCopy),
                    items
                )
            }

            // Set before notifyDataSetChanged so the full redraw uses the final row offset.
            adapter.hasProductInfo = hasProductInfo
            adapter.notifyDataSetChanged()

            // Sends three totals: one using the showPriceAsDash setting, one with it forced to
            // false, and the regular total from regularPrice.
            onTotalCostChange?.invoke(
                OptionsCostUtils.calculateTotalPrice(
                    argProduct.customizedSkuQuantity,
                    argProduct.selectedProductQuantity,
                    adapter.query,
                    items,
                    adapter.pendingValues,
                    adapter.product.selectedProductQuantity,
                    adapter.selectedPrice,
                    appSetting.products?.showPriceAsDash
                ),
                OptionsCostUtils.calculateTotalPrice(
                    argProduct.customizedSkuQuantity,
                    argProduct.selectedProductQuantity,
                    adapter.query,
                    items,
                    adapter.pendingValues,
                    adapter.product.selectedProductQuantity,
                    adapter.selectedPrice,
                    false
                ),
                OptionsCostUtils.calculateRegularTotal(
                    adapter.query,
                    items,
                    adapter.pendingValues,
                    adapter.product.selectedProductQuantity,
                    argProduct.regularPrice
                )
            )
        }
    }

    /**
     * Either argument may be null: a file only updates the shown name, and an image only replaces
     * the option's image list.
     */
    fun setUploadedFile(
        file: File?,
        image: ImageModel?,
        optionId: Long,
    ) {
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                // Only the file's name is kept in inputField, not its path.
                file?.let { items[idx].inputField = it.name }
                image?.let {
                    items[idx].imagesUrl?.clear()
                    items[idx].imagesUrl?.add(image)
                }
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    fun setLocation(
        theLatLng: DoubleArray,
        locationName: String?,
        optionId: Long?,
    ) {
        // Any earlier location is dropped, so the option holds exactly two values afterwards.
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                items[idx].inputValues?.clear()
                // Stores the array's first and last numbers as text, e.g. [24.7, 46.6] gives
                // "24.7" and "46.6"; an empty array throws from first().
                items[idx].inputValues?.add(OptionValue(valueName = theLatLng.first().toString()))
                items[idx].inputValues?.add(OptionValue(valueName = theLatLng.last().toString()))
                locationName?.let { items[idx].inputField = it }
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    fun setColor(
        color: String?,
        optionId: Long?,
    ) {
        items.indexOfFirst { it.id == optionId }.let { idx ->
            if (idx != -1) {
                items[idx].apply {
                    // A null colour is stored as the fallback "#000000", so the option is never
                    // left empty by this call.
                    inputField = color ?: "#000000"
                }
                adapter.notifyItemChanged(idx.plus(if (adapter.hasProductInfo) 1 else 0))
            }
        }
    }

    /**
     * Builds the selected options from the current input of each option
     * @return List of the selected options
     */
    internal val selectedOptionsList: ArrayList<SelectedOption>
        get() {
            // Entries follow the order of items; which fields are filled depends on each option's
            // type.
            val optionsList = arrayListOf<SelectedOption>()
            items.forEach { op ->
                when (op.type) {
                    FieldsType.Text.value,
                    FieldsType.Textarea.value,
                    FieldsType.Number.value,
                    FieldsType.Date.value,
                    FieldsType.Datetime.value,
                    FieldsType.Time.value -> {
                        // Plain inputs are always reported, even when inputField is empty.
                        optionsList.add(
                            SelectedOption(
                                id = op.id!!,
                                value = op.inputField,
                                name = op.name,
                                outOfStock = false
                            )
                        )
                    }

                    FieldsType.Image.value -> {
                        // One entry is made per stored image, each carrying the image URL and
                        // flagged as a file.
                        op.imagesUrl?.forEach {
                            optionsList.add(
                                SelectedOption(
                                    id = op.id!!,
                                    value = it.url!!,
                                    name = op.name,
                                    outOfStock = false,
                                    isFile = true
                                )
                            )
                        }
                    }

                    FieldsType.Checkbox.value -> {
                        // A checkbox option gives a single entry holding all ticked ids, with no
                        // entry per value.
                        val valueIds = arrayListOf<Long>()
                        var valueNames = ""
                        op.inputValues?.forEach {
                            valueIds.add(it.id!!)
                            // Names are joined with a comma, or an Arabic comma in RTL layouts;
                            // e.g. Red and Blue give " Red, Blue," before the trailing separator
                            // is removed.
                            valueNames += " ${it.name}${if (AppUtils.isRtl()) "،" else ","}"
                        }
                        // The leading space of the joined names is kept; only the final separator
                        // is removed.
                        optionsList.add(
                            SelectedOption(
                                id = op.id!!,
                                value = valueIds,
                                name = op.name,
                                valueName = valueNames.removeSuffix(
                                    if (AppUtils.isRtl()) "،" else ","
                                ),
                                outOfStock = false
                            )
                        )
                    }

                    FieldsType.Map.value -> {
                        val list = arrayListOf<String>()
                        // Each location value must carry a displayValue, or the !! throws.
                        op.inputValues?.forEach { list.add(it.displayValue!!) }
                        // A map option with no location is left out of the result.
                        if (list.isNotEmpty()) {
                            optionsList.add(
                                SelectedOption(
                                    id = op.id!!,
                                    value = list,
                                    name = op.name,
                                    valueName = op.inputField,
                                    outOfStock = false,
                                    isLocation = true
                                )
                            )
                        }
                    }

                    FieldsType.File.value -> {
                        op.imagesUrl?.forEach {
                            val selectedOption = SelectedOption(
                                id = op.id!!,
                                value = it.url,
                                name = op.name,
                                valueName = File(it.url!!).name,
                                outOfStock = false,
                                isFile = true
                            )
                            // The contains check relies on SelectedOption equality to skip
                            // repeated file entries.
                            if (!optionsList.contains(selectedOption)) {
                                optionsList.add(selectedOption)
                            }
                        }
                    }

                    FieldsType.ColorPicker.value -> {
                        // A colour option is reported only once a colour is set, and it is flagged
                        // as required.
                        if (op.inputField.isNotEmpty()) {
                            optionsList.add(
                                SelectedOption(
                                    id = op.id!!,
                                    value = op.inputField,
                                    name = op.name,
                                    valueName = op.inputField,
                                    outOfStock = false,
                                    isRequired = true
                                )
                            )
                        }
                    }

                    else -> {
                        var optionName = ""
                        op.inputValues?.forEach {
                            // The name grows with each value, so values A then B produce entries
                            // named "A" and then "AB".
                            optionName += it.name
                            optionsList.add(
                                SelectedOption(
                                    id = op.id!!,
                                    value = it.id!!,
                                    name = op.name,
                                    valueName = optionName,
                                    outOfStock = it.isOutOfStock ?: false
                                )
                            )
                        }
                    }
                }
            }
            // A fresh list is built on every read, so changing it does not touch the options.
            return optionsList
        }
}
