package com.elmerio.features.store.profile

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import profile.ProfileLoadHandler
import repository.AuthRepository
import data.storage.UserSession
import javax.inject.Inject

/**
 * Loads the profile for the profile screen; results arrive through ProfileLoadHandler.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userShared: UserSession
) : BaseViewModel() {

    /**
     * With no logged-in user nothing is fetched and no action is emitted, so the screen keeps its
     * empty fields.
     */
    fun loadUser(retry: Boolean) {
        when {
            userShared.isLoggedIn() -> launchFlow(authRepository.fetchUser(retry),
                ProfileLoadHandler(this))
            else -> Unit
        }
    }
}
