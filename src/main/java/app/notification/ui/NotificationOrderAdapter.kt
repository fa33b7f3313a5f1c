/*
 * Shows a paged list of either notifications or orders, chosen once by the constructor's viewType,
 * which also picks the diff callback. The viewType that RecyclerView passes for each row is
 * ignored. onCreateViewHolder builds a notification cell for 0 and an order cell for any other
 * value, and onBindViewHolder branches the same way, casting each item that getItem returns. The
 * single handler stored through setOnItemClick receives the Notification or Order that was bound
 * to the clicked row.
 */
package app.notification.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Notification
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.enums.getFont
import app.databinding.CellNotificationBinding
import app.databinding.CellOrderBinding
import utils.UiUtils
import utils.ShapeFactory
import java.util.Locale
import ui.languages.LanguageWordsViewHolder
import orderholders.OrderViewHolder
import orders.OrderDiffCallback
import paging.PagedItemAdapter
import app.di.DateUtils
import utils.iconFromHex
import utils.isRtl
import extensions.setOnClick

/** Lists orders when [viewType] is 1, notifications otherwise. */
@Suppress("UNCHECKED_CAST")
class NotificationOrderAdapter(private val viewType : Int ) : PagedItemAdapter<Any, RecyclerView.ViewHolder>(
    (if ( viewType == 1) OrderDiffCallback else NotificationDiffCallback) as DiffUtil.ItemCallback<Any>
) {
    /**
     * This field is read when a row is clicked, not when it is bound, so a handler set after
     * binding still reaches rows already on screen.
     */
    private var onItemClick :((Any)->Unit)? = null
    fun setOnItemClick(g:((Any)->Unit)?) {
        if (viewType == 1) {
            this.onItemClick =  g
        }else {
            this.onItemClick =  g
        }
    }

    /**
     * This uses the adapter's own viewType, not the parameter, so every row in one adapter gets
     * the same holder type.
     */
    override fun onCreateViewHolder(group:ViewGroup, viewType:Int) :RecyclerView.ViewHolder = when (this.viewType){
        0 -> LanguageWordsViewHolder(CellNotificationBinding.inflate(LayoutInflater.from(group.context), group, false))
        else ->  OrderViewHolder(CellOrderBinding.inflate(LayoutInflater.from(group.context), group, false))
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int){
         when (viewType){
            0 ->{
                 (holder as LanguageWordsViewHolder).apply {
                     // A null item at this position throws here, and the item is cast to
                     // Notification without a type check.
                     val notification = getItem(position)!! as Notification
                     val color = Color.parseColor(notification.color)
                     // The icon background is a rounded white shape. Any color other than
                     // transparent replaces its fill, so a transparent color leaves it white.
                     binding.tvIcon.background = ShapeFactory.createDrawable(0, 0, Color.WHITE, UiUtils.dpToPx(180F)).apply {
                         if (color != Color.TRANSPARENT) setColor(ColorStateList.valueOf(color))
                     }
                     notification.agoTime?.let {binding.tvTime.text = it }
                     notification.hexIcon?.let {
                         // A positive value is drawn as a glyph from icomoon.ttf. Zero or less
                         // falls back to a fixed glyph from sallaicons.ttf.
                         val hexId = it.toInt()
                         binding.tvIcon.apply {
                             if (hexId > 0) {
                                 typeface = binding.root.context.getFont( "icomoon.ttf")
                                 text = iconFromHex(hexId)
                             } else {
                                 typeface = binding.root.context.getFont("sallaicons.ttf")
                                 text     = iconFromHex(60352)
                             }
                         }
                     }
                     // The subtitle is hidden only for rating notifications, and those set just
                     // the title.
                     binding.tvSubTitle.isVisible = notification.type.name != Notification.Type.Rating
                     notification.type.name?.let {
                         // When the type name is null or not matched below, the title and subtitle
                         // keep whatever text this holder showed before.
                         when(it){
                             Notification.Type.Order_status -> {
                                 // The title becomes the order_id word followed by #referenceId.
                                 // The subtitle is the status-changed word with the status name in
                                 // parentheses, and a non-empty note is added on a second line.
                                 binding.tvTitle.text = "${languageWords.pages.rating["order_id"]} #${notification.type.referenceId}"
                                 binding.tvSubTitle.text = "${languageWords.pages.notifications["order_status_changed"]} (${notification.status?.name ?: ""})"
                                 if (notification.note.isNullOrEmpty().not()) {
                                     binding.tvSubTitle.text = "${binding.tvSubTitle.text}\n${notification.note}"
                                 }
                             }
                             Notification.Type.Product -> {
                                 binding.tvTitle.text =  languageWords.pages.notifications["your_qus_answered"]
                                 binding.tvSubTitle.text =  "${languageWords.pages.notifications["about"]} ${notification.type.name}"
                             }
                             // When referenceId is null, the title is set to null.
                             Notification.Type.Rating -> binding.tvTitle.text = notification.type.referenceId?.let {
                                 "${languageWords.pages.notifications["order_rated"]} #$it"
                             }
                             Notification.Type.Campaign ->{
                                 binding.tvTitle.text = notification.campaign?.title ?: ""
                                 binding.tvSubTitle.text = notification.campaign?.content ?: ""
                             }
                             else ->{}
                         }
                     }


                     // The click passes the notification captured at bind time.
                     binding.root.setOnClick { this@NotificationOrderAdapter.onItemClick?.invoke(notification) }


                 }

            }
            else ->{
                 (holder as  OrderViewHolder).apply {

                     val order = getItem(position)!! as Order
                     order.referenceId?.let {
                         // Locale.ENGLISH keeps Western digits, so 1042 is shown as #1042 in any
                         // app language.
                         binding.tvOrderNumber.setTitle( "#%d".format(Locale.ENGLISH, it) )
                     }
                     // Order Status
                     if (order.isPendingPayment == true && (order.paymentDeadline ?: 0L) < 1L) {
                         // A pending payment whose deadline is null or below 1 shows the timeout
                         // message instead of the status name.
                         binding.tvStatus.text = languageWords.pages.orders["payment_timeout_msg"]
                     } else {
                         order.status?.let { binding.tvStatus.text = it.name }
                     }
                     // When the date string is missing or does not parse, tvDate keeps its earlier
                     // text.
                     order.date?.date?.let {
                         DateUtils.parseDate(it)?.let { date ->
                             binding.tvDate.text = DateUtils.formatDate("dd/MM/yyyy", date)
                         }
                     }
                     // Order Amount
                     order.total?.let {
                         binding.tvTotal.text = it.formatPrice(currencySymbol = mPrice)
                     }

                     // The text is cleared first because the loop below appends to it.
                     binding.tvItems.text = ""
                     // Directional mark matching the layout direction
                     val arabicSymbol = if (isRtl()) "\u200F" else "\u200E"
                     val orderItemList = order.orderItems
                     if (orderItemList != null) {
                         // The loop writes item 0, then item 1 after a comma, then at index 2 a
                         // newline with the count of all items except the first two. For five
                         // items this gives "x2 A, x1 B" and then "+3" with the other_products
                         // word. With exactly three items, the third is counted as "+1" rather
                         // than listed. Each piece is prefixed by the directional mark.
                         for ((index, orderItems) in orderItemList.withIndex()) {
                             binding.tvItems.apply {
                                 text = when (index) {
                                     2 -> {
                                         val otherProducts = languageWords.mobileApp.strings["other_products"]
                                         val size = (order.orderItems?.size ?: 0) - 2
                                         "$text\n$arabicSymbol+$size $otherProducts"
                                     } // Only the first two items are listed, the rest are counted
                                     1 -> "$text, $arabicSymbol" + "x" + orderItems.quantity + " " + arabicSymbol + (orderItems.name ?: "")
                                     else -> "$text" + "$arabicSymbol" + "x" + orderItems.quantity + " " + arabicSymbol + (orderItems.name ?: "")
                                 }
                             }
                             // Stopping here means items after the count line are never visited.
                             if (index == 2) break
                         }
                     }
                     // The click passes the order captured at bind time.
                     binding.root.setOnClick { onItemClick?.invoke(order) }
                 }


            }


        }
    }
}
