package com.elmerio.features.store.orderDetails.subControllers

/** Keys of the bundles passed between the order screens. */
object IntentExtras {
    const val isShowTextField = "is_show_text_field"
}
