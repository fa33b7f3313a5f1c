package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.models.Product

/** An item of a product group: one of a product's consisted products. */
typealias ProductGroupItem = Product
