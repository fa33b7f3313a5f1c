package com.elmerio.bases

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the screens that hold no state of their own; it only gives the base classes the
 * event channels of [BaseViewModel] to observe.
 */
@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()
