/*
 * One RecyclerView adapter serves four cell kinds, and each method branches on the constructor's
 * type rather than on a per-item view type. The untyped items list is replaced through setItems,
 * submitList or setData. Binding casts each element to the class its kind expects: a nested list
 * for 0, PaymentMethodModel for 1, BankOffer for 2 and String otherwise. onCreateViewHolder builds
 * the holder that onBindViewHolder later casts back, so the two must keep the same kind-to-holder
 * pairing. For the default kind the count becomes nearly unbounded, and positions wrap so the
 * content repeats.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageListBinding
import app.databinding.PlaceholderBinding
import app.options.PlaceholderViewHolder
import app.widgets.ContentFrameView
import app.widgets.ContentViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.models.BankOffer
import com.elmerio.models.PaymentMethodModel
import extensions.loadImage
import extensions.loadImageUrl
import localization.StringFormatter
import product.group.ProductImagesViewHolder
import views.BlogsView

// type selects the cell kind: 0 blogs, 1 payment methods, 2 bank offers, otherwise looping content.
class PaymentMethodAdapter(private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    /**
     * Every branch clears, copies and fully redraws in the same way, so the result does not depend
     * on type.
     */
    fun setItems(newList: ArrayList<Any?>) {
        when (type) {
            0 -> {
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }

            1 -> {
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }

            else -> {
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }
        }

    }

    /** Shows [newList] and redraws. */
    fun submitList(newList: List<Any?>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /** Shows [newList]; the caller redraws. */
    fun setData(newList: List<Any?>) {
        items.clear()
        items.addAll(newList)
    }

    override fun getItemCount(): Int {
        // Kinds 0 to 2 show the list as is; only the default kind changes the count.
        return when (type) {
            0 -> items.size

            1 -> items.size

            2 -> items.size

            // Several items loop endlessly, a single one is shown once.
            else -> if (items.size == 1) 1 else if (items.isEmpty()) 0 else Int.MAX_VALUE
        }
    }

    override fun getItemId(position: Int): Long {
        return when (type) {
            // A bank offer's id comes from the hash of its own id, so it follows the offer rather
            // than its slot; a null id falls back to the position.
            2 -> (items[position] as BankOffer).id?.hashCode()?.toLong() ?: position.toLong()

            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {

                holder as DataViewHolder
                // The whole nested list of one item goes to a single BlogsView; the cast is
                // unchecked, so a wrong element type fails later inside that view.
                holder.theView.setData(items[position] as ArrayList<Any?>)

            }

            1 -> {
                holder as PlaceholderViewHolder
                val item = items[position] as PaymentMethodModel
                // The model's name is put into the grey PNG path; a null name becomes the text
                // "null" in the URL.
                holder.binding.ivPaymentMethods.loadImage(String.format("https://assets.cdn.example/assets/images/payment_methods__grey/png/%s.png", item.name))
            }

            2 -> {
                holder as ProductImagesViewHolder
                val item = items[position] as BankOffer
                val str =
                    StringFormatter.translate(holder.languageWords, "discount") + " " + item.getDiscountAmount?.toDouble()?.toInt() + "%"
                holder.binding.apply {
                    titleText.text = str
                    imageView.loadImage(item.bank?.logo)
                    // Each bind refills the holder's inner image adapter, since holders are reused
                    // across offers; a null list hides it, but an empty list stays visible.
                    item.paymentMethods?.let {
                        holder.imageAdapter.apply {
                            items.clear()
                            items.addAll(it)
                            notifyDataSetChanged()
                        }
                        recyclerView.visibility = View.VISIBLE
                    } ?: run {
                        recyclerView.visibility = View.GONE
                    }
                }
            }

            else -> {
                holder as ContentViewHolder
                // The position wraps around the real list, e.g. with 3 strings, position 7 binds
                // items[1].
                holder.view.setData(items[position % items.size] as String)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> DataViewHolder(BlogsView(parent.context))
            1 -> {
                PlaceholderViewHolder(
                    PlaceholderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.cell_payment_methods, null),
                    ),
                )
            }

            2 -> ProductImagesViewHolder(
                ImageListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false,
                ),
            )

            else -> ContentViewHolder(ContentFrameView(parent.context))
        }
    }
}
