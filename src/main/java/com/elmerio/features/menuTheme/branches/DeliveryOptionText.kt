/*
 * Extension that fills the two text views of a DeliveryTypeView; a null name leaves tvDeliveryName
 * empty.
 */
package com.elmerio.features.menuTheme.branches

import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView

/** Shows [icon] (a glyph of the icon font) and [name] on a delivery option of the branches screen. */
fun DeliveryTypeView.updateSelection(icon: String, name: String?) {
    binding.tvDeliveryIcon.text = icon
    binding.tvDeliveryName.text = name
}
