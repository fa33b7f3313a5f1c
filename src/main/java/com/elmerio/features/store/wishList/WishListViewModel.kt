package com.elmerio.features.store.wishList

import com.elmerio.bases.BaseViewModel
import javax.inject.Inject
import app.cart.CartRepository
import repository.ProductsRepository
import wishlist.WishListLoadedEvent

class WishListViewModel @Inject constructor(
    private val productsRepository: ProductsRepository,
    cartRepository: CartRepository
) :
    BaseViewModel() {

    /**
     * The loaded list reaches the fragment as a WishListLoadedEvent through handleAction, not
     * through observed state.
     */
    fun loadWishList(showLoading: Boolean) {
        launchRequest(
            productsRepository.getWishList(showLoading),
            { wishList ->
                sendAction(WishListLoadedEvent(wishList.data ?: arrayListOf()))
            }
        )
    }

    /**
     * Adds the product [productId] to the favourites, or removes it when [remove]; the wish list is
     * loaded again once the store answers.
     */
    fun setFavorite(productId: Long, remove: Boolean) {
        launchRequest(
            if (remove) productsRepository.removeFromFavorites(productId) else productsRepository.addToFavorites(productId),
            { loadWishList(showLoading = false) }
        )
    }

}
