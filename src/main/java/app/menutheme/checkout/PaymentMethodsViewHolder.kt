/*
 * ViewHolder whose item view is a PaymentMethodsView, kept as theView.
 */
package app.menutheme.checkout

import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsViewHolder(val theView: PaymentMethodsView) : RecyclerView.ViewHolder(theView)
