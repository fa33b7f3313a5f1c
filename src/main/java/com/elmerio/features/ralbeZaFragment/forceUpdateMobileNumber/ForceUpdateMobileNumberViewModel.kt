package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import repository.AuthRepository

/**
 * Holds only the injected auth repository, and the sheet drives everything through actions it
 * handles.
 */
@HiltViewModel
class ForceUpdateMobileNumberViewModel  @Inject constructor(
    val authRepository: AuthRepository
): BaseViewModel() {
}
