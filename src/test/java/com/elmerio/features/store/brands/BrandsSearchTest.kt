/*
 * Calls BrandsViewModel.search directly, without a screen, and waits for the BrandsList event it
 * emits. An empty keyword yields all three brands. A keyword taken from one brand's name narrows
 * the list to brand 1 alone.
 */
package com.elmerio.features.store.brands

import brandlist.BrandsList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.awaitEvent

/** Browsing and searching the store's brands (GET brands?keyword), against the stand-in's three brands. */
@RunWith(RobolectricTestRunner::class)
class BrandsSearchTest {
    private fun search(keyword: String): BrandsList {
        val viewModel = AppUnderTest.viewModel<BrandsViewModel>(9)
        return viewModel.awaitEvent({ viewModel.search(keyword) }) { it is BrandsList } as BrandsList
    }

    @Test
    fun anEmptyKeywordListsEveryBrandAndAWordNarrowsThem() {
        assertEquals(3, search("").brands.size)
        assertEquals(listOf(1), search("Najd").brands.map { it.id?.toInt() })
    }
}
