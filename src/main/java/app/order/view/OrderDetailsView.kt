/*
 * Renders one order shipment as a bordered card. The card holds a shipment block with the courier,
 * branch, shipping number and a tracking control, followed by the shipment's product list. The
 * constructor only styles the card. setOrderDetailsData fills everything in and rewires the
 * product adapter's callbacks on each call. Product taps and file downloads go on to this view's
 * own callback properties, location taps go to IndexedCallback, and copy requests are handled here
 * by placing the collected SKUs on the clipboard.
 */
package app.order.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderShipmentModel
import com.elmerio.models.Product

import java.util.Locale

import javax.inject.Inject

import app.di.LayoutSize
import utils.copyToClipboard

import extensions.createLayoutParams
import extensions.dpToPx
import extensions.load
import extensions.parseColor

import app.databinding.CellOrderDetailsBinding

import drawables.createShape

import products.ProductListAdapter

import app.ralbeZa.ActionClickListener

import app.callbacks.BaseCellView
import u0.IndexedCallback

class OrderDetailsView(context: Context) : BaseCellView(context, 4) {

    lateinit var binding: CellOrderDetailsBinding
    var onLocationClicked: ((Any?, String?) -> Unit)? = null
    var onDownloadFileClicked: ((String) -> Unit)? = null
    private val productAdapter: ProductListAdapter = ProductListAdapter(2)
    var onItemClick: ((Product) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    init {
        // This must be set before the adapter is attached in setOrderDetailsData, because
        // RecyclerView does not allow the stable-id mode to change while the adapter has
        // observers.
        productAdapter.setHasStableIds(true)
        // Passing true for attachToParent adds the root to this view at once, so no addView call
        // is needed.
        binding = CellOrderDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        val radius = 8f.dpToPx()
        val backgroundColor = ContextCompat.getColor(context, R.color.white)
        // The outer card gets a width-1 stroke in the light border color, while the product card
        // shares the same radius and white fill but has no stroke.
        binding.main.background = createShape(
            strokeWidth = 1,
            color = ContextCompat.getColor(context, R.color.lighter_border),
            radius = radius,
            backgroundColor = backgroundColor
        )
        binding.productCard.background = createShape(
            radius = radius,
            backgroundColor = backgroundColor
        )
    }

    fun setOrderDetailsData(orderShipment: OrderShipmentModel) {
        // The block is shown only when hasValidShipmentInfo returns true; a null shipment or a
        // false result hides it.
        if (orderShipment.shipment != null && orderShipment.shipment?.hasValidShipmentInfo() == true) {
            binding.layoutShipment.visibility = VISIBLE
            // The courier name and logo are set only when present, so a missing value keeps
            // whatever the view already shows.
            orderShipment.shipment?.courierName?.let {
                binding.companyName.text = it
            }
            orderShipment.shipment?.courierLogo?.let {
                binding.ivCarrierLogo.load(it)
            }
            binding.branch.text = "${
                languageWords.pages.orders["branch"]
            }: ${orderShipment.shipmentBranch?.name}"
            binding.shippingNumber.text = "${
                languageWords.pages.orders["shipping_number"]
            }: ${orderShipment.shipment?.shippingNumber}"

            // Only the exact, case-sensitive status "delivered" takes this path, which uses the
            // raw status as the title and makes the control neither clickable nor focusable.
            if (orderShipment.shipment?.status == "delivered") {
                binding.trackingLocation.setIcon("\uE93C")
                binding.trackingLocation.setTitle(orderShipment.shipment?.status)
                binding.trackingLocation.setIconColor("#58C9B9".parseColor())
                binding.trackingLocation.setTitleColor("#58C9B9".parseColor())
                binding.trackingLocation.isClickable = false
                binding.trackingLocation.isFocusable = false
            } else {
                // Every choice below follows this one flag. With tracking, the control shows the
                // localized tracking_url title in the first color and stays clickable. Without
                // tracking, it shows the raw status in the second color and is not clickable.
                val isTrackingAvailable = orderShipment.shipment?.isTrackingAvailable() == true
                binding.trackingLocation.setTitle(if (isTrackingAvailable)
                    languageWords.pages.orders["tracking_url"]
                else
                    orderShipment.shipment?.status)

                binding.trackingLocation.setIcon(if (isTrackingAvailable) "\uEF32" else "\uE93C")
                binding.trackingLocation.setIconColor(
                    "#00AFFF".parseColor().takeIf { isTrackingAvailable } ?: "#444444".parseColor())
                binding.trackingLocation.setTitleColor(
                    "#00AFFF".parseColor().takeIf { isTrackingAvailable } ?: "#444444".parseColor())

                binding.trackingLocation.isClickable = isTrackingAvailable
                binding.trackingLocation.isFocusable = isTrackingAvailable

                binding.trackingLocation.setOnClickListener(
                    ActionClickListener(isTrackingAvailable, orderShipment, binding.trackingLocation)
                )
            }
        } else {
            binding.layoutShipment.visibility = GONE
        }
        // The adapter is attached on every call, and a null items list is submitted as an empty
        // one.
        binding.productRv.adapter = productAdapter
        val list = orderShipment.items ?: arrayListOf()
        productAdapter.submitList(list)
        // These lambdas read onItemClick and onDownloadFileClicked only when invoked, so those
        // properties can be set before or after this call.
        productAdapter.onItemClick = { product -> onItemClick?.invoke(product) }
        productAdapter.onDownloadFileClicked = { onDownloadFileClicked?.invoke(it) }
        // Location taps from the product list are sent to IndexedCallback, not to this view's
        // onLocationClicked property.
        productAdapter.onLocationClicked = { location, address -> IndexedCallback(this, 14).clipboardData(location, address) }
        // Products with a null or empty SKU are skipped. For example, SKUs "A1", "" and "B2" copy
        // "A1\r\nB2", and the toast reports 2.
        productAdapter.onProductCopy = {productList ->
            val codes = productList.filter { !it.sku.isNullOrEmpty() }.map { it.sku }
            val codesList = codes.joinToString("\r\n")
            copyToClipboard(context,codesList)
            Toast.makeText(
                context,
                String.format(
                    Locale.ENGLISH, "%s %d", languageWords.mobileApp.strings["copy_to_clipboard"],
                    codes.size
                ),Toast.LENGTH_LONG
            ).show()
        }
    }
    companion object {
        private const val DEFAULT_STATE = 0
    }
}
