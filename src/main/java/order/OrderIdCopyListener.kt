/*
 * Click listener that copies the order id to the clipboard, then shows a success toast made of the
 * localized copy_to_clipboard text followed by the id.
 */
package order

import android.view.View
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import java.util.Locale
import toast.ToastStyle
import utils.ToastUtils
import app.di.AppUtils

class OrderIdCopyListener(val fragment: OrderDetailsFragment, val orderId: Long) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppUtils.copyToClipboard(fragment.requireContext(), orderId.toString())
        // Locale.ENGLISH keeps %d in Western digits whatever the device locale is.
        val format = String.format(Locale.ENGLISH, "%s %d", fragment.languageWords.mobileApp.strings.get("copy_to_clipboard"), orderId)
        ToastUtils.showToast(fragment.requireContext(), format, ToastStyle.SUCCESS)
    }
}
