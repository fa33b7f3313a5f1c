package com.elmerio.features.authentication.login

import com.elmerio.bases.BaseViewModel
import repositories.AuthRepository

class LoginViewModel(val authRepository: AuthRepository) : BaseViewModel()
