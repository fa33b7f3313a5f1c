package com.elmerio.features.authentication.login

import com.elmerio.bases.BaseViewModel
import repository.AuthRepository

class LoginViewModel(val authRepository: AuthRepository) : BaseViewModel()
