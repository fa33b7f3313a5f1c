/*
 * Loads one blog article by id: launchFlow runs the repository's article-screen flow and hands
 * each emission to a fresh CallbackAdapter bound to this view model.
 */
package com.elmerio.features.store.blogArticle

import com.elmerio.bases.BaseViewModel
import app.callbacks.CallbackAdapter
import repository.DeepLinkRepository

/**
 * Result code 11 tags this flow's emissions for CallbackAdapter.
 */
class BlogArticleViewModel (val storeRepository: DeepLinkRepository): BaseViewModel(){
    fun loadArticle(articleId: String) {
        launchFlow(
            storeRepository.getBlogArticleScreen(articleId), { CallbackAdapter(this, 11).invoke(it) }
        )
    }

}
