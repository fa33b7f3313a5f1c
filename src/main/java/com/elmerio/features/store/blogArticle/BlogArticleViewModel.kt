package com.elmerio.features.store.blogArticle

import com.elmerio.bases.BaseViewModel
import callbacks.BlogArticleFlowAction
import repository.DeepLinkRepository

/**
 * Result code 11 tags this flow's emissions for BlogArticleFlowAction.
 */
class BlogArticleViewModel (val storeRepository: DeepLinkRepository): BaseViewModel(){
    fun loadArticle(articleId: String) {
        launchFlow(
            storeRepository.getBlogArticleScreen(articleId), BlogArticleFlowAction(this, 11)
        )
    }

}
