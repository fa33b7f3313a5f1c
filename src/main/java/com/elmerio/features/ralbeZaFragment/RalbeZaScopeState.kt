package com.elmerio.features.ralbeZaFragment

import com.elmerio.models.StoreScope

/**
 * What [RalbeZaViewModel.uiEvent] tells the store host about the store's scopes.
 */
sealed class RalbeZaScopeState {
    /** The store's scopes as loaded from the scopes route. */
    class AllScopes(val scopes: ArrayList<StoreScope>?) : RalbeZaScopeState()
}
