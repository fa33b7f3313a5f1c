/*
 * Shows one small fixed-size icon per payment method: setData fills the list, each row is an
 * ImageView built in code, and binding loads the icon whose file name is the method's name.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.PaymentMethodModel
import extensions.loadImage
import utils.LayoutUtils

/** Row of the payment method icons a bank offer applies to. */
class BankPaymentMethodsAdapter : RecyclerView.Adapter<BankPaymentMethodsAdapter.IconViewHolder>() {

    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * are not seen here.
     */
    private val items = ArrayList<PaymentMethodModel>()

    /** Replaces the shown payment methods; the caller redraws. */
    fun setData(newItems: ArrayList<PaymentMethodModel>) {
        items.clear()
        items.addAll(newItems)
    }

    /**
     * A method without a name falls back to its position, e.g. position 3 gives id 3.
     */
    override fun getItemId(position: Int): Long = items[position].name?.hashCode()?.toLong() ?: position.toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val imageView = ImageView(parent.context)
        // Each icon is 32 by 20 dp converted to pixels, and FIT_CENTER keeps the whole image
        // inside that box.
        imageView.layoutParams = LayoutUtils.recyclerLayoutParams(LayoutUtils.dpToPx(32f), LayoutUtils.dpToPx(20f))
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return IconViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // The icon is the grey PNG named after the payment method, as in PaymentMethodAdapter.
        holder.imageView.loadImage(
            String.format("https://assets.cdn.example/assets/images/payment_methods__grey/png/%s.png", items[position].name)
        )
    }

    /** Holds one payment method icon. */
    class IconViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
