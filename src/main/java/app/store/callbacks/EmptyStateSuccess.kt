package app.store.callbacks

import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The loyalty program answer had no program: the loyalty sheets show their empty state.
 */
@Parcelize
data object EmptyStateSuccess : BaseResponse()
