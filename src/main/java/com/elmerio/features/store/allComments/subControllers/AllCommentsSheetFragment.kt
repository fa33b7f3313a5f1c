/*
 * Bottom-sheet version of the comment list that adds the product's rating summary and, when
 * settings allow, a cell for sending a new comment. onFirstViewCreated starts loadComments, fills
 * the header from the optional ProductDetails argument, configures commentsAdapter and the list,
 * and decides whether the send cell appears. Loaded comments come back from AllCommentsViewModel
 * as SubmitAction or ReportAction, and handleAction submits them to the adapter. Sending feedback
 * or confirming a report in ReportCommentSheetFragment both call loadComments to reload the list.
 */
package com.elmerio.features.store.allComments.subControllers

import app.network.ButtonAction
import app.network.FragmentAction
import adapters.CommentsAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseSheetViewFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import comments.ReportAction
import comments.SubmitAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentAllCommentsBinding
import decorations.SpacingItemDecoration
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.UserSession
import utils.LayoutUtils

@AndroidEntryPoint
class AllCommentsSheetFragment :
    Hilt_AllCommentsSheetFragment<SheetFragmentAllCommentsBinding, AllCommentsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languageSharedPreference: LanguagePrefs

    @Inject
    lateinit var appSettings: AppSchemaStore

    @Inject
    lateinit var userSession: UserSession

    override val viewModel: AllCommentsViewModel by viewModels()

    // Comments belong either to a product (Long id) or to a page (String id)
    private val isProductComment: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // requireArguments throws if the sheet was opened without a bundle; targetId must be a
        // Long when this is true and a String otherwise.
        requireArguments().getBoolean("isProductComment")
    }
    private val targetId: Any? by lazy { requireArguments().get("targetId") }
    /**
     * Optional: with no productDetails entry this is null and the rating views keep their layout
     * state.
     */
    private val productDetails: ProductDetails? by lazy {
        androidx.core.os.BundleCompat.getParcelable(requireArguments(), "productDetails", ProductDetails::class.java)
    }

    private val commentsAdapter = CommentsAdapter()

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Each Boolean from the adapter's running flow is passed to handleAction as a
            // ButtonAction.
            commentsAdapter.let { observeFlow ->
                observeFlow.running.collect { isRefresh ->
                    handleAction(ButtonAction(isRefresh))
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        // The load starts first; the comments reach the list only through handleAction.
        loadComments()
        binding?.let {
            // Looks up the title in the comments word block; a missing key gives null and an empty
            // title, while a non-text value makes the cast throw.
            it.title.text = (languageWords.blocks.comments)["title"] as CharSequence?

            productDetails?.let { product ->
                it.ratingBar.visibility = if(product.hideRatingContainer()) View.GONE else View.VISIBLE
                // hideRatingContainer controls the rating bar, value and count together; a null
                // rating shows as 0.
                it.ratingBar.rating = product.rating?.rate ?: 0f
                it.ratingValue.visibility = if(product.hideRatingContainer()) View.GONE else View.VISIBLE
                // Locale.ENGLISH keeps a dot separator and Latin digits whatever the device
                // language, so a rate of 4.5 shows as 4.50.
                it.ratingValue.text = String.format(Locale.ENGLISH, "%.2f", product.rating?.rate ?: 0f)
                it.ratingCount.visibility = if(product.hideRatingContainer()) View.GONE else View.VISIBLE
                // With no count the fallback 0f is a Float, so the text reads (0.0).
                it.ratingCount.text = "(${product.rating?.count ?: 0f})"
            }

            // A missing language counts as left-to-right, and a missing app setting turns comment
            // reporting off.
            val isRtl = languageSharedPreference.getLanguage()?.rtl ?: false
            commentsAdapter.apply {
                this.languageWords = this@AllCommentsSheetFragment.languageWords
                isFeedbackReportingEnabled = appSettings.getAppSetting()?.isFeedbackReportingEnabled ?: false
                this.isRtl = isRtl
                // A tap opens the report sheet as a child fragment for that comment id; a
                // confirmed report reloads the list.
                this.onItemClick = { commentId: Long ->
                    ReportCommentSheetFragment().apply {
                        arguments = bundleOf("commentId" to commentId)
                        onReportConfirmed = { loadComments() }
                    }.show(childFragmentManager, null)
                }
            }
            it.commentsList.apply {
                adapter = commentsAdapter
                // The same 16dp, converted to pixels, is passed as all four spacing arguments.
                LayoutUtils.dpToPx(16f).let { padding ->
                    addItemDecoration(SpacingItemDecoration(padding, padding, padding, padding))
                }
                // Keeps up to 10 off-screen item views before recycling them.
                setItemViewCacheSize(10)
            }

            // The send cell is shown unless feedback is off, or guests may not
            // add feedback and the user is not logged in
            val setting = appSettings.getAppSetting()
            // A null isFeedbackEnabled counts as enabled. Example: isFeedbackEnabled null,
            // guest.canAddFeedback false and no login hides the cell, while the same settings with
            // a logged-in user show it.
            if (
                setting.isFeedbackEnabled != false &&
                !(setting.guest?.canAddFeedback == false && !it.sendCommentCell.userShared.isLoggedIn())
            ) {
                it.sendCommentCell.visibility = View.VISIBLE
                // After a comment is sent, the list is reloaded.
                it.sendCommentCell.argOnSendFeedbackClicked = {
                    loadComments()
                }
                // Tapping sign-in navigates to the login screen.
                it.sendCommentCell.argOnSignClick = {
                    findNavController().navigate(R.id.logInFragment)
                }

                // initView runs only when the cell is made visible, after both callbacks are
                // assigned.
                it.sendCommentCell.initView()
            }
        }
    }

    private fun loadComments() {
        if (isProductComment)
            // The cast throws if targetId does not have the type that isProductComment implies.
            viewModel.loadProductComments(targetId as Long)
        else
            viewModel.loadPageComments(targetId as String)
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is SubmitAction -> {
                lifecycleScope.launch {
                    // Page comments arrive as SubmitAction and product comments as ReportAction;
                    // both are submitted to the adapter in a lifecycle-bound coroutine.
                    commentsAdapter.submitData(action.data)
                }
            }

            is ReportAction -> {
                lifecycleScope.launch {
                    commentsAdapter.submitData(action.data)
                }
            }

            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = SheetFragmentAllCommentsBinding.inflate(inflater, container, false)
        // Set before the binding is returned so the layout's bindings can read the words;
        // languageWords is already injected by the time the view is created.
        binding.languageWords = languageWords
        return binding
    }
}
