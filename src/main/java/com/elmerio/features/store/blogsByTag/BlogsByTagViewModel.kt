/*
 * Turns a tag id into a paged stream of blog articles and hands it to the fragment as a
 * PageAction.
 */
package com.elmerio.features.store.blogsByTag

import blogtags.PageAction
import com.elmerio.bases.BaseViewModel
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.BlogsByTagSource
import repository.DeepLinkRepository
import androidx.paging.Pager

@HiltViewModel
class BlogsByTagViewModel @Inject constructor(
    private val storeRepository: DeepLinkRepository
) : BaseViewModel() {

    fun loadBlogsByTag(tagId : String) {
        collectSuccess(
            flow = Pager(PagingConfig(DeepLinkRepository.PER_PAGE)) {
                BlogsByTagSource(repository = storeRepository, tagId = tagId)
            }.flow,
            onSuccess = { result -> sendAction(PageAction(result)) },
        )
    }
}
