/*
 * Sort order for menu categories, for use with sortedWith or any other Comparator-based sort.
 */
package com.elmerio.features.menuTheme.menu

import com.elmerio.models.StoreCategory

/** Orders the menu's categories by their numeric id; categories without one come last. */
object CategoryComparator : Comparator<StoreCategory> {
    /**
     * Ids 3, null, 1 sort as 1, 3, null, because a missing id counts as Long.MAX_VALUE.
     */
    override fun compare(a: StoreCategory, b: StoreCategory): Int =
        compareValues(a.numId ?: Long.MAX_VALUE, b.numId ?: Long.MAX_VALUE)
}
