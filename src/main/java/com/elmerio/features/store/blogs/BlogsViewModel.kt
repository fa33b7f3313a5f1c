/*
 * Supplies blog lists through the repository's blogs-screen flow. It loads the unfiltered list on
 * creation and on request, and one category's list by id. Each flow goes to collectSuccess inside
 * a BlogsFlowAction marked 0 or 1.
 */
package com.elmerio.features.store.blogs

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import blogs.BlogsFlowAction
import repository.DeepLinkRepository
import kotlinx.coroutines.launch

class BlogsViewModel (val storeRepository: DeepLinkRepository): BaseViewModel() {

    init {
        BaseModel.Pagination()
        viewModelScope.launch {
            loadBlogs()
        }
    }

    fun loadBlogsByCategory(categoryId: String) {
        collectSuccess(
            storeRepository.getBlogsScreen(categoryId), BlogsFlowAction(this, 1)
        )
    }
    fun loadBlogs() {
        collectSuccess(
            storeRepository.getBlogsScreen(), BlogsFlowAction(this, 0)
        )
    }
}
