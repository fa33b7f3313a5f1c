package com.elmerio.features.menuTheme.addNewAddress

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.CheckoutRepository

/***
 * This ViewModel responsible for add new address screen
 */
@HiltViewModel
class AddNewAddressViewModel @Inject constructor(
    val branchesRepository: CheckoutRepository
) : BaseViewModel()
