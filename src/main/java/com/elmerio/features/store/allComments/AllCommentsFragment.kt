/*
 * Shows the full comment list for one product or page and lets the user report a comment.
 * onFirstViewCreated starts loadComments, which asks AllCommentsViewModel for product or page
 * comments, then sets up commentsAdapter and the list. The action carrying the result is received
 * in handleAction, which submits its data to the adapter. The adapter's running flow, collected in
 * observeViewModel, drives the swipe-refresh spinner, and a confirmed report in
 * ReportCommentSheetFragment calls loadComments again.
 */
package com.elmerio.features.store.allComments

import app.network.ButtonAction
import app.network.FragmentAction
import adapters.CommentsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.LanguageWords
import comments.ReportAction
import comments.SubmitAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentAllCommentsBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.storage.AppSchemaStore
import data.storage.LanguagePrefs
import data.storage.UserSession
import utils.LayoutUtils

@AndroidEntryPoint
class AllCommentsFragment :
    Hilt_AllCommentsFragment<FragmentAllCommentsBinding, AllCommentsViewModel>() {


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
        // Read on first use; requireArguments throws IllegalStateException if the fragment was
        // created without a bundle, so build it with createArguments.
        requireArguments().getBoolean("isProductComment")
    }
    /**
     * Kept as Any? because its type depends on isProductComment; loadComments casts it.
     */
    private val targetId: Any? by lazy { requireArguments().get("targetId") }
    private val commentsAdapter = CommentsAdapter()

    override fun onFirstViewCreated() {
        // The request starts before the adapter is attached; the comments reach the list only
        // through handleAction.
        loadComments()
        binding?.let {
            // A missing language counts as left-to-right.
            val isRtl = languageSharedPreference.getLanguage()?.rtl ?: false
            commentsAdapter.apply {
                this.languageWords = this@AllCommentsFragment.languageWords
                // A missing app setting turns comment reporting off.
                isFeedbackReportingEnabled = appSettings.getAppSetting()?.isFeedbackReportingEnabled ?: false
                this.isRtl = isRtl
                // Each tap opens the report sheet as a child fragment for that comment id; once
                // the report is confirmed, the list is reloaded.
                this.onItemClick = { commentId: Long ->
                    ReportCommentSheetFragment().apply {
                        arguments = bundleOf("commentId" to commentId)
                        onReportConfirmed = { loadComments() }
                    }.show(childFragmentManager, null)
                }
            }
            it.commentsList.apply {
                adapter = commentsAdapter
                // The same 16dp, converted to pixels, is passed as each of the four spacing
                // arguments.
                LayoutUtils.dpToPx(16f).let { padding -> addItemDecoration(SpacingItemDecoration(padding, padding, padding, padding)) }
                // Keeps up to 10 off-screen item views ready before they are recycled.
                setItemViewCacheSize(10)
            }
            // Pull-to-refresh repeats the same load; the spinner is switched off again through the
            // adapter's running flow.
            it.refreshLayout.setOnRefreshListener { loadComments() }

        }
    }

    private fun loadComments() {
        if (isProductComment)
            // The cast throws if targetId is not a Long or is null, so the arguments must match
            // isProductComment.
            viewModel.loadProductComments(targetId as Long)
        else
            viewModel.loadPageComments(targetId as String)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            commentsAdapter.run {
                // Each Boolean from the adapter's running flow becomes a ButtonAction, which shows
                // or hides the refresh spinner.
                running.collect { isRefresh ->
                    handleAction(ButtonAction(isRefresh))
                }
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> binding?.refreshLayout?.isRefreshing = action.isLoading

            is SubmitAction -> {
                lifecycleScope.launch {
                    // Page comments arrive as SubmitAction; submitting runs in a coroutine tied to
                    // the fragment's lifecycle.
                    commentsAdapter.submitData(action.data)
                }
            }

            is ReportAction -> {
                lifecycleScope.launch {
                    // Product comments arrive as ReportAction and go to the adapter the same way
                    // as page comments.
                    commentsAdapter.submitData(action.data)
                }
            }

            else -> {}
        }
    }

    /**
     * Inflated without attaching to container, as a fragment's view must be.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentAllCommentsBinding.inflate(inflater, container, false)

    companion object {
        /** The arguments of this screen: the comments of product (or page) [targetId], titled [title]. */
        fun createArguments(targetId: Any, title: String?, isProductComment: Boolean) =
            bundleOf("targetId" to targetId, "arg_title" to title, "isProductComment" to isProductComment)
    }
}
