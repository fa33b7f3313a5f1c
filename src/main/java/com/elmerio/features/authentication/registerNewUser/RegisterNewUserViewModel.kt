package com.elmerio.features.authentication.registerNewUser

import data.storage.UserSession
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AuthRepository
import javax.inject.Inject
import app.network.ButtonAction
import com.elmerio.models.AuthModel
import mh.CloseAction

/**
 * Registers the new customer and keeps the resulting login in the session.
 */
@HiltViewModel
class RegisterNewUserViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userShared: UserSession,
) : BaseViewModel() {

    /**
     * Registers the customer of [authModel] as [firstName] [lastName]; the button shows the
     * loading, and a success saves the login and closes the login sheet.
     */
    fun register(authModel: AuthModel, firstName: String, lastName: String) {
        launch(authRepository.register(authModel, firstName, lastName), { loading ->
            sendAction(ButtonAction(loading))
        }, { response ->
            response.data?.let { userShared.saveLoginModel(it) }
            sendAction(CloseAction)
        })
    }
}
