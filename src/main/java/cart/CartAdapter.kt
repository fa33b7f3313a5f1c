/*
 * Builds the rows of a cart list: optional leading rows (bank offers, a sold-out alert, the item
 * count), one row per cart product, then four trailing positions for payment methods, free
 * shipping, an empty placeholder and the coupon. setCartItems stores the cart state and pads
 * products with blank entries so that leading rows and product rows share one index space.
 * getItemViewType turns a position and the two show flags into a CartItemType ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder. onBindViewHolder repeats the same
 * position tests to fill each holder, and hands the callback fields to every product holder it
 * binds.
 */
package cart

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.BankOffer
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Price
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import app.di.AppUtils
import app.di.DateUtils
import utils.LayoutUtils as ViewUtils
import language.LanguageUtils
import app.databinding.CellCartBinding
import app.databinding.DetailRowBinding
import app.databinding.SectionBankOfferBinding
import app.databinding.SectionCouponBinding
import app.databinding.SectionDelivaryProgressBinding
import app.databinding.SectionItemCountBinding
import app.options.ProductStockState
import app.menutheme.checkout.ClickAction
import app.menutheme.checkout.FreeShippingViewHolder
import app.menutheme.checkout.ItemViewHolder
import app.menutheme.checkout.DetailViewHolder
import app.menutheme.checkout.PaymentMethodsView
import app.menutheme.checkout.PaymentMethodsViewHolder
import app.menutheme.checkout.CountdownViewHolder
import app.menutheme.checkout.CountdownTicker
import app.options.ProductOptionsViewHolder
import app.options.ProductOptionsClickHandler
import app.options.AvailabilityNotifyHandler
import app.options.CartProductClickListener
import app.options.QuantityEditorActionListener
import app.product.sections.BankOfferViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import callbacks.CartItemUpdateCallback

/**
 * Holds the cart state that the rows read. Each position's view type depends on products.size,
 * soldOutProducts, bankOffers, freeShipping, cartSubtotal, coupon and the two show flags, so these
 * should change through setCartItems (or be followed by a notify call) to keep types and bindings
 * in step.
 */
