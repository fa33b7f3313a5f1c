/*
 * Renders one ordered product as a list cell. setOrderDetailsData fills the inflated binding with
 * the name, reservation lines, selected options, codes, image, quantity, unit and total price, and
 * file attachments. Options become SelectedOption rows for optionsAdapter, whose file and location
 * callbacks are forwarded to onDownloadFileClicked and onLocationClicked set by the host.
 * Attachments go into the files list that fileAdapter reads. languageWords and userCurrency are
 * lateinit, so they must be assigned before any code that reads them runs.
 */
package app.order.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.adapters.FileAttachmentAdapter
import app.callbacks.BaseCellView
import ok.OptionsAdapter
import app.databinding.CellProductOrderBinding
import app.di.LayoutSize
import app.di.formatPrice
import utils.setOnSingleClickListener
import extensions.appendColoredText
import extensions.createLayoutParams
import util.dpToPx
import extensions.loadImage
import util.setCornerRadii
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.elmerio.models.FieldsType
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.models.SelectedOption
import data.storage.CurrencyPrefs
import io.sentry.Sentry
import java.io.File

class OrderProductView(context: Context) : BaseCellView(context, 5) {

    var onClick: (() -> Unit)? = null

    var onDownloadFileClicked: ((url: String) -> Unit)? = null

    var onLocationClicked: (
        (location: Any, fileName: String) -> Unit)? = null

    lateinit var languageWords: LanguageWords

    lateinit var userCurrency: CurrencyPrefs

    /**
     * This is the backing list handed to FileAttachmentAdapter; setOrderDetailsData appends to it
     * and then notifies the adapter, so the adapter sees new entries through this shared list.
     */
    private val files = arrayListOf<Any>()
    private val fileAdapter = FileAttachmentAdapter(files)
    private val optionsAdapter = OptionsAdapter(1)

    /**
     * Read from userCurrency once, on the first price formatting, and cached after that; later
     * changes to userCurrency are not picked up.
     */
    private val userCurrencySymbol: String? by lazy {
        userCurrency.currencySymbol
    }

    /**
     * Inflated with attachToRoot set to true, so the cell layout is added as a child of this view.
     */
    var binding: CellProductOrderBinding = CellProductOrderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.tvAttachment.text = languageWords.pages.products["attachments"]
        binding.tvCodeTitle.text = languageWords.pages.orders["codes"]

        binding.ivProduct.apply {
            val radius = dpToPx(8f)
            setCornerRadii(radius, radius, radius, radius)
        }

