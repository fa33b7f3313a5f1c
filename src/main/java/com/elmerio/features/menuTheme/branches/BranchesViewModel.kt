/*
 * Loads the branch list and the user's saved addresses, and deletes addresses, for the branches
 * screen. Each call runs a repository flow through launchFlow and sends the fragment an event
 * holding the data, or an empty list when it is null.
 */
package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import app.events.OnGetBranchesSuccess
import app.events.OnGetMyAddressSuccess
import app.events.OnDeleteMyAddressSuccess
import javax.inject.Inject
import repository.CheckoutRepository
import repository.DeepLinkRepository

class BranchesViewModel @Inject constructor(
    private val branchesRepository: CheckoutRepository,
    val storeRepository: DeepLinkRepository,
) : BaseViewModel() {

    /**
     * Errors are swallowed, so a failed load leaves the list as it was.
     */
    fun loadProducts() = launchFlow(
        apply = branchesRepository.observeBranches(),
        onSuccess = { sendAction(OnGetBranchesSuccess(it.data ?: arrayListOf())) },
        onError = { },
    )

    fun refreshProducts() = launchFlow(
        apply = branchesRepository.fetchAddresses(),
        onSuccess = { sendAction(OnGetMyAddressSuccess(it.data ?: arrayListOf())) },
        onError = { },
    )

    /** Deletes the saved address [id]; the addresses left come back as OnDeleteMyAddressSuccess. */
    fun deleteAddress(id: String) = launchFlow(
        apply = branchesRepository.deleteAddress(id.toLong()),
        onSuccess = { sendAction(OnDeleteMyAddressSuccess(it.data ?: arrayListOf())) },
    )

}
