/*
 * Loads comments for a page or a product and reports a single comment, turning each repository
 * result into an action for the screen that owns this instance. The list fragment, the list sheet
 * and the report sheet each get their own instance through viewModels().
 */
package com.elmerio.features.store.allComments

import com.elmerio.bases.BaseViewModel
import app.network.ButtonAction
import comments.ReportAction
import comments.ReportConfirmedAction
import comments.SubmitAction
import javax.inject.Inject
import repository.DeepLinkRepository
import repository.ProductsRepository

class AllCommentsViewModel
@Inject constructor(
    val storeRepository: DeepLinkRepository,
    val prodRepository: ProductsRepository,
) : BaseViewModel() {

    fun loadPageComments(pageId: String) {
        // Page results are wrapped in SubmitAction.
        collectSuccess(
            storeRepository.pageComments(pageId), onSuccess = { sendAction(SubmitAction(it)) }
        )
    }

    fun loadProductComments(id: Long) {
        // Product results are wrapped in ReportAction rather than SubmitAction; both fragments
        // handle the two alike.
        collectSuccess(
            prodRepository.fetchProductComments(id), onSuccess = { sendAction(ReportAction(it)) }
        )
    }

    /** Reports the comment [commentId] (POST feedback/{id}/report); the button shows loading meanwhile, then ReportConfirmedAction. */
    fun reportComment(commentId: Long) {
        // The loading state goes out through dispatchDelegate and the confirmation through
        // sendAction.
        launchFlow(this, storeRepository.reportComment(commentId),
            onLoading = { dispatchDelegate(ButtonAction(true)) },
            onSuccess = { sendAction(ReportConfirmedAction()) },
            onComplete = { dispatchDelegate(ButtonAction(false)) })
    }
}
