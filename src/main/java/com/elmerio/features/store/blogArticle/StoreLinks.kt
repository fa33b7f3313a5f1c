package com.elmerio.features.store.blogArticle

/** The store's web address, the base of the article links the screen opens. */
const val STORE_URL = "https://store.example"
