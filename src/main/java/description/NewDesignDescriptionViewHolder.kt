/*
 * View holder for the new-design description section, which switches one area between a details
 * pane and a comments pane. Store settings, session, language and word table are read once, when
 * the holder is created. The owning adapter assigns the nullable callbacks and then calls
 * showDetails or showComments. Each of these makes its own pane visible and hides the other, so
 * calling one after the other switches tabs. showComments also rewires the comments adapter and
 * the send-comment view from the current callback values, so callbacks must be set before it runs.
 */
package description

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentsAdapter
import app.databinding.SectionProductDescriptionNewDesignBinding
import app.di.AppUtils
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption.OptionValue
import com.elmerio.views.widgets.ElmerioTextView
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.UserSession
import kotlin.jvm.internal.Lambda
import ok.InstallmentsAdapter
import u0.IndexedCallback
import utils.LayoutUtils

/**
 * Description section of the new product-details design: the product details and its comments,
 * shown in two tabs when both have content. ProductDetailsAdapter sets the callbacks and fills the
 * binding.
 */
class NewDesignDescriptionViewHolder(val binding: SectionProductDescriptionNewDesignBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * Read once at creation; showComments uses it to decide whether comments offer feedback
     * reporting.
     */
    val appSetting = AppSchemaStore(binding.root.context).getAppSetting()
    val session = UserSession(binding.root.context)
    /**
     * Its rtl flag sets the comment direction in showComments.
     */
    val language = LanguagePrefs(binding.root.context).getLanguage()
    val selectedOptionsAdapter = SelectedOptionsAdapter()
    val installmentsAdapter = InstallmentsAdapter()
    val tagsAdapter = TagsAdapter()
    val commentsAdapter = CommentsAdapter()

    var onDescriptionClick: (() -> Unit)? = null
    var onTableSizeClick: (() -> Unit)? = null
    var onProductSelected: ((Any?) -> Unit)? = null
    var onUploadImageClick: ((Long) -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onCommentAction: ((Any?) -> Unit)? = null
    var onSendFeedbackClick: ((Any?) -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onOptionChanged: ((Any?) -> Unit)? = null
    var onSetLocationClick: ((Long, Boolean) -> Unit)? = null
    var onUploadFileClick: ((Long, ArrayList<OptionValue>) -> Unit)? = null
    var onDescriptionItemClick: ((Any?) -> Unit)? = null
    var onSelectColorClick: ((Long) -> Unit)? = null
    var onDescriptionSectionAction: ((Any?) -> Unit)? = null
    /** Told of a tap on "select branch", with the product's availability list. */
    var onAvailabilityClick: ((ArrayList<*>) -> Unit)? = null
    var sizeTableRef: IndexedCallback? = null

    /** Kept for the adapter, which reads them on each bind. */
    var descriptionRef: Lambda<*>? = null
    var optionsRef: Lambda<*>? = null
    var installmentsRef: Lambda<*>? = null
    var tagsRef: Lambda<*>? = null
    var commentsRef: Lambda<*>? = null
    var offersRef: Lambda<*>? = null
    var quickOrderRef: Lambda<*>? = null

    /** A tab's label. */
    fun createTabView(context: Context, title: String?): View =
        ElmerioTextView(context, null).apply { text = title }

    /** Shows the details part: the description, when longer than 14 characters. */
    fun showDetails(product: ProductDetails) {
        binding.containerDetails.visibility = View.VISIBLE
        binding.commentsContainer.visibility = View.GONE
        val description = product.description
        // A null or short description hides the web view: a 14-character text stays hidden, while
        // a 15-character one is shown.
        if (description != null && description.length > 14) {
            binding.webViewContainer.visibility = View.VISIBLE
            LayoutUtils.loadHtml(binding.webView, description, AppUtils.webViewStyle())
            // The show-more tap reads onDescriptionClick only when it happens, so a callback set
            // after this call still applies.
            AppUtils.setClickAction(binding.tvShowMore) { onDescriptionClick?.invoke() }
        } else {
            binding.webViewContainer.visibility = View.GONE
        }
    }

    /** Shows the comments part: the comments, the send-comment row and the show-all link. */
    fun showComments(product: ProductDetails) {
        binding.containerDetails.visibility = View.GONE
        binding.commentsContainer.visibility = View.VISIBLE
        // A null comment list shows as an empty one.
        val comments = product.comments ?: ArrayList()
        // Copied at this call, so a later change to onCommentAction takes effect only after
        // another showComments.
        commentsAdapter.onItemClick = onCommentAction
        binding.rvComments.adapter = commentsAdapter
        // Feedback reporting is off when the app setting leaves it unset.
        CommentsAdapter.submitComments(
            commentsAdapter,
            comments,
            languageWords,
            language.rtl,
            appSetting.isFeedbackReportingEnabled ?: false
        )
        // The show-all link appears only from 3 comments up: 2 comments hide it, and 3 show it.
        binding.tvShowAll.visibility = if (comments.size < 3) View.GONE else View.VISIBLE
        AppUtils.setClickAction(binding.tvShowAll) { onShowAllCommentsClick?.invoke() }
        // The hooks are handed over before initView runs, and like onCommentAction they are copied
        // at this call.
        binding.sendCommentView.argOnSendFeedbackClicked = onSendFeedbackClick
        binding.sendCommentView.argOnSignClick = onSignClick
        binding.sendCommentView.initView()
    }
}
