/*
 * Checks for ResponseModel first, so a categories answer is never cast as paging data. Every other
 * result is treated as PagingData and split by kind.
 */
package blogs

import androidx.paging.PagingData
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel

/**
 * Result handler of BlogsViewModel's getBlogsScreen flows: the blog's answer goes out as its
 * categories, and article pages as [BlogsAction] ([kind] 0, all articles) or as
 * [CategoryBlogsAction] (any other kind, a category's articles).
 */
class BlogsFlowAction(
    private val viewModel: BlogsViewModel,
    private val kind: Int,
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any) {
        when {
            // A blog answer without data sends no categories.
            result is ResponseModel<*> -> (result.data as CustomBlogsModel?)?.let {
                viewModel.sendAction(BlogsCategoriesAction(it))
            }
            // Only PagingData itself is checked at runtime; the element type is erased. A result
            // of any other class throws ClassCastException here.
            kind == 0 -> viewModel.sendAction(BlogsAction(result as PagingData<BlogArticle>))
            else -> viewModel.sendAction(CategoryBlogsAction(result as PagingData<BlogArticle>))
        }
    }
}
