/*
 * Binds comment rows from a private copy of the list, using CommentsAdapter's holder and layout
 * binding. updateComments has to run before the rows are useful: it sets the words, the text
 * direction and the reporting flag that every bind reads, then redraws all rows. A report tap goes
 * to the externally set onCommentClick with the comment id and the row's position at the moment of
 * the tap.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentsAdapter
import app.databinding.CellCommentItemBinding
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords

/**
 * The comments of an info page: author (or the "visitor" word), date, text and the store's reply.
 * When reporting is enabled each row has a report button that gives the comment id and its
 * position to [onCommentClick].
 */
class PageContentAdapter : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    /**
     * This is the adapter's own copy, so later changes to the caller's list show only after the
     * next updateComments.
     */
    private val comments = ArrayList<Comment>()
    private var languageWords: LanguageWords? = null
    /**
     * One direction applies to all rows; a null isRtl from the caller counts as left-to-right.
     */
    private var isRtl = false
    private var isFeedbackReportingEnabled = false

    /**
     * When this is null, report taps do nothing.
     */
    var onCommentClick: ((Long, Int) -> Unit)? = null

    /** Shows [comments] with the row settings and redraws the list. */
    fun updateComments(comments: List<Comment>, languageWords: LanguageWords, isRtl: Boolean?, isFeedbackReportingEnabled: Boolean) {
        this.languageWords = languageWords
        this.isRtl = isRtl == true
        this.isFeedbackReportingEnabled = isFeedbackReportingEnabled
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsAdapter.CommentViewHolder =
        CommentsAdapter.CommentViewHolder(CellCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentsAdapter.CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.apply {
            // Set on every bind, because a recycled holder still carries the last row's direction.
            root.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            // A comment without a customer name falls back to the comments block's "visitor" word.
            // With no words loaded, the name text is null.
            nameText.text = comment.customer?.name ?: languageWords?.blocks?.comments?.get("visitor")
            dateText.text = comment.commentDate
            contentText.text = comment.content
            // Visibility is set on every bind, so a reply from a recycled row does not linger on a
            // comment without one.
            replyContentText.isVisible = comment.reply != null
            replyContentText.text = comment.reply?.content
            btnReport.isVisible = isFeedbackReportingEnabled
            // The position is read at tap time, so it follows later moves and can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed. A comment without an
            // id ignores taps.
            btnReport.setOnClickListener { comment.id?.let { id -> onCommentClick?.invoke(id, holder.bindingAdapterPosition) } }
        }
    }
}
