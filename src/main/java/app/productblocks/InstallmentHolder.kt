/*
 * A holder that keeps its binding and a nullable tap callback. The holder itself never wires or
 * calls the callback, so its owner must do both.
 */
package app.productblocks

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellInstallmentBinding
import com.elmerio.models.ProductDetails

/** Holder of one installment offer of the product details; [onInstallmentClick] gets the tapped offer. */
class InstallmentHolder(val binding: CellInstallmentBinding) : RecyclerView.ViewHolder(binding.root) {
    var onInstallmentClick: ((ProductDetails.ServicesBlocks.Installment) -> Unit)? = null
}
