/*
 * Holds the quick-order row, sized to fill the width and wrap its height. The quick-checkout
 * setting is read once at construction, and QuickCheckoutClick reads it from here on each click.
 */
package app.product.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseQuickOrderBinding
import app.di.LayoutSize
import com.elmerio.models.AppSetting
import data.storage.AppSchemaStore
import extensions.createLayoutParams

class QuickCheckoutViewHolder(val binding: BaseQuickOrderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val quickCheckout = AppSchemaStore(binding.root.context).getAppSetting().quickCheckout
    var onCheckoutClick: ((AppSetting.QuickCheckout?) -> Unit)? = null

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
