/*
 * Row holder for an icon-and-text store-about entry, keeping its binding and the OrderRatingView
 * adapter that created it.
 */
package app.viewClickListeners

import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderRatingView
import app.databinding.IconTextBinding

class StoreAboutViewHolder(val adapter: OrderRatingView, val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        const val viewType = 0
    }
}
