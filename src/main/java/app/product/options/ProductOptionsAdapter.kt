/*
 * Renders a product's configurable options as a RecyclerView list, with one product summary row
 * first when hasProductInfo is true. getItemViewType maps each option's type string, and for
 * radios its displayType, to a FieldsType ordinal. onCreateViewHolder turns that ordinal back into
 * a FieldsType to build the matching holder or custom view, and onBindViewHolder fills it from the
 * option at the shifted index. User actions are not applied to the list here: each bound view
 * reports them through the nullable callback properties, which the owner sets. The header offset
 * must match across getItemCount, getItemViewType and onBindViewHolder, since all three derive the
 * option index from it.
 */
package app.product.options

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.badrsystems.lahmetak.R
import com.elmerio.models.FieldsType
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption

import app.callbacks.ItemViewHolder

import app.databinding.SectionColorPickerBinding
import app.databinding.SectionInfoProductOptionBinding
import app.databinding.SectionItemInputFieldBinding
import app.databinding.SectionMapBinding
import app.databinding.SectionRadioGroupWithTitleBinding
import app.databinding.SectionUploadFileBinding

import app.di.IconPosition
import app.di.LayoutSize
import app.di.setSafeOnClickListener

import callbacks.OptionsHost

import app.product.option.CheckboxOptionViewHolder
import app.product.option.ColorOptionView
import app.product.option.ColorPickerViewHolder
import app.product.option.DateOptionView
import app.product.option.EditTextViewHolder
import app.product.option.ImageOptionItemView
import app.product.option.ImagesOptionView
import app.product.option.MapViewHolder
import app.product.option.OpenOptionSheetAction
import app.product.option.OptionRadioListener
import app.product.option.OptionValueViewHolder
import app.product.option.OptionViewHolder
import app.product.option.ProductSummaryViewHolder
import app.product.option.TimeOptionView
import app.product.option.TimeOptionView2

import extensions.createLayoutParams
import extensions.defaultTextColor
import utils.getPrimaryColor
import app.ui.imageUrl
import app.ui.makeRequiredTitle
import app.ui.px
import app.ui.setFontWeight

/**
 * The option list is held by reference and read on every count and bind, so changes the owner
 * makes to items appear only once the adapter is notified through the usual RecyclerView notify
 * calls.
 */
