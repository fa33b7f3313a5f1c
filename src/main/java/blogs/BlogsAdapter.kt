/*
 * Binds paged articles to fixed-mode BlogArticleHolder cells and attaches a click per cell. Paging
 * compares items with DIFF: the id decides whether a row stays, and data-class equality decides
 * whether it is rebound.
 */
package blogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.databinding.CellBlogBinding
import app.home.cells.BlogArticleHolder
import app.home.cells.BlogCellMode
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag

/**
 * Paged list of blog articles in full-width cells. [isByTag] tells whether the list shows the
 * articles of one tag. A click on a cell reports the article and its id (empty when missing).
 */
class BlogsAdapter(val isByTag: Boolean) :
    PagingDataAdapter<BlogArticle, BlogArticleHolder>(DIFF) {

    /**
     * Null by default, in which case clicks do nothing; the host sets it.
     */
    var onItemClick: ((BlogArticle, String) -> Unit)? = null
    /** Click on a tag of an article: the tag, the article and the position. */
    var onActionClick: ((BlogTag, BlogArticle, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogArticleHolder =
        BlogArticleHolder(
            CellBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            BlogCellMode.FIXED
        )

    override fun onBindViewHolder(holder: BlogArticleHolder, position: Int) {
        // getItem returns null for a placeholder slot; such a cell is not rebound and keeps
        // whatever it showed before.
        val item = getItem(position) ?: return
        holder.bind(item)
        // The listener is replaced on every bind, so a recycled cell reports its current item
        // rather than the one it held before.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, item.id.orEmpty()) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BlogArticle>() {
            // Equal ids mean the same row, and two articles with null ids also count as the same.
            override fun areItemsTheSame(oldItem: BlogArticle, newItem: BlogArticle) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BlogArticle, newItem: BlogArticle) = oldItem == newItem
        }
    }
}
