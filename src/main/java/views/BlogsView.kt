/*
 * Wraps a horizontal RecyclerView whose inline adapter reads the articles list directly. setData
 * replaces the list's contents and then notifies the adapter, so the list must change only through
 * setData for the shown rows to stay in step.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellBlogBinding
import app.home.cells.BlogArticleHolder
import app.home.cells.BlogCellMode
import com.elmerio.models.BlogArticle

/**
 * The blogs cell of PaymentMethodAdapter's type 0: a horizontal list of the blog articles given
 * to [setData].
 */
class BlogsView(context: Context) : FrameLayout(context) {

    /**
     * Owned by this view: setData copies the caller's items into it and never keeps the caller's
     * list.
     */
    private val articles = ArrayList<BlogArticle>()

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter reads articles at each count and bind, so it always reflects the list's
        // current contents.
        adapter = object : RecyclerView.Adapter<BlogArticleHolder>() {
            override fun getItemCount(): Int = articles.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogArticleHolder =
                BlogArticleHolder(
                    CellBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    BlogCellMode.FIXED
                )

            override fun onBindViewHolder(holder: BlogArticleHolder, position: Int) =
                holder.bind(articles[position])
        }
    }

    init {
        addView(list)
    }

    /** Shows the blog articles of [items]; other items are left out. */
    fun setData(items: ArrayList<Any?>) {
        articles.clear()
        // filterIsInstance drops nulls and other types, so [article, null, "x"] leaves one
        // article.
        articles.addAll(items.filterIsInstance<BlogArticle>())
        // The whole list may have changed, so the adapter is told everything changed rather than
        // which rows.
        list.adapter?.notifyDataSetChanged()
    }
}
