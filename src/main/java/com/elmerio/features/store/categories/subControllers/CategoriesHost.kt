package com.elmerio.features.store.categories.subControllers

import androidx.fragment.app.Fragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * The store host (the RalbeZaFragment the tab sits in) above this screen, which runs product
 * searches and opens categories for it.
 */
val Fragment.hostActivity: RalbeZaFragment
    get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<RalbeZaFragment>().first()
