/*
 * Loads a page and its comments from the repository and posts the results as actions for the
 * fragment. Sending a comment reloads the comments once the send completes.
 */
package com.elmerio.features.store.pageInfo

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pageinfo.CommentsSuccess
import pageinfo.PageSuccess
import repository.DeepLinkRepository

@HiltViewModel
class PageViewViewModel @Inject constructor(val storeRepository: DeepLinkRepository) :
    BaseViewModel() {

    /**
     * A response with null data sends nothing, so the fragment keeps its current content.
     */
    fun fetchPage(pageId: String) = collectSuccess(
        flow = storeRepository.fetchPage(pageId),
        onSuccess = {
            it.data?.let { page -> sendAction(PageSuccess(page)) }
        }
    )

    /** Sends [comment] on the page [pageId], then loads its comments again. */
    fun sendComment(pageId: String, comment: String) =
        launchFlow(storeRepository.addPageComment(pageId, comment), { fetchPageContent(pageId) })

    /**
     * Null data becomes an empty list, so the comment list is cleared rather than left stale.
     */
    fun fetchPageContent(pageId: String) = collectSuccess(
        flow = storeRepository.fetchPageContent(pageId),
        onSuccess = {
            sendAction(CommentsSuccess(it.data ?: arrayListOf()))
        }
    )
}
