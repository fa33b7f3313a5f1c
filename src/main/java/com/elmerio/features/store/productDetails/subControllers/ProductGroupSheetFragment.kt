/*
 * Shows the product groups passed in the "data" argument as a staggered grid inside a bottom
 * sheet, where tapping a group opens its product details and closes the sheet. The adapter is
 * built with the fragment and gets stable ids in init, before any view exists. The arguments are
 * read lazily, only when onFirstViewCreated fills the adapter. The cart view model is scoped to
 * this fragment through viewModels.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapters.ProductGroupAdapter
import app.databinding.BaseProductGroupBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import extensions.dpToPx
import javax.inject.Inject
import utils.isTablet

@AndroidEntryPoint
class ProductGroupSheetFragment :
    Hilt_ProductGroupSheetFragment<BaseProductGroupBinding, CartViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Created with the fragment so that init can turn on stable ids before the adapter is
     * attached; RecyclerView rejects that switch once observers are registered.
     */
    private val groupsAdapter = ProductGroupAdapter()
    /**
     * Null when the sheet has no arguments or no "data" entry; the adapter call then falls back to
     * an empty list.
     */
    private val groupItems by lazy {
        arguments?.getParcelableArrayList<ProductGroupItem>("data")
    }
    /**
     * Null only when there are no arguments at all; a missing key with arguments present reads as
     * false.
     */
    private val showSelection by lazy {
        arguments?.getBoolean("show_selection")
    }

    init {
        groupsAdapter.setHasStableIds(true)
    }

    private val cartViewModel by viewModels<CartViewModel>()

    override val viewModel: CartViewModel
        get() = cartViewModel

    override fun onFirstViewCreated() {
        // A missing "sub_products" entry leaves the title empty.
        binding?.titleView?.text = languageWords.pages.orders["sub_products"]

        binding?.groupsRecycler?.apply {
            adapter = groupsAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    16f.dpToPx(),
                    16f.dpToPx(),
                    0f.dpToPx(),
                    0f.dpToPx()
                )
            )
            // tablets get one extra column
            layoutManager = StaggeredGridLayoutManager(
                if (context.isTablet()) 3 else 2, StaggeredGridLayoutManager.VERTICAL
            )
            // The grid does not resize itself when its items change.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // Applies 8dp on each side and 16dp on top, with no bottom padding.
            setPadding(8f.dpToPx(), 16f.dpToPx(), 8f.dpToPx(), 0)
        }

        // The empty fallback lets the adapter run without a "data" argument.
        groupsAdapter.setItems(
            items = groupItems ?: arrayListOf(), showSelection = showSelection, force = true
        )

        // A tap on an item opens its details and then closes the sheet; the position is ignored.
        groupsAdapter.listener = { item, _ ->
            openProductDetails(item)
            dismissSheet()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): BaseProductGroupBinding {
        return BaseProductGroupBinding.inflate(layoutInflater, viewGroup, false)
    }
}
