/*
 * Shows comments through Paging, fed either from a pager or from submitComments, which wraps a
 * fixed list as a single page. Row settings (language words, direction, reporting) are plain
 * fields read at bind time, so they should be set before data is submitted, and rows already bound
 * are not redrawn when they change. running and items expose the refresh state and the current
 * snapshot.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellCommentItemBinding
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Paged list of comments: author (or the "visitor" word), date, text and the store's reply. When
 * reporting is enabled each row has a report button that gives the comment id to [onItemClick].
 */
class CommentsAdapter : PagingDataAdapter<Comment, CommentsAdapter.CommentViewHolder>(DIFF) {

    /**
     * Read only in onBindViewHolder, so changing these fields affects only rows bound afterwards.
     */
    var languageWords: LanguageWords? = null
    var isRtl: Boolean = false
    var isFeedbackReportingEnabled: Boolean = false
    var onItemClick: ((Long) -> Unit)? = null

    /** Whether the list is (re)loading, for a refresh spinner. */
    val running: Flow<Boolean> get() = loadStateFlow.map { it.refresh is LoadState.Loading }

    /** The comments shown now. */
    val items: List<Comment> get() = snapshot().items

    class CommentViewHolder(val binding: CellCommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(CellCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder not yet loaded, and such a row keeps whatever its
         * views showed before.
         */
        val comment = getItem(position) ?: return
        holder.binding.apply {
            root.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            // A comment with no customer shows the "visitor" word, and if the language words are
            // not set yet the name is empty.
            nameText.text = comment.customer?.name ?: languageWords?.blocks?.comments?.get("visitor")
            dateText.text = comment.commentDate
            contentText.text = comment.content
            replyContentText.isVisible = comment.reply != null
            replyContentText.text = comment.reply?.content
            btnReport.isVisible = isFeedbackReportingEnabled
            // A comment without an id gives no callback, even though the button is shown.
            btnReport.setOnClickListener { comment.id?.let { id -> onItemClick?.invoke(id) } }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Comment>() {
            // Rows are matched by id and redrawn when old and new items are not equal.
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
        }

        /** Sets the row settings of [adapter] and shows the fixed list [comments]. */
        @JvmStatic
        fun submitComments(
            adapter: CommentsAdapter,
            comments: List<Comment>,
            languageWords: LanguageWords,
            isRtl: Boolean?,
            isFeedbackReportingEnabled: Boolean
        ) {
            adapter.languageWords = languageWords
            adapter.isRtl = isRtl == true
            adapter.isFeedbackReportingEnabled = isFeedbackReportingEnabled
            // submitData suspends, so it is launched on a main-dispatcher coroutine and this call
            // returns before the list is shown.
            MainScope().launch { adapter.submitData(PagingData.from(comments)) }
        }
    }
}
