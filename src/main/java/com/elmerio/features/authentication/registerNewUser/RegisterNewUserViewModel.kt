package com.elmerio.features.authentication.registerNewUser

import data.storage.UserSession
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AuthRepository
import javax.inject.Inject

/**
 * Only holds the injected repository and session; it defines no actions of its own.
 */
@HiltViewModel
class RegisterNewUserViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userShared: UserSession,
) : BaseViewModel()
