/*
 * Gives the branches sheet a view model that holds the store repository and adds no behaviour of
 * its own.
 */
package com.elmerio.features.ralbeZaFragment.branches

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.DeepLinkRepository
import javax.inject.Inject

@HiltViewModel
class BranchesViewModel @Inject constructor(
  val storeRepository: DeepLinkRepository,
) : BaseViewModel()