class ProductOptionsAdapter(
    val items: ArrayList<ProductOption>,
    val itemsFromServer: ArrayList<ProductOption>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pendingValues: ArrayList<ProductDetails.Sku>? = null

    var onOptionSelected: ((selectedOption: ProductOption?, notExistOption: ProductOption?) -> Unit)? =
        null
    /**
     * Invoked with the current product whenever the summary row's holder reports an item click;
     * the lambda is reassigned on every bind of that row.
     */
    var onProductInfoChanged: ((product: ProductDetails) -> Unit)? = null

    /**
     * Receives the whole option rather than a single value, from inline radio groups and from the
     * color and image radio views alike.
     */
    var onRadioChanged: ((option: ProductOption) -> Unit)? = null
    /**
     * Fired once per toggled checkbox value through the checkbox holder, with that value and its
     * new checked state.
     */
    var onCheckboxChanged: ((value: ProductOption.OptionValue, isChecked: Boolean) -> Unit)? = null
    /**
     * Shared by text, textarea and number fields, the time and datetime views, map rows and color
     * picker rows; the string is either the typed text or the option's inputField at the moment of
     * the event.
     */
    var onInputChanged: ((option: ProductOption, value: String) -> Unit)? = null

    /**
     * Used both for picking and for removing in image and file rows, so the argument alone does
     * not say which action happened.
     */
    var onFileChanged: ((option: ProductOption) -> Unit)? = null
    /**
     * Called only after the date view's chosen date has been written into the option's inputField,
     * so the listener can read it from the option.
     */
    var onDateChanged: ((option: ProductOption) -> Unit)? = null
    var isLoading: Boolean? = false

    /**
     * Source for the summary row; it is read at bind time, so assigning a new product shows only
     * after the header row is rebound.
     */
    var product: ProductDetails = ProductDetails()

    var query: String = ""

    /**
     * Adds one leading row and shifts every option index by one; for example with three options
     * and this set to true, getItemCount is 4 and position 2 binds items[1].
     */
    var hasProductInfo: Boolean = true

    var selectedPrice: Double = 0.0
    var optionListener: OptionsHost? = null

    /**
     * Remembers the watcher each bind attached to an input field, so the next bind of the same
     * field can detach it; weak keys let a field that is no longer referenced drop out together
     * with its watcher.
     */
    private val inputWatchers = WeakHashMap<TextView, TextWatcher>()

    /**
     * Option count plus the optional header row; an empty option list with the header enabled
     * still yields one row.
     */
    override fun getItemCount(): Int {
        return items.size + (if (hasProductInfo) 1 else 0)
    }

    /**
     * Uses the option's id converted to a Long, falling back to the position when the id is null.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id?.toLong() ?: position.toLong()
    }

    /**
     * The view type is a FieldsType ordinal, and onCreateViewHolder turns it back with
     * FieldsType.values(), so both sides must keep using the same enum for the mapping to hold.
     */
    override fun getItemViewType(position: Int): Int {

        // Position zero is the summary row only while the header is enabled; otherwise it is the
        // first option.
        if (position == 0 && hasProductInfo) {
            return FieldsType.ProductInfo.ordinal
        }

        // Removes the header offset; with the header shown, position 1 reads items[0].
        val option = items[position - (if (hasProductInfo) 1 else 0)]
        when (option.type) {

            // Radio options split by displayType: color and image each get their own view type,
            // and any other or null displayType falls back to the plain radio group.
            FieldsType.Radio.value -> {
                when (option.displayType) {
                    "color" -> return FieldsType.RadioColor.ordinal
                    "image" -> return FieldsType.RadioImage.ordinal
                }
                return FieldsType.Radio.ordinal
            }

            // Each remaining known type string maps one to one onto its own constant's ordinal.
            FieldsType.Checkbox.value -> return FieldsType.Checkbox.ordinal
            FieldsType.Date.value -> return FieldsType.Date.ordinal
            FieldsType.Datetime.value -> return FieldsType.Datetime.ordinal
            FieldsType.Time.value -> return FieldsType.Time.ordinal
            FieldsType.Text.value -> return FieldsType.Text.ordinal
            FieldsType.Textarea.value -> return FieldsType.Textarea.ordinal
            FieldsType.Number.value -> return FieldsType.Number.ordinal
            FieldsType.Image.value -> return FieldsType.Image.ordinal
            FieldsType.Map.value -> return FieldsType.Map.ordinal
            FieldsType.File.value -> return FieldsType.File.ordinal
            FieldsType.ColorPicker.value -> return FieldsType.ColorPicker.ordinal
            else -> {}
        }
        // Type strings that match none of the cases above end here and receive an empty
        // placeholder view from onCreateViewHolder.
        return FieldsType.None.ordinal
    }

    /**
     * Every branch casts the holder with as? and returns or skips on a mismatch, so a holder of
     * the wrong class leaves the row unbound instead of throwing. Callbacks are reassigned on
     * every bind so that a recycled holder reports the option it currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {

        if (getItemViewType(index) == FieldsType.ProductInfo.ordinal) {
            val productSummaryViewHolder = (holder as? ProductSummaryViewHolder) ?: return
            productSummaryViewHolder.onItemClick = { onProductInfoChanged?.invoke(product) }
            val product = product
            val binding = productSummaryViewHolder.binding

            binding.ivProduct.imageUrl(
                product.images?.firstOrNull()?.url
            )

            binding.tvProductName.text = product.name

            // Special price path shows the earlier price line, colors the main price red and uses
            // the sale price; otherwise the earlier price line is hidden, the default color
            // restored and the regular price used.
            val isSpecialPrice = product.hasSpecialPrice == true
            val tvPair = binding.tvPreviousPrice
            val tvPrice = binding.tvPrice
            val currencySymbol = productSummaryViewHolder.currencySymbol

            var price: Price? = null
            if (isSpecialPrice) {
                tvPair.visibility = View.VISIBLE
                tvPrice.setTextColor(getPrimaryColor(R.color.red, tvPrice))

                // A preformatted previousPrice string wins; only when it is null is the regular
                // price formatted with the holder's currency symbol.
                tvPair.text = product.previousPrice ?: product.regularPrice?.formatPrice(
                    currencySymbol = currencySymbol
                )

                price = product.salePrice
            } else {
                tvPair.visibility = View.GONE
                tvPrice.setTextColor(defaultTextColor())
                price = product.regularPrice
            }
            // A non-null skuTotal overrides both paths above: the earlier price is hidden again
            // and the main price shows the SKU total in the default color, so a special-priced
            // product with a skuTotal shows only the total.
            if (product.skuTotal != null) {
                tvPair.visibility = View.GONE
                tvPrice.setTextColor(defaultTextColor())
                tvPrice.text = product.skuTotal?.formatPrice(currencySymbol = currencySymbol)
            } else {
                // When the chosen price field is null the amount check is false and the safe call
                // yields null, so the price text is cleared.
                tvPrice.text =
                    if (price?.amount == 0.0) {
                        // A zero price may be shown as a dash, depending on the store settings
                        if (productSummaryViewHolder.settings.products?.showPriceAsDash == true) "-" else {
                            price?.formatPrice(currencySymbol = currencySymbol)
                        }
                    } else price?.formatPrice(currencySymbol = currencySymbol)
            }


            // The quantity control is filled only when hideQuantity is explicitly false and the
            // per-user limit is not exactly one; a null hideQuantity takes the hiding branch. A
            // null limit caps the quantity at 100.
            if (product.hideQuantity == false && (product.maxItemsPerUser == null || product.maxItemsPerUser != 1)) {
                binding.quantityItemView.maxQuantity = product.maxItemsPerUser ?: 100
                binding.quantityItemView.quantity = product.selectedProductQuantity
                // Quantity changes go straight to the holder's onQuantityChange through a bound
                // function reference.
                binding.quantityItemView.onChangeQuantity = productSummaryViewHolder::onQuantityChange
            } else {
                binding.containerQuantity.visibility = View.GONE
            }
        } else {
            // Same header offset as getItemViewType, so the option and its view type always refer
            // to the same item.
            val option =
                this.items[index - (if (hasProductInfo) 1 else 0)]
            // Turns the ordinal back into the enum to choose the bind branch.
            when (FieldsType.values()[getItemViewType(index)]) {

                FieldsType.Radio -> {
                    val optionViewHolder = (holder as? OptionValueViewHolder) ?: return
                    // Both arguments of the holder's callback are ignored; the listener receives
                    // the whole option.
                    optionViewHolder.onSelectedChanged = { _, _ ->
                        onRadioChanged?.invoke(option)
                    }
                    val binding = optionViewHolder.binding

                    // A recycled holder still contains the previous option's buttons, so they are
                    // removed before rebuilding.
                    if (binding.radioGroup.getChildCount() > 0) binding.radioGroup.removeAllViews()
                    val name = option.name
                    binding.tvSection.text = name
                    if (option.required == true) {
                        // The plain name was assigned just above, so the required marker is added
                        // onto fresh text on each bind rather than stacking.
                        binding.tvSection.makeRequiredTitle(" *", Color.RED)
                    }

                    // Enabled buttons tint with the default text color and disabled ones red; a
                    // button is disabled further down when its value is not in stock.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    )
                    val colors = intArrayOf(
                        defaultTextColor(),
                        ContextCompat.getColor(binding.root.context, R.color.red)
                    )

                    val buttonStateList = ColorStateList(states, colors)

                    // Up to five values are listed inline, more are picked from a separate list
                    if ((option.values?.size ?: 0) <= 5) {
                        binding.radioGroup.visibility = View.VISIBLE
                        binding.tvSelectOptionName.visibility = View.GONE
                        // The listener is detached while buttons are added, because adding an
                        // already checked button to a RadioGroup updates its checked id and would
                        // report a selection the user never made; it is reattached after the loop.
                        binding.radioGroup.setOnCheckedChangeListener(null)
                        option.values?.forEach { value ->

                            val radioButton = AppCompatRadioButton(
                                binding.root.context, null
                            ).apply {
                                // The button id is the value id, so the group's checked id matches
                                // the picked value's id.
                                id = value.id!!.toInt()
                                setFontWeight(0)
                                val padding = 6f.px
                                setPadding(padding, padding, padding, padding)
                                includeFontPadding = false
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                supportButtonTintList = buttonStateList
                                layoutParams = createLayoutParams(
                                    LayoutSize.FILL,
                                    LayoutSize.WRAP
                                )
                                // A positive price is appended in parentheses, for example a value
                                // named Large priced at 5 shows Large followed by the formatted 5
                                // in parentheses; a zero or missing price shows the name alone.
                                text =
                                    if ((value.price?.amount ?: 0.0) > 0.0) "${value.name} (${
                                        value.price?.formatPrice(
                                            currencySymbol = optionViewHolder.currencySymbol
                                        )
                                    })" else value.name
                                isChecked = value.isSelected
                                setTextColor(
                                    getPrimaryColor(
                                        if (value.isOutOfStock == true) R.color.red
                                        else R.color.default_text_color,
                                        this
                                    )
                                )
                                // Only values whose isOutOfStock is exactly false are enabled, so
                                // a null flag also disables the button while its text keeps the
                                // default color.
                                isEnabled = value.isOutOfStock == false
                            }
                            binding.radioGroup.addView(
                                radioButton
                            )
                        }
                        // Attached only after every button is in place, so restoring the checked
                        // state above does not reach it.
                        binding.radioGroup.setOnCheckedChangeListener(
                            OptionRadioListener(0, optionViewHolder, option)
                        )
                    } else {
                        // With more than five values the group is hidden and a single label shows
                        // the name of the first selected value.
                        option.values?.find { value -> value.isSelected }?.let { value ->
                            binding.tvSelectOptionName.text = value.name
                        }
                        binding.radioGroup.visibility = View.GONE
                        binding.tvSelectOptionName.visibility = View.VISIBLE
                        // Tapping the label runs OpenOptionSheetAction with this option and
                        // holder, through the click wrapper from setSafeOnClickListener.
                        binding.tvSelectOptionName.setSafeOnClickListener(
                            OpenOptionSheetAction(option, optionViewHolder)
                        )
                    }

                }

                // Color and image radios are custom views wrapped in ItemViewHolder; a holder
                // whose view is of another class is skipped without binding.
                FieldsType.RadioColor -> (holder.itemView as? ColorOptionView)?.let { view ->
                    view.onItemClick = { onRadioChanged?.invoke(it) }
                    view.data = option
                }

                FieldsType.RadioImage -> (holder.itemView as? ImageOptionItemView)?.let { imageOptionItemView ->
                    imageOptionItemView.onItemClick = { onRadioChanged?.invoke(it) }
                    imageOptionItemView.data = option
                }

                // Upload and remove clicks both report this same option through onFileChanged.
                FieldsType.Image -> (holder.itemView as? ImagesOptionView)?.let { imagesOptionView ->
                    imagesOptionView.onUploadImageClick = { onFileChanged?.invoke(option) }
                    imagesOptionView.onRemoveImageClick = { onFileChanged?.invoke(option) }
                    imagesOptionView.data = option
                }

                FieldsType.Text, FieldsType.Textarea, FieldsType.Number -> {
                    val optionViewHolder = (holder as? EditTextViewHolder) ?: return
                    // The holder's callback reads the adapter's onInputChanged when it fires, so a
                    // listener assigned to the adapter after binding still receives edits.
                    optionViewHolder.onInputChanged =
                        { inputOption: ProductOption, value: String ->

                            this.onInputChanged?.invoke(
                                inputOption, value
                            )
                        }
                    val binding = optionViewHolder.binding
                    binding.tvSectionInputField.text = option.name
                    if (option.required == true) {
                        binding.tvSectionInputField.makeRequiredTitle(" *", Color.RED)
                    }
                    // The field text is set before the watcher below is added in this bind.
                    // The watcher from an earlier bind is removed before this assignment.
                    inputWatchers.remove(binding.etInputField)?.let {
                        binding.etInputField.removeTextChangedListener(it)
                    }
                    binding.etInputField.setText(option.inputField)
                    binding.etInputField.hint = option.description
                    // A text watcher is added on every bind and kept so the next bind can
                    // remove it.
                    inputWatchers[binding.etInputField] = binding.etInputField.doAfterTextChanged { text ->
                        optionViewHolder.onInputChanged?.invoke(option, text.toString())
                    }
                }

                FieldsType.Checkbox -> {
                    val optionViewHolder = (holder as? CheckboxOptionViewHolder) ?: return
                    optionViewHolder.onCheckedChange = { value, isChecked ->
                        onCheckboxChanged?.invoke(value, isChecked)
                    }

                    val binding = optionViewHolder.binding
                    // Checkboxes reuse the radioGroup container of the same layout as radios, and
                    // the old children are removed before rebuilding.
                    if (binding.radioGroup.getChildCount() > 0) binding.radioGroup.removeAllViews()
                    // The holder's list is cleared first, so it holds only this option's values.
                    optionViewHolder.options.clear()
                    optionViewHolder.options.addAll(option.values ?: arrayListOf())
                    val title = option.name
                    binding.tvSection.text = title
                    if (option.required == true) {
                        binding.tvSection.makeRequiredTitle(" *", Color.RED)
                    }
                    // Only the enabled state has a color entry, so checkbox tint stays on the
                    // default text color.
                    val states1 = arrayOf(
                        intArrayOf(android.R.attr.state_enabled)
                    )
                    val colors1 = intArrayOf(defaultTextColor())

                    val buttonStateList1 = ColorStateList(states1, colors1)
                    // Up to five values are listed inline, more are picked from a separate list
                    if ((option.values?.size ?: 0) <= 5) {
                        binding.radioGroup.visibility = View.VISIBLE
                        binding.tvSelectOptionName.visibility = View.GONE
                        option.values?.forEach { value ->

                            val checkBox = AppCompatCheckBox(
                                binding.root.context, null
                            ).apply {
                                // The checkbox id is the value id, mirroring the radio branch.
                                id = value.id!!.toInt()
                                setFontWeight(0)
                                val padding = 6f.px
                                setPadding(padding, padding, padding, padding)
                                setTextColor(getPrimaryColor(R.color.default_text_color, this))
                                supportButtonTintList = buttonStateList1
                                // The holder itself is the click listener for every checkbox; no
                                // checked-change listener is set here.
                                setOnClickListener(optionViewHolder)
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                layoutParams = createLayoutParams(
                                    LayoutSize.FILL,
                                    LayoutSize.WRAP
                                )
                                text =
                                    if ((value.price?.amount ?: 0.0) > 0.0) "${value.name} (${
                                        value.price?.formatPrice(
                                            currencySymbol = optionViewHolder.currencySymbol
                                        )
                                    })" else value.name
                                isChecked = value.isSelected
                            }
                            binding.radioGroup.addView(checkBox)
                        }
                    } else {
                        // Collects the selected values from the holder's list, which was filled
                        // from this option above, and hands them to formatSelectedNames for the
                        // label text.
                        val selectedOptions = arrayListOf<ProductOption.OptionValue>()
                        optionViewHolder.options.forEach { optionValue ->
                            if (optionValue.isSelected) {
                                selectedOptions.add(optionValue)
                            }
                        }
                        binding.tvSelectOptionName.text = optionViewHolder.formatSelectedNames(selectedOptions)
                        binding.radioGroup.visibility = View.GONE
                        binding.tvSelectOptionName.visibility = View.VISIBLE
                        // Tapping the label passes the option's full value list to the holder's
                        // setData.
                        binding.tvSelectOptionName.setOnClickListener {
                            optionViewHolder.setData(option.values ?: arrayListOf())
                        }
                    }

                }

                // Time uses TimeOptionView2 and Datetime uses TimeOptionView; both forward only
                // the first callback argument as the new input text.
                FieldsType.Time -> (holder.itemView as? TimeOptionView2)?.let { view ->
                    view.onSetTime = { value, _ -> onInputChanged?.invoke(option, value) }
                    view.data = option
                }

                FieldsType.Datetime -> (holder.itemView as? TimeOptionView)?.let { view ->
                    view.onSetTime = { value, _ -> onInputChanged?.invoke(option, value) }
                    view.data = option
                }

                // Unlike the time views, the date is stored on the option before the listener
                // runs, and the listener receives only the option.
                FieldsType.Date -> (holder.itemView as? DateOptionView)?.let { view ->
                    view.onSetDate = { date, _ -> option.inputField = date; onDateChanged?.invoke(option) }
                    view.data = option
                }

                FieldsType.Map -> {
                    val mapViewHolder = (holder as? MapViewHolder) ?: return
                    // The holder's onMapReady doubles as the event that reports the option's
                    // current inputField; its second argument is ignored here.
                    mapViewHolder.onMapReady = { mapOption, _ ->
                        onInputChanged?.invoke(mapOption, mapOption.inputField)
                    }
                    // The holder keeps the option so its own map handling can work on it.
                    mapViewHolder.option = option
                    val binding = mapViewHolder.binding

                    binding.tvSectionSubtitle.apply {
                        isVisible = !option.description.isNullOrEmpty()
                        text = option.description
                    }
                    val title = option.name
                    binding.tvSectionTitle.text = title
                    if (option.required == true) {
                        binding.tvSectionTitle.makeRequiredTitle(" *", Color.RED)
                    }

                    // A saved location is recognised by a non-empty inputValues list: the map
                    // shows and the set button hides; otherwise map and address line are hidden
                    // and only the set button shows.
                    binding.tvLocation.apply {
                        setTitleEllipsize(IconPosition.END)
                        if (!option.inputValues.isNullOrEmpty()) {
                            // The address line is shown only when inputField holds text.
                            if (option.inputField.isNotEmpty()) {
                                isVisible = true
                                setTitle(option.inputField)
                            }
                            binding.mapView.isVisible = true
                            binding.btnSetLocation.isVisible = false

                            // Give the map view time to be laid out before showing the saved location
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The delayed call passes the first saved input value, whereas the
                                // set location button below passes null.
                                mapViewHolder.onMapReady?.invoke(
                                    option,
                                    option.inputValues?.firstOrNull()
                                )
                            }, 500)
                        } else {
                            binding.mapView.isVisible = false
                            binding.btnSetLocation.isVisible = true
                            isVisible = false
                        }
                    }

                    binding.btnSetLocation.setOnClickListener {
                        // A null second argument goes through the same onMapReady path, here with
                        // no saved value.
                        mapViewHolder.onMapReady?.invoke(option, null)
                    }
                }

                FieldsType.File -> {
                    val optionViewHolder = (holder as? OptionViewHolder) ?: return
                    optionViewHolder.onOptionSelect = { onFileChanged?.invoke(option) }
                    // Removal reports the option handed back by the holder, which the remove
                    // button below sets to this option.
                    optionViewHolder.onOptionRemove = { removedOption -> onFileChanged?.invoke(removedOption) }
                    val binding = optionViewHolder.binding

                    binding.tvSectionSubtitle.apply {
                        isVisible = !option.description.isNullOrEmpty()
                        text = option.description
                    }
                    val title = option.name
                    binding.tvSectionTitle.text = title
                    if (option.required == true) {
                        binding.tvSectionTitle.makeRequiredTitle(" *", Color.RED)
                    }
                    val fileView = binding.tvSelectFile
                    val fileContainer = binding.containerFileUpload

                    fileView.setTitle("select file")

                    // The select button does not call onFileChanged directly but goes through the
                    // holder's onOptionSelect set above.
                    fileView.setOnClickListener {
                        optionViewHolder.onOptionSelect?.invoke()
                    }

                    binding.btnRemoveFile.setOnClickListener {
                        optionViewHolder.onOptionRemove?.invoke(option)
                    }

                    // Visibility follows two checks in order: no usable first image URL shows the
                    // select button, then a non-empty inputField shows the file name and hides the
                    // button, so a stored file name wins when both apply.
                    if (option.imagesUrl.isNullOrEmpty() || option.imagesUrl[0].url == null) {
                        fileContainer.visibility = View.GONE
                        fileView.visibility = View.VISIBLE
                    }
                    if (option.inputField.isNotEmpty()) {
                        fileContainer.visibility = View.VISIBLE
                        fileView.visibility = View.GONE
                        binding.tvFileName.text = option.inputField
                    }
                    // The progress bar appears only for a non-zero uploadProgress and is hidden
                    // otherwise.
                    if ((option.uploadProgress ?: 0) != 0) {
                        // The label shows the raw value with a percent sign, so an uploadProgress
                        // of 40 displays 40% beside a bar set to 40.
                        binding.uploadProgress.apply {
                            visibility = View.VISIBLE
                            binding.tvUploadProgress.visibility = View.VISIBLE
                            binding.tvUploadProgress.text = "${option.uploadProgress}%"
                            setProgress(option.uploadProgress ?: 0)
                        }
                    } else {
                        binding.uploadProgress.visibility = View.GONE
                        binding.tvUploadProgress.visibility = View.GONE
                    }

                }

                FieldsType.ColorPicker -> {
                    val optionViewHolder = (holder as? ColorPickerViewHolder) ?: return
                    // The pick button reports the option as it stands, and the adapter forwards
                    // its current inputField as the value.
                    optionViewHolder.onSelectedChanged = { colorOption ->
                        onInputChanged?.invoke(colorOption, colorOption.inputField)
                    }
                    val binding = optionViewHolder.binding

                    binding.tvSectionSubtitle.apply {
                        isVisible = !option.description.isNullOrEmpty()
                        text = option.description
                    }

                    val title = option.name
                    binding.tvSectionTitle.text = title
                    if (option.required == true) {
                        binding.tvSectionTitle.makeRequiredTitle(" *", Color.RED)
                    }

                    // The stored string goes to Color.parseColor, which reads forms such as
                    // #RRGGBB; an empty field shows the dimmed text color instead.
                    if (option.inputField.isNotEmpty()) {
                        binding.viewColor.setBackgroundColor(
                            Color.parseColor(option.inputField)
                        )
                    }else{
                        binding.viewColor.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.dimmed_text)
                        )
                    }
                    binding.btnPickColor.setOnClickListener {
                        optionViewHolder.onSelectedChanged?.invoke(option)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each FieldsType maps to one holder; Text, Textarea and Number share one input layout and
     * differ only in the EditTextViewHolder flags.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The when over the enum has no else branch, so each FieldsType constant needs its own
        // case here.
        return when (FieldsType.values()[viewType]) {

            FieldsType.Radio -> {
                val binding = SectionRadioGroupWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                OptionValueViewHolder(binding)
            }

            // Custom views are built in code and wrapped in the generic ItemViewHolder, which the
            // bind branches unwrap through holder.itemView.
            FieldsType.RadioColor -> ItemViewHolder(view = ColorOptionView(parent.context))
            FieldsType.RadioImage -> ItemViewHolder(
                view = ImageOptionItemView(parent.context)
            )

            FieldsType.Image -> ItemViewHolder(view = ImagesOptionView(parent.context))

            FieldsType.Text -> {
                val binding = SectionItemInputFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                EditTextViewHolder(binding)
            }

            FieldsType.Textarea -> {
                val binding = SectionItemInputFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                EditTextViewHolder(binding, true)
            }

            FieldsType.Number -> {
                val binding = SectionItemInputFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                EditTextViewHolder(binding, isNumber = true)
            }

            FieldsType.Checkbox -> {
                val binding = SectionRadioGroupWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                CheckboxOptionViewHolder(binding)
            }

            FieldsType.Time -> ItemViewHolder(view = TimeOptionView2(parent.context))
            FieldsType.Datetime -> ItemViewHolder(view = TimeOptionView(parent.context))
            FieldsType.Date -> ItemViewHolder(view = DateOptionView(parent.context))

            FieldsType.Map -> {
                val binding = SectionMapBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                MapViewHolder(binding)
            }

            FieldsType.File -> {
                val binding = SectionUploadFileBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                OptionViewHolder(binding)
            }

            FieldsType.ColorPicker -> {
                val binding = SectionColorPickerBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                ColorPickerViewHolder(binding)
            }

            FieldsType.ProductInfo -> {
                val binding = SectionInfoProductOptionBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                ProductSummaryViewHolder(binding)
            }

            // Types mapped to None get a bare empty View, and onBindViewHolder leaves them
            // untouched.
            FieldsType.None -> ItemViewHolder(13, View(parent.context))
        }
    }
}
