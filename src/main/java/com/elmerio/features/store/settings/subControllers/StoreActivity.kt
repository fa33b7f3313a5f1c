/*
 * Lets a screen reach its hosting activity's store-about entry, which may be null.
 */
package com.elmerio.features.store.settings.subControllers

import com.elmerio.models.StoreAbout

/** An activity that holds the store-about entry whose items the options sheet lists. */
interface StoreActivity {
    fun getStoreAbout(): StoreAbout?
}
