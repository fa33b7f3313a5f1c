/*
 * Drives one product-details row that shows an HTML description in a WebView and a list of
 * comments with a send-comment cell. Construction reads localized words and app settings, sets the
 * label texts and prepares the WebView. The owner then assigns the nullable callbacks and calls
 * `bindComments` and `bindDescription` with a ProductDetails. Numbered CommentsAction,
 * CommentsPairAction and CommentsTripleAction objects route clicks and option events back to those
 * callbacks or to the options view.
 */
package app.productdetails

import language.LanguageUtils
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.UserSession
import com.badrsystems.lahmetak.R
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.widgets.ElmerioTextView
import app.di.AppStyles
import app.di.AppUtils
import app.di.LayoutSize as ViewSize
import utils.LayoutUtils
import app.databinding.ProductDetailsCommentsItemBinding
import decorations.SpacingItemDecoration
import ok.OptionsAdapter
import ok.VariantsAdapter
import adapters.PaymentMethodAdapter as MediaAdapter
import adapters.CommentsAdapter

class CommentsViewHolder(val binding: ProductDetailsCommentsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Dependencies
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val appSetting = AppSchemaStore(binding.root.context).getAppSetting()
    val subscription = LanguagePrefs(binding.root.context).getLanguage()
    val userSession = UserSession(binding.root.context)
    val gallery = OptionsAdapter(0)
    val variantsAdapter = VariantsAdapter()
    val mediaAdapter = MediaAdapter(7)
    val commentsAdapter = CommentsAdapter()

    // Callbacks
    var onOptionsClick: (() -> Unit)? = null
    var onReviewClick: (() -> Unit)? = null
    var onTagClick: ((Any?) -> Unit)? = null
    var onCommentAction: ((Any?) -> Unit)? = null
    var onShowMoreClick: (() -> Unit)? = null
    /**
     * `bindComments` copies this into the comments adapter when it runs, so it must be set before
     * that call, and a later change reaches the adapter only on the next bind.
     */
    var onCommentClick: ((Any?) -> Unit)? = null
    var onSendFeedback: ((Any?) -> Unit)? = null
    var  onSignClick: (() -> Unit)? = null
    var onPriceCalculated: ((String, String) -> Unit)? = null
    var onToggle: ((Any?) -> Unit)? = null
    var onRatingChanged: ((Any?, Any?) -> Unit)? = null
    var onPhotoChanged: ((Any?, Any?) -> Unit)? = null
    var onAddressSelected: ((Any?) -> Unit)? = null
    var onColorSelected: ((Any?) -> Unit)? = null
    var onCommentsLoaded: ((Any?) -> Unit)? = null

    /**
     * Kotlin runs initializers in declaration order, so this block sees the fields above but runs
     * before the option actions declared below are assigned.
     */
    init {

        // Labels
        val footerWords = languageWords.blocks.footer
        binding.tvShowMore.setText("${footerWords["more_from"]} ${LanguageUtils.getWord(languageWords, "details")}")
        val headerWords = languageWords.pages.cart
        binding.tvItemOptions.setText(headerWords["item_options"])

        // Edit
        val editWords = languageWords.pages.products
        binding.tvQuickEdit.setText(editWords["quick_edit"])

        // Web view
        WebView.setWebContentsDebuggingEnabled(false)
        // The static debugging call just above applies to every WebView in the app process, not
        // only this one.
        binding.webView.setScrollContainer(false)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // This holder passes 1 to its client and layout listener, where ProductDetailsViewHolder
        // passes 0.
        binding.webView.webViewClient = ProductWebViewClient(1)
        binding.webView.addOnLayoutChangeListener(WebViewLayoutListener(binding.webView, this, binding, 1))

    }

    // Option callbacks
    val cacheSelectedOptionsAction = CommentsAction(this, 0)
    /**
     * Each action pairs this holder with a fixed code, and the same code means different things
     * per class: code 1 clears option images in CommentsAction but updates upload progress in
     * CommentsPairAction.
     */
    val imageOptionAction = CommentsPairAction(this, 0)
    val locationOptionAction = CommentsTripleAction(this, 0)
    val countOptionAction = CommentsPairAction(this, 1)
    val fileOptionAction = CommentsTripleAction(this, 1)
    val colorOptionAction = CommentsPairAction(this, 2)
    val optionChangedAction = CommentsAction(this, 1)

    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * `generateViewId` gives each tag a distinct id, so several tags can share one parent. The
     * text is single-line, ellipsized at the end, with 8dp padding on every side.
     */
    fun createTagView(context: Context, tagName: String): ElmerioTextView {

        return ElmerioTextView(context, null).apply {
            id = View.generateViewId()
            text = tagName
            gravity = Gravity.CENTER
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(LayoutUtils.getColor(R.color.gray_A1, this))
            val padding = LayoutUtils.dpToPx(8f)
            setPadding(padding, padding, padding, padding)
            LayoutUtils.setFontStyle(this, 1)
            layoutParams = LayoutUtils.createLayoutParams(ViewSize.FILL, ViewSize.FILL)
        }
    }

    /** This function responsible for displaying the product all comments*/
    fun bindComments(item: ProductDetails) {

        // For the DigitalCards style, this method leaves every view untouched.
        if ( AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards ) return
        // Hide Reviews if the list is present but empty
        (item.comments?.isEmpty() == true).apply {
            // A null list yields false here, so the list stays visible with no items.
            binding.rvComments.setVisibility(if (this) View.GONE else View.VISIBLE)
        }

        // Add item Decoration to reviews list
        if (binding.rvComments.itemDecorationCount == 0) {
            val margin = LayoutUtils.dpToPx(8f)
            binding.rvComments.addItemDecoration(SpacingItemDecoration(right = margin, bottom = margin))
            binding.rvComments.setAdapter(commentsAdapter)
        }
        // Show all Comments
        binding.tvDisplayAll.apply {
            (item.comments ?: arrayListOf()).size.apply {
                // A null list counts as zero, so 2 comments hide this label and 3 comments show
                // it.
                setVisibility(if (this  < 3) View.GONE else View.VISIBLE)
            }
            val homeWords = languageWords.blocks.home
            setText(homeWords["display_all"])
            // Code 2 reads `onShowMoreClick` at click time, so that callback may be assigned after
            // binding.
            AppUtils.setOnClick(this, CommentsAction(this@CommentsViewHolder, 2))
        }

        // Comments Submit
        commentsAdapter.apply {
            onItemClick = onCommentClick
            // Submission and send-cell setup run only while the adapter has no items. A product
            // with no comments leaves the adapter empty, so the next bind submits again.
            if (items.isEmpty()) {
                CommentsAdapter.submitComments(
                    this,
                    item.comments ?: arrayListOf(),
                    this@CommentsViewHolder.languageWords,
                    subscription.rtl,
                    appSetting.isFeedbackReportingEnabled ?: false
                )
                binding.sendCommentCell.apply {
                    // Guests who may not add feedback only see the cell once signed in
                    val canComment = appSetting.isFeedbackEnabled != false &&
                        !(appSetting.guest?.canAddFeedback == false && !userSession.isLoggedIn())
                    // A null `isFeedbackEnabled` counts as enabled. If `guest.canAddFeedback` is
                    // false and nobody is logged in, `canComment` is false and the cell keeps
                    // whatever visibility it already had.
                    if (canComment) {
                        setVisibility(View.VISIBLE)
                        argOnSendFeedbackClicked = onSendFeedback
                        argOnSignClick = onSignClick
                        initView()
                    }
                }
            }
        }

    }

    /** This function responsible for displaying the product description*/
    fun bindDescription(item: ProductDetails) {

        if ( AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards ) return

        // A null description returns before touching the container, so the container keeps its
        // earlier visibility.
        val description = item.description ?: return
        // A 14-character description hides the container, while a 15-character one is loaded as
        // HTML with the app's web style.
        if (description.length > 14) {
            binding.webViewContainer.setVisibility(View.VISIBLE)
            LayoutUtils.loadHtml(binding.webView, description, AppUtils.getWebViewStyle())
            // Code 4 makes this label call `onToggle` with false, reading the callback at click
            // time.
            AppUtils.setOnClick(binding.tvShowMore, CommentsAction(this, 4))

        } else binding.webViewContainer.setVisibility(View.GONE)

    }
}
