/*
 * One function object per control on a product options cell, with kind choosing the action. Kinds
 * 0 and 1 open bottom sheets for writing a note or for uploaded images, shown through the fragment
 * manager of the activity found from the cell's context. Kind 2 copies the quantity view's count
 * into the product and sends id, notes, quantity and mapped options to the holder's optionsHelper.
 * Kinds 3 and 4 pass the product to the image and file callbacks, and any other kind sends
 * consistedProducts to onRemoveClick.
 */
package app.options

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di.OptionsCostUtils
import app.lambdas.FragmentAction
import collections.CollectionUtils
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.models.ProductDetails
import kotlin.jvm.internal.Lambda
import utils.LayoutUtils

class ProductOptionsClickHandler(
    private val details: ProductDetails,
    private val owner: ProductOptionsViewHolder,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * This secondary constructor takes the owner first and passes the arguments to the primary
     * constructor in its order.
     */
    constructor(
        owner: ProductOptionsViewHolder,
        details: ProductDetails,
        kind: Int
    ) : this(details, owner, kind)

    private fun handleClick(view: View) {
        when (kind) {
            0 -> {
                val holder = owner
                val productDetails = details
                val panel = WriteNoteSheetFragment()
                panel.cartItemId = productDetails.id
                // The sheet's position is filled from the quantity, or 1 when the quantity is
                // null.
                panel.position = productDetails.quantity ?: 1
                panel.initialNote = productDetails.notes ?: ""
                // The options are mapped from a copy of the selected options against the full
                // option list, using an empty list when options is null.
                panel.previousImages = OptionsCostUtils.mapSelectedOptions(
                    productDetails.copySelectedOption(productDetails.selectedOptions),
                    productDetails.options ?: arrayListOf()
                )
                panel.editWatcher = holder.optionsHelper
                // If the context does not resolve to a FragmentActivity, the method returns and
                // the sheet is built but never shown.
                val fragmentManager =
                    (LayoutUtils.findActivity(holder.binding.root.context) as? FragmentActivity)?.supportFragmentManager
                        ?: return
                panel.show(
                    fragmentManager,
                    "ProductOption"
                )
            }

            1 -> {
                val holder = owner
                val productDetails = details
                val panel = UploadImagesSheetFragment()
                // Only the first uploaded file, if there is one, is preloaded into the sheet.
                productDetails.uploadedFiles
                    ?.let { CollectionUtils.getOrNull(0, it) }
                    ?.let { model -> panel.imagePaths.add(model) }
                panel.maxFileSize = productDetails.id
                // When the sheet finishes, it runs FragmentAction with this holder and the code
                // 15.
                panel.onDone = { FragmentAction(holder, 15)() }
                val fragmentManager =
                    (LayoutUtils.findActivity(holder.binding.root.context) as? FragmentActivity)?.supportFragmentManager
                        ?: return
                panel.show(
                    fragmentManager,
                    "ProductOption"
                )
            }

            3 -> {
                owner.onImageClick?.invoke(details)
            }

            4 -> {
                owner.onFileSelected?.invoke(details)
            }

            else -> {
                owner.onRemoveClick?.invoke(details.consistedProducts)
            }
        }
    }

    override fun invoke(arg: Any?) {
        // Every kind except 2 casts the argument to the clicked View, while kind 2 expects a
        // Number. An argument of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                handleClick(arg as View)
            }

            1 -> {
                handleClick(arg as View)
            }

            // The incoming number is only cast here, and the quantity is read from quantityView
            // instead.
            2 -> {
                (arg as Number).toInt()
                val productDetails = details
                val holder = owner
                productDetails.quantity = holder.binding.quantityView.quantity
                // If optionsHelper is null, the new quantity is still stored on the product but
                // nothing is notified.
                val notifyOptionsUpdated = holder.optionsHelper ?: return
                notifyOptionsUpdated(
                    details.id,
                    details.notes ?: "",
                    details.quantity ?: 1,
                    OptionsCostUtils.mapSelectedOptions(
                        details.copySelectedOption(details.selectedOptions),
                        details.options ?: arrayListOf()
                    )
                )
            }

            else -> {
                handleClick(arg as View)
            }
        }
    }
}
