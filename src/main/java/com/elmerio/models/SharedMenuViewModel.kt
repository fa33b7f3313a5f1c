package com.elmerio.models

/** The products a page of the restaurant menu loaded, handed to the menu's shared view model. */
data class SharedMenuViewModel(
    val menuId: Int,
    val products: ProductsCategory,
)