        binding.rvAttachment.apply {
            setHasFixedSize(true)
            adapter = fileAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.rvOptions.apply {
            setHasFixedSize(true)
            adapter = optionsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setOrderDetailsData(theItem: OrderProduct) {
        binding.productName.text = theItem.product?.name

        // Only a product type of exactly "booking" shows reservations; any other type, including a
        // null product, hides both reservation views.
        if (theItem.product?.type == "booking") {
            binding.tvReservation.visibility = View.VISIBLE
            binding.tvReservationTitle.visibility = View.VISIBLE

            binding.tvReservationTitle.text = languageWords.pages.cart["reservations"]
            // Each reservation becomes "day (from - to)" on its own line, and the time part is
            // empty when either bound is null or empty; e.g. day "Mon", from "10:00", to "12:00"
            // gives "Mon (10:00 - 12:00)".
            binding.tvReservation.text = buildString {
                theItem.productReservations?.forEach { item ->
                    val time =
                        if (!item.from.isNullOrEmpty() && !item.to.isNullOrEmpty()) "(${item.from} - ${item.to})" else ""
                    append("${item.day} $time\n")
                }
                // Removes the newline added after the last reservation; with null or no
                // reservations the builder stays empty and nothing is removed.
                if (isNotEmpty()) {
                    deleteAt(lastIndex)
                }
            }
        } else {
            binding.tvReservation.visibility = View.GONE
            binding.tvReservationTitle.visibility = View.GONE
        }

        val optionList: MutableList<SelectedOption> = ArrayList()

        if (theItem.options.isNullOrEmpty()) {
            binding.rvOptions.visibility = View.GONE
            binding.tvProductOptionTitle.visibility = View.GONE
        } else {
            binding.tvProductOptionTitle.text = languageWords.pages.cart["item_options"]

            theItem.options.forEach { option ->

                val isSelectMap = option.type == FieldsType.Map.value
                val isSelectFile = option.type == FieldsType.File.value
                        || option.type == FieldsType.Image.value
                val isSelectColor = option.type == FieldsType.ColorPicker.value
                val optionsId = option.id
                val optionName = option.name
                // The default display text is the raw value's string form, kept for types not
                // matched below; a null value becomes "null".
                var value = "${option.value}"

                try {
                    // Radio and checkbox values arrive as untyped objects, so they are serialized
                    // back to JSON and parsed into Value to read the name.
                    if (option.type == FieldsType.Radio.value) {
                        val value2: OrderProduct.Option.Value = Gson().fromJson(
                            Gson().toJson(option.value),
                            object : TypeToken<OrderProduct.Option.Value>() {}.type
                        )

                        value = "${value2.name}"
                    } else if (option.type == FieldsType.Checkbox.value) {
                        val elements = Gson().fromJson<ArrayList<OrderProduct.Option.Value?>>(
                            Gson().toJson(option.value),
                            object : TypeToken<java.util.ArrayList<OrderProduct.Option.Value?>?>() {}.type
                        )

                        value = ""

                        // Each element adds " name,", so "Red" and "Blue" build " Red, Blue," and
                        // the trim below leaves " Red, Blue"; a null element adds " null,".
                        elements?.forEach { v ->
                            value += " " + v?.name + ","
                        }

                        //Remove trailing comma
                        if (value.isNotEmpty()) {
                            value = value.substring(0, value.length - 1)
                        }
                    } else if (option.type == FieldsType.Map.value) {
                        value = "${option.mapDescription}"
                    } else if (option.type == FieldsType.File.value ||
                        option.type == FieldsType.Image.value) {
                        // File and image options show only the last path segment, e.g.
                        // "/uploads/a/photo.png" becomes "photo.png".
                        value = File("${option.value}").name
                    } else if (option.type == FieldsType.ColorPicker.value) {
                        value = "${option.value}"
                    }
                } catch (e: JsonSyntaxException) {
                    Sentry.configureScope {
                        it.setExtra("Theme", "$option")
                    }
                    value = ""
                }

                // The raw value is passed along with the display text, together with flags that
                // tell the adapter which rows are color, file or map; the fifth argument is always
                // false here.
                val selectedOption = SelectedOption(
                    optionsId,
                    option.value,
                    optionName,
                    value,
                    false,
                    isSelectColor,
                    isSelectFile,
                    isSelectMap
                )

                optionList.add(selectedOption)
            }

            // The callbacks are rebound on every call and read the view's handlers only when
            // invoked, so handlers assigned later still take effect.
            optionsAdapter.replaceItems(optionList)
            optionsAdapter.callback = { url: String ->
                onDownloadFileClicked?.invoke(url)
            }
            optionsAdapter.selection = { location: Any, address: String ->
                onLocationClicked?.invoke(location, address)
            }
        }

        if (theItem.codes.isNullOrEmpty()) {
            binding.tvCode.visibility = View.GONE
            binding.tvCodeTitle.visibility = View.GONE
        } else {
            // One code per line; entries without a code are skipped
            var codes = ""
            // The string starts fresh only at index 0; if the first entry has no code, later codes
            // are joined after a leading newline, e.g. [null, "A"] gives "\nA".
            theItem.codes.forEachIndexed { index, item ->
                item.code?.let { code ->
                    codes = if (index == 0) code else codes + "\n" + code
                }
            }

            binding.tvCode.setTitle(codes)

            binding.tvCode.setOnSingleClickListener { codes }
        }

        binding.ivProduct.loadImage(theItem.product?.thumbnail)

        binding.quantityTitle.apply {
            text = languageWords.pages.products["quantity"]
            // The label text comes first, then the quantity on a new line in black.
            appendColoredText("\n" + theItem.quantity, Color.BLACK)
        }

        binding.priceTitle.apply {
            text = languageWords.pages.products["price"]
            // priceValue is null when any link in the amount chain is null, and interpolation then
            // shows "null"; the total below falls back to 0.0 instead.
            val priceValue = theItem.amounts?.priceWithoutTax?.amount?.let {
                formatPrice(it, userCurrencySymbol ?: "")
            }
            appendColoredText("\n" + priceValue, Color.BLACK)
        }

        binding.totalPriceTitle.apply {
            text = languageWords.pages.orders["final_total"]
            appendColoredText(
                "\n" + formatPrice(
                    theItem.amounts?.total?.amount ?: 0.0,
                    userCurrencySymbol ?: ""
                ), Color.BLACK
            )
        }

        // New entries are appended to whatever files already holds before the adapter is told to
        // refresh.
        if (!theItem.files.isNullOrEmpty()) {
            files.addAll(theItem.files)
            fileAdapter.notifyDataSetChanged()
        } else {
            binding.tvAttachment.visibility = View.GONE
            binding.rvAttachment.visibility = View.GONE
        }
    }
}
