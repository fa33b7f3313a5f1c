/*
 * Lists a product's installment providers; assigning installmentsList redraws the whole list, and
 * each bound row reports its installment object through onSelectInstallment.
 */
package ok

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellInstallmentBinding
import com.elmerio.models.ProductDetails

/**
 * The installment providers of a product, one name row each; a tapped row goes to
 * [onSelectInstallment].
 */
class InstallmentsAdapter : RecyclerView.Adapter<InstallmentsAdapter.InstallmentViewHolder>() {

    var onSelectInstallment: ((Any?) -> Unit)? = null

    var installmentsList: ArrayList<ProductDetails.ServicesBlocks.Installment>? = null
        set(value) {
            // Assigning the property is the only path here that refreshes the rows; changing the
            // list's contents in place needs a separate notify call.
            field = value
            notifyDataSetChanged()
        }

    class InstallmentViewHolder(val binding: CellInstallmentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = installmentsList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder =
        InstallmentViewHolder(CellInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        // Binding is skipped when the list is null.
        val installment = installmentsList?.get(position) ?: return
        holder.binding.tvName.text = installment.name
        holder.binding.root.setOnClickListener { onSelectInstallment?.invoke(installment) }
    }
}
