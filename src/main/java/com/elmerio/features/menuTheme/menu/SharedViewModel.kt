package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.MutableLiveData
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.SharedMenuViewModel

class SharedViewModel : BaseViewModel() {
    val cartEvents = MutableLiveData<Any>()
    val stateEvents = MutableLiveData<Any>()
    /**
     * A plain list that is not observable; readers must be told of changes through cartEvents or
     * stateEvents.
     */
    val cartItems: ArrayList<ProductDetails> = arrayListOf()

    /** Publishes a loaded menu page on [cartEvents], which the menu screen observes. */
    fun setMenuData(data: SharedMenuViewModel) {
        cartEvents.value = data
    }
}