class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Padded list: it begins with one blank ProductDetails for each shown leading row, followed by
     * the real cart products, so a product row can read products[position] directly.
     */
    val products = ArrayList<ProductDetails>()
    /**
     * The payment methods row at position products.size is typed and bound only while this list
     * has entries.
     */
    val soldOutProducts = ArrayList<ProductDetails>()
    /**
     * Nullable flags: every check compares with true, so null acts the same as false.
     */
    var showBankOffers: Boolean? = false
    var showOutOfStock: Boolean? = false
    /**
     * Number shown in the item count row; -1 hides the text, and setCartItems leaves this value
     * unchanged.
     */
    var cartItemCount: Int = -1

    var bankOffers: ArrayList<BankOffer>? = null
    var freeShipping: CartModel.FreeShipping? = null
    var cartSubtotal: Price? = null
    var coupon: CartModel.Coupon? = null

    /**
     * Callback slots with untyped arguments; none is called here, each is copied onto a product
     * holder on every bind (see the mapping above the assignments).
     */
    var onProductClick: ((Any?) -> Unit)? = null
    var onCartRefresh: ((Any?) -> Unit)? = null
    var onProductOptionClick: ((Any?) -> Unit)? = null
    var onProductNoteChange: ((Any?) -> Unit)? = null
    /**
     * Given to each product holder as its optionsHelper.
     */
    var stockChecker: CartItemUpdateCallback? = null
    var onOptionSelected: ((Any?, Any?) -> Unit)? = null
    var onCouponRemove: (() -> Unit)? = null
    var onUploadFileChange: ((Any?) -> Unit)? = null
    var onUploadClick: ((Any?) -> Unit)? = null

    /**
     * Four trailing positions always follow the padded list, whether or not they have content;
     * positions with nothing to show become UNKNOWN placeholders.
     */
    override fun getItemCount() = products.size + 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns enum ordinals, so indexing entries turns the int back into the
        // same CartItemType.
        return when (CartItemType.entries[viewType]) {

            CartItemType.ITEM_COUNT -> {
                // Inflating with a null parent means the layout_ attributes on the XML root are
                // not turned into layout params; RecyclerView gives the view default params when
                // it is added.
                val b = SectionItemCountBinding.inflate(LayoutInflater.from(parent.context), null, false)
                ItemViewHolder(b)
            }

            CartItemType.OUT_OF_STOCK -> {
                val b = DetailRowBinding.inflate(LayoutInflater.from(parent.context), null, false)
                DetailViewHolder(b)
            }

            CartItemType.BANK_OFFERS -> {
                val b = SectionBankOfferBinding.inflate(LayoutInflater.from(parent.context), null, false)
                BankOfferViewHolder(b, true)
            }

            CartItemType.ITEM -> {
                val b = CellCartBinding.inflate(LayoutInflater.from(parent.context), null, false)
                ProductOptionsViewHolder(b)
            }

            CartItemType.PAYMENT_METHODS -> {
                val paymentMethodsView = PaymentMethodsView(parent.context)
                PaymentMethodsViewHolder(paymentMethodsView)
            }

            CartItemType.FREE_SHIPPING -> {
                val b = SectionDelivaryProgressBinding.inflate(LayoutInflater.from(parent.context), null, false)
                FreeShippingViewHolder(b)
            }

            CartItemType.COUPON -> {
                val b = SectionCouponBinding.inflate(LayoutInflater.from(parent.context), null, false)
                CountdownViewHolder(b)
            }

            CartItemType.UNKNOWN -> {
                // An empty View fills positions that have no content, such as the third trailing
                // slot or a trailing slot whose data is missing.
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    // products array, soldOut array, bankOffer array , couponCode
    //if showBankOffers false then BankOffer row will be hide
    override fun getItemViewType(position: Int): Int {
        // Bank offers need both the flag and a non-empty list; with the flag on and no offers,
        // position 0 falls through to the later tests.
        if (position == 0 && showBankOffers == true && !bankOffers.isNullOrEmpty()) {
            return CartItemType.BANK_OFFERS.ordinal
        }

        // The sold-out alert follows bank offers when both flags are on, otherwise it is at
        // position 0.
        if (position == 1 && showBankOffers == true && showOutOfStock == true) return CartItemType.OUT_OF_STOCK.ordinal
        else if (position == 0 && showBankOffers != true && showOutOfStock == true) return CartItemType.OUT_OF_STOCK.ordinal

        // With both flags on, position 1 has already returned OUT_OF_STOCK, so the second test
        // here only ever matches when exactly one flag is on.
        if (position == 2 && showBankOffers == true && showOutOfStock == true) return CartItemType.ITEM_COUNT.ordinal
        else if (position == 1 && (showBankOffers == true || showOutOfStock == true)) return CartItemType.ITEM_COUNT.ordinal

        // Example with both flags on and two products: products holds 3 blanks plus 2 items (size
        // 5, 9 rows), giving 0 BANK_OFFERS, 1 OUT_OF_STOCK, 2 ITEM_COUNT, 3 and 4 ITEM, 5
        // PAYMENT_METHODS, 6 FREE_SHIPPING, 7 UNKNOWN, 8 COUPON.
        if (position != 0) {
            if (position > 2 && position < products.size && showBankOffers == true && showOutOfStock == true) return CartItemType.ITEM.ordinal
            else if (position > 1 && position < products.size && (showBankOffers == true || showOutOfStock == true)) return CartItemType.ITEM.ordinal

            // Positions at or past products.size are the trailing slots: size, size+1 and size+3
            // carry content when their data is present; size+2 has no type of its own.
            if (position <= 0 || position >= products.size) {
                if (position == products.size && soldOutProducts.isNotEmpty()) {
                    return CartItemType.PAYMENT_METHODS.ordinal
                } else if (position == products.size + 1 && freeShipping?.hasFreeShipping != null && cartSubtotal != null) {
                    // Free shipping needs both a non-null hasFreeShipping and a subtotal, since
                    // the holder binds both.
                    return CartItemType.FREE_SHIPPING.ordinal
                } else if (position == products.size + 3 && coupon != null) {
                    return CartItemType.COUPON.ordinal
                }
                return CartItemType.UNKNOWN.ordinal
            }
            return CartItemType.ITEM.ordinal
        }
        // Position 0 reaches here when no bank offers or sold-out row claimed it, so it is the
        // item count row; with no flags on, products holds a single blank and items start at 1.
        return CartItemType.ITEM_COUNT.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding repeats the position tests of getItemViewType in the same order, so each branch
        // meets the holder type that was created for that position.
        if (position == 0 && showBankOffers == true && !bankOffers.isNullOrEmpty()) {
            (holder as? BankOfferViewHolder)?.bind(bankOffers)
            return
        }

        val isOutOfStockRow = (position == 1 && showBankOffers == true && showOutOfStock == true) ||
                (position == 0 && showBankOffers != true && showOutOfStock == true)
        if (isOutOfStockRow) {
            (holder as? DetailViewHolder)?.let { h ->
                with(h.binding) {
                    // Joins four localized words with spaces; a missing key shows as "null" in the
                    // string.
                    val outOfStockText = "${h.languageWords.pages.cart["has_sold_out_item"]}! " +
                            "${h.languageWords.common.elements["some"]} " +
                            "${h.languageWords.pages.orders["items"]} " +
                            "${h.languageWords.common.elements["ran_out"]}"

                    val wordToBold = "${h.languageWords.pages.cart["has_sold_out_item"]}!"
                    val spannableString = SpannableString(outOfStockText)
                    // The bold part is the leading text plus "!", which begins the full string, so
                    // start is 0 and end is its length.
                    val start = outOfStockText.indexOf(wordToBold)
                    val end = start + wordToBold.length
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    tvAlertOutOfStock.text = spannableString
                    // The alert row is only reached when showOutOfStock is true, so this makes the
                    // text visible on a recycled holder.
                    tvAlertOutOfStock.isVisible = showOutOfStock == true
                }
            }
            return
        }

        // Position 0 counts here because the bank offers and sold-out cases for position 0 have
        // already returned.
        val isItemCountRow = (position == 2 && showBankOffers == true && showOutOfStock == true) ||
                (position == 1 && (showBankOffers == true || showOutOfStock == true)) ||
                position == 0
        if (!isItemCountRow) {
            // Same tests as the ITEM branches of getItemViewType; with no flags on, the last
            // clause alone selects positions 1 to products.size - 1.
            val isProductRow = (position > 2 && position < products.size && showBankOffers == true && showOutOfStock == true) ||
                    (position > 1 && position < products.size && (showBankOffers == true || showOutOfStock == true)) ||
                    !(position <= 0 || position >= products.size)
            if (!isProductRow) {
                // Each trailing branch casts with as?, so a holder of another type is skipped
                // without binding.
                if (position == products.size && soldOutProducts.isNotEmpty()) {
                    (holder as? PaymentMethodsViewHolder)?.theView?.setData(soldOutProducts)
                } else if (position == products.size + 1 && freeShipping?.hasFreeShipping != null && cartSubtotal != null) {
                    (holder as? FreeShippingViewHolder)?.bindFreeShipping(freeShipping!!, cartSubtotal!!)
                } else if (position == products.size + 2 && freeShipping?.hasFreeShipping != null && cartSubtotal != null) {
                    (holder as? FreeShippingViewHolder)?.bindFreeShipping(freeShipping!!, cartSubtotal!!)
                } else if (position == products.size + 3) {
                    val couponModel = coupon
                    if (couponModel != null) {
                        (holder as? CountdownViewHolder)?.let { h ->
                            h.onTimerFinished = onCouponRemove
                            val words = h.languageWords
                            with(h.binding) {
                                tvCouponName.text = couponModel.name
                                // A missing translation leaves the button title empty.
                                btnRemoveCoupon.title = words.pages.cart["delete_coupon"].orEmpty()
                                // ClickAction receives the holder, whose onTimerFinished was just
                                // set from the adapter's callback.
                                AppUtils.setOnClick(btnRemoveCoupon, ClickAction(h))

                                // FIXED shows value with the formatter's currency, PERCENTAGE
                                // shows amount followed by %, and a null type hides the value.
                                when (couponModel.type) {
                                    CartModel.CouponType.FIXED ->
                                        tvDiscountValue.text = "${couponModel.value} ${h.formatter.currency}"
                                    CartModel.CouponType.PERCENTAGE ->
                                        tvDiscountValue.text = "${couponModel.amount}%"
                                    null -> tvDiscountValue.isVisible = false
                                    else -> {}
                                }

                                val expiryDate = couponModel.expiryDate
                                if (expiryDate != null) {
                                    // AppUtils.shouldShowCountdown decides between a live
                                    // countdown and a printed expiry date.
                                    if (AppUtils.shouldShowCountdown(expiryDate)) {
                                        tvExpiryDate.isVisible = false
                                        counterContainer.isVisible = true
                                        val calendar = Calendar.getInstance()
                                        // The !! requires that any expiry date accepted for a
                                        // countdown also parses; a null parse throws here.
                                        calendar.time = DateUtils.parseDate(expiryDate)!!
                                        val timeInMillis = calendar.timeInMillis
                                        // A rebind replaces the holder's countdown with one for the bound expiry.
                                        h.timer?.cancel()
                                        val currentTimeMillis = System.currentTimeMillis()
                                        // The ticker receives the expiry and the current time in
                                        // epoch milliseconds and is kept on the holder so the next
                                        // bind can cancel it.
                                        val ticker = CountdownTicker(timeInMillis, currentTimeMillis, h)
                                        h.timer = ticker
                                        ticker.start()
                                    } else {
                                        val expiryLabel = words.common.elements["expiry_date"]
                                        val date = DateUtils.parseDate(expiryDate)
                                        // The date is printed as day/month/year, for example
                                        // 07/03/2025.
                                        val formattedDate = if (date != null) DateUtils.formatDate("dd/MM/yyyy", date) else null
                                        tvExpiryDate.text = "$expiryLabel $formattedDate"
                                        tvExpiryDate.isVisible = true
                                        counterContainer.isVisible = false
                                    }
                                } else {
                                    tvExpiryDate.isVisible = false
                                    counterContainer.isVisible = false
                                }

                                // With a limit the tag reads the label, " :", then used/limit, for
                                // example ":2/5"; without one it shows only the used count.
                                if (couponModel.usageLimit != null) {
                                    tagUsage.setTagText("${words.common.elements["number_of_times_used"]} :" +
                                            "${couponModel.usageTimes}/${couponModel.usageLimit}")
                                } else {
                                    tagUsage.setTagText("${words.common.elements["number_of_times_used"]} :" +
                                            "${couponModel.usageTimes}")
                                }
                            }
                        }
                    }
                }
                // The trailing rows end binding here; the product and item count code below is not
                // reached for them.
                return
            }

            // Indexing uses the adapter position unchanged; setCartItems puts a blank entry in
            // the list for each leading row.
            val details = products[position]
            (holder as? ProductOptionsViewHolder)?.let { h ->
                // The holder's callbacks by what its listeners pass: a product click, a removal
                // (the product id), an option edit, the consisted products, an upload, a file and
                // the availability notification.
                h.onDateSelected = onProductClick
                // Callbacks are copied on every bind because holders are recycled and must fire
                // the adapter's current callbacks.
                h.onSelectionChanged = onCartRefresh
                h.onEditClick = onProductOptionClick
                h.onRemoveClick = onProductNoteChange
                h.optionsHelper = stockChecker
                h.onValueChanged = onOptionSelected
                h.onFileSelected = onUploadFileChange
                h.onImageClick = onUploadClick

                with(h.binding) {
                    // Each clickable view gets its own listener with a distinct code, built for
                    // the product bound at this position.
                    btnPrimaryAction.setOnClickListener(CartProductClickListener(h, details, 0))
                    AppUtils.setOnClick(containerProductInfo, ProductOptionsClickHandler(h, details, 4))
                    btnSecondaryAction.setOnClickListener(CartProductClickListener(h, details, 1))
                    AppUtils.setOnClick(tvProductGroup, ProductOptionsClickHandler(h, details, 5))

                    // The quantity editor is hidden when hideQuantity is true or null, or when a
                    // user may buy only one item.
                    if (details.hideQuantity == false && details.maxItemsPerUser != 1) {
                        quantityAndTotalContainer.isVisible = true
                        lineGray.isVisible = true
                        // A limit of 0 is stored back on details as 99, and a null limit also uses
                        // 99 for the editor.
                        if (details.maxItemsPerUser == 0) {
                            details.maxItemsPerUser = 99
                        }
                        quantityView.maxQuantity = details.maxItemsPerUser ?: 99
                        quantityView.quantity = details.quantity ?: 1
                        // Quantity changes and the keyboard action both go through listeners that
                        // hold this product and holder.
                        quantityView.onChangeQuantity = ProductOptionsClickHandler(details, h, 2)
                        val editText = quantityView.editText
                        editText.setOnEditorActionListener(QuantityEditorActionListener(editText, details, h))
                    } else {
                        quantityAndTotalContainer.isVisible = false
                        lineGray.isVisible = false
                    }

                    // Reset for each bind so a recycled holder does not keep the previous
                    // product's result; unlimited products stay true.
                    h.isSelectedOptionAvailable = true
                    val stockState = if (details.unlimitedQunatity == true) {
                        ProductStockState.AVAILABLE
                    } else {
                        val hasOptions = !details.options.isNullOrEmpty()
                        // The selection counts as unavailable when nothing is selected, or when
                        // values are selected but the product lists no options.
                        if (details.selectedOptions.isNotEmpty()) {
                            if (details.options.isNullOrEmpty()) {
                                h.isSelectedOptionAvailable = false
                            }
                        } else {
                            h.isSelectedOptionAvailable = false
                        }

                        // a selected option value that is out of stock makes the selection unavailable
                        for (selectedOption in details.selectedOptions) {
                            // Each selected value is looked up in every option of the product; a
                            // match marked out of stock in any of them makes the selection
                            // unavailable.
                            details.options?.forEach { productOption ->
                                val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                // The pattern has no fraction digits and no grouping, so a numeric
                                // value such as 1234.0 formats as "1234" and parses to 1234L; a
                                // non-numeric value becomes 0, which matches only a value whose id
                                // is 0.
                                format.applyPattern("############")
                                val selectedValueId = if (selectedOption.value is Number) {
                                    format.format(selectedOption.value).toLong()
                                } else {
                                    0L
                                }
                                val optionValue = productOption.values?.firstOrNull { it.id == selectedValueId }
                                if (optionValue?.isOutOfStock == true) {
                                    h.isSelectedOptionAvailable = false
                                }
                            }
                        }

                        when {
                            // Order matters: quantity 1 wins first, then quantity 0, then an
                            // unavailable selection. For example, quantity 5 with options and no
                            // selection gives OTHER_OPTION_AVAILABLE, while the same product
                            // without options gives AVAILABLE.
                            details.availableQuantity == 1 && !hasOptions -> ProductStockState.LAST_AVAILABLE
                            details.availableQuantity == 1 && hasOptions && h.isSelectedOptionAvailable ->
                                ProductStockState.LAST_AVAILABLE
                            details.availableQuantity == 0 ->
                                if (hasOptions) ProductStockState.ALL_OPTIONS_OUT_OF_STOCK else ProductStockState.OUT_OF_STOCK
                            hasOptions && !h.isSelectedOptionAvailable -> ProductStockState.OTHER_OPTION_AVAILABLE
                            else -> ProductStockState.AVAILABLE
                        }
                    }

                    val words = h.words
                    // Each state becomes localized text; AVAILABLE maps to an empty string, which
                    // hides the tag below.
                    val stockText = when (stockState) {
                        ProductStockState.AVAILABLE -> ""
                        ProductStockState.OUT_OF_STOCK -> LanguageUtils.getWord(words, "out_of_stock") as String
                        ProductStockState.LAST_AVAILABLE ->
                            "${words.common.elements["last"]} ${LanguageUtils.getWord(words, "product")} " +
                                    "${LanguageUtils.getWord(words, "available")}"
                        ProductStockState.OTHER_OPTION_AVAILABLE ->
                            "${LanguageUtils.getWord(words, "available")} ${LanguageUtils.getWord(words, "options")} " +
                                    "${words.common.elements["other"]}"
                        ProductStockState.ALL_OPTIONS_OUT_OF_STOCK ->
                            "${words.pages.cart["item_options"]} ${words.common.elements["ran_out"]}"
                    }
                    // The tag is shown only for states with text.
                    if (stockText.isNotEmpty()) {
                        tagView.isVisible = true
                        tagView.setTagText(stockText)
                    } else {
                        tagView.isVisible = false
                    }

                    // A null hasOffer leaves the label's visibility as the recycled holder last
                    // had it.
                    details.hasOffer?.let { tvSpecialOffer.isVisible = it }
                    AppUtils.setOnClick(tvSpecialOffer, ProductOptionsClickHandler(h, details, 3))

                    val currency = h.currencySymbol
                    val priceView = tvPrice
                    // With neither a discount nor a special price the regular price line is
                    // hidden; otherwise the regular price is shown and the current price is
                    // colored red.
                    if (details.discountDetails == null && details.hasSpecialPrice != true) {
                        tvPreviousPrice.isVisible = false
                        priceView!!.setTextColor(ViewUtils.getColor(R.color.default_text_color, priceView))
                    } else {
                        tvPreviousPrice.text = details.regularPrice?.formatPrice(currencySymbol = currency)
                        priceView!!.setTextColor(ViewUtils.getColor(R.color.red, priceView))
                        tvPreviousPrice.isVisible = true
                    }
                    // This text is replaced below when discountDetails is present.
                    priceView.text = details.price?.formatPrice(currencySymbol = currency)

                    val discountDetails = details.discountDetails
                    if (discountDetails != null) {
                        // A free item shows localized free words in both the total and the price
                        // field.
                        if (discountDetails.isFree == true) {
                            tvTotalPrice.text = LanguageUtils.getWord(words, "free") as CharSequence?
                            priceView.text = words.pages.checkout["free"]
                        } else {
                            // The discount's item total takes precedence; the special price is
                            // used when no item total is given, for both fields.
                            val itemTotalPrice = discountDetails.itemTotalPrice
                            if (itemTotalPrice != null) {
                                tvTotalPrice.text = itemTotalPrice.formatPrice(currencySymbol = currency)
                                priceView.text = itemTotalPrice.formatPrice(currencySymbol = currency)
                            } else {
                                tvTotalPrice.text = discountDetails.specialPrice?.formatPrice(currencySymbol = currency)
                                priceView.text = discountDetails.specialPrice?.formatPrice(currencySymbol = currency)
                            }
                        }
                    } else {
                        // Without a discount the total is unit price times the editor's quantity,
                        // for example 12.5 times 3 gives 37.5 formatted with the currency; a null
                        // price counts as 0.0.
                        val amount = details.price?.amount ?: 0.0
                        tvTotalPrice.text = AppUtils.formatAmount(amount * quantityView.quantity, currency)
                    }

                    // Called after the rows above are set, so whatever the holder fills from
                    // details comes last.
                    h.bindProductDetails(details)

                    // Notify-me needs a product that is out of stock and explicitly not unlimited,
                    // or one whose selected options are unavailable, and also an
                    // availabilityNotify feature.
                    val showNotifyMe =
                        if ((details.availableQuantity == 0 && details.unlimitedQunatity == false) ||
                            (!details.options.isNullOrEmpty() && !h.isSelectedOptionAvailable)
                        ) {
                            details.features?.availabilityNotify != null
                        } else {
                            false
                        }

                    // While notify-me is shown, the note and upload actions are hidden.
                    if (showNotifyMe) {
                        tvNotifyMe.isVisible = true
                        tvUploadImage.isVisible = false
                        tvWriteNote.isVisible = false
                        val availabilityNotify = details.features?.availabilityNotify
                        if (availabilityNotify != null) {
                            AppUtils.setOnClick(tvNotifyMe, AvailabilityNotifyHandler(h, details, availabilityNotify))
                        } else {
                            tvNotifyMe.setOnClickListener(null)
                        }
                    } else {
                        tvNotifyMe.isVisible = false
                        root.layoutDirection
                        // The note icon switches to the attachment check once a non-empty note
                        // exists; a null note counts as empty.
                        if (details.features?.note == true) {
                            tvWriteNote.isVisible = true
                            val noteIcon = if ((details.notes ?: "").isNotEmpty()) {
                                R.drawable.ic_check_for_attachment
                            } else {
                                R.drawable.ic_note
                            }
                            ViewUtils.setIcon(tvWriteNote, noteIcon)
                            AppUtils.setOnClick(tvWriteNote, ProductOptionsClickHandler(details, h, 0))
                        } else {
                            tvWriteNote.isVisible = false
                        }
                        if (details.features?.uploadFile == true) {
                            tvUploadImage.isVisible = true
                            // The upload icon switches to the attachment check once any file is
                            // uploaded; a null list counts as empty.
                            val uploadIcon = if ((details.uploadedFiles ?: arrayListOf()).isEmpty()) {
                                R.drawable.ic_add_image
                            } else {
                                R.drawable.ic_check_for_attachment
                            }
                            ViewUtils.setIcon(tvUploadImage, uploadIcon)
                            AppUtils.setOnClick(tvUploadImage, ProductOptionsClickHandler(details, h, 1))
                        } else {
                            tvUploadImage.isVisible = false
                        }
                    }

                    // Loads the product image into its view through ViewUtils.loadImage.
                    ViewUtils.loadImage(ivProduct, details.image, null, 6)
                    tvProductName.text = details.name
                    // The product group link is shown only when the product has consisted
                    // products.
                    tvProductGroup.isVisible = !details.consistedProducts.isNullOrEmpty()

                    // The let block ends with the non-null text, so the run block executes only
                    // when weightLabel is null.
                    details.weightLabel?.let { weightLabel ->
                        tvWeight.isVisible = true
                        val weightText = "${words.pages.products["weight"]}: $weightLabel"
                        tvWeight.text = weightText
                        weightText
                    } ?: run {
                        tvWeight.isVisible = false
                    }
                }
            }
            return
        }

        (holder as? ItemViewHolder)?.let { h ->
            val count = cartItemCount
            with(h.binding) {
                // The count text is hidden while cartItemCount is still -1, but its text is set
                // either way.
                tvCartItemCount.isVisible = count != -1
                tvCartItemCount.text = "${h.languageWords.pages.cart["items_count"]} $count"
                ViewUtils.setTextStyle(tvCartItemCount, 1)
                tvCartItemCount.setTextColor(ViewUtils.themeTextColor())
            }
        }
    }

    /**
     * Takes a loaded cart: its products, free shipping state, subtotal, coupon and bank offers, and
     * whether the offers and sold-out rows are shown; then redraws every row. The payment methods and
     * loyalty program are not kept by the rows. Rows are read at products[position], so the list
     * starts with a blank entry for each leading row (bank offers, sold-out alert, item count).
     */
    fun setCartItems(
        cartProducts: ArrayList<ProductDetails>,
        paymentMethods: ArrayList<Any>,
        freeShipping: CartModel.FreeShipping?,
        cartTotal: Price?,
        loyaltyProgram: LoyaltyProgram?,
        coupon: CartModel.Coupon?,
        bankOffers: ArrayList<BankOffer>,
        showBankOffers: Boolean?,
        showOutOfStock: Boolean?
    ) {
        // Padding is added in leading row order, one blank per shown row plus one for the item
        // count, before the real products. For example, with both flags on and two products the
        // list has 5 entries.
        products.clear()
        if (showBankOffers == true) products.add(ProductDetails())
        if (showOutOfStock == true) products.add(ProductDetails())
        products.add(ProductDetails())
        products.addAll(cartProducts)
        this.freeShipping = freeShipping
        cartSubtotal = cartTotal
        this.coupon = coupon
        this.bankOffers = bankOffers
        // The flags are stored after the padding is built, so getItemViewType sees padding and
        // flags that agree.
        this.showBankOffers = showBankOffers
        this.showOutOfStock = showOutOfStock
        // Every position's view type can shift when padding or trailing data changes, so all rows
        // are redrawn.
        notifyDataSetChanged()
    }

    /**
     * Item ids equal positions, so a product's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
