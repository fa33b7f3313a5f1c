package com.elmerio.data.storage

import android.content.Context

/**
 * Access to where the store's bank offers are kept: the list is written under "bank_offers" of
 * the default preferences and read back with PreferenceStore.getList.
 */
class BankOffersShared(val context: Context)
