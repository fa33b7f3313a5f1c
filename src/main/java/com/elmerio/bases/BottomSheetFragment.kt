package com.elmerio.bases

import androidx.viewbinding.ViewBinding

/**
 * The sheet base under the name the branch (scope) picker uses; it is [BaseSheetViewFragment].
 */
abstract class BottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : BaseSheetViewFragment<VB, VM>()
