/*
 * Binds one currency row and wires its click to the adapter's shared callback.
 */
package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MixedListAdapter
import app.databinding.CellSettingsCurrencyBinding
import com.elmerio.models.Currency

/**
 * Row of the currency picker ([MixedListAdapter] in its currency mode): shows the currency's name,
 * and a click passes the currency to the adapter's callback.
 */
class CurrencyViewHolder(
    private val adapter: MixedListAdapter,
    val binding: CellSettingsCurrencyBinding,
) : RecyclerView.ViewHolder(binding.root) {

    @Suppress("UNCHECKED_CAST")
    fun bind(currency: Currency) {
        binding.tvCurrency.text = currency.name
        // The callback is read and cast at click time. If it is null or not a function, the tap
        // does nothing; a function of another parameter type fails only when it is called.
        binding.root.setOnClickListener { (adapter.callback as? (Currency) -> Unit)?.invoke(currency) }
    }
}
