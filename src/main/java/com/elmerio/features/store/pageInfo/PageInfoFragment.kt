/*
 * Shows one page: its content in a web view and its comments in a list. `setupViews` wires the
 * feedback block, the list and pull-to-refresh, then asks the view model for the page and its
 * comments. Both results come back as actions in `handleAction`. `PageSuccess` sets the title and
 * the web content, and `CommentsSuccess` fills the adapter. `refresh` repeats both fetches; it
 * runs on pull-to-refresh and again when a login result arrives.
 */
package com.elmerio.features.store.pageInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.network.FragmentAction
import app.network.TitleAction
import app.setup.analytics.Analytics
import com.elmerio.features.mainActivity.actions.WishListIds
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PageInfoBinding
import decorations.SpacingItemDecoration
import extensions.dpToPx
import extensions.setWebView
import javax.inject.Inject
import pageinfo.CommentsSuccess
import pageinfo.PageSuccess
import data.storage.LanguagePrefs
import data.storage.UserSession
import ui.PageContentAdapter

@AndroidEntryPoint
class PageInfoFragment :
    Hilt_PageInfoFragment<PageInfoBinding, PageViewViewModel>() {

    @Inject
    lateinit var languageWords : LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var languageHelper: UserSession

    @Inject
    lateinit var languageShared: LanguagePrefs

    /**
     * Read once on first use from the "page_id" argument; a missing argument gives an empty id,
     * which is then passed to every fetch and comment call.
     */
    private val pageId: String by lazy { arguments?.getString("page_id").orEmpty() }
    private val contentAdapter = PageContentAdapter()

   //************************************************************
   // override region
   //************************************************************


    override val viewModel: PageViewViewModel by viewModels()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PageInfoBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.apply {
            xBlock.apply {
                // A signed-in user's comment is sent on this page; a guest is asked to sign in.
                argOnSendFeedbackClicked = { comment -> viewModel.sendComment(pageId, comment) }

                argOnSignClick = { sendMainAction(WishListIds) }

                // A null isFeedbackEnabled setting counts as enabled; only an explicit
                // false hides the block.
                visibility = appSetting.isFeedbackEnabled.let { if (it == false) View.GONE else View.VISIBLE }
                initView()
            }

            // The 10 dp gap is converted to pixels once and applied between all items of the
            // content list.
            val spacingDecoration = SpacingItemDecoration(spacing = dpToPx(10F))
            xRecycler.apply {
                addItemDecoration(spacingDecoration)
                adapter = contentAdapter
            }

            xSubmitFeedback.setOnClickListener {

            }

           // A pull reissues both fetches, so the web content and the comments reload together.
           xRefresh.setOnRefreshListener { refresh() }

            viewModel.fetchPage(pageId)
            viewModel.fetchPageContent(pageId)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        contentAdapter.onCommentClick = { pageId, rating ->

        }
    }

    override fun handleAction(action: FragmentAction) {
        super.handleAction(action)
        // A single action arrives per result, so the page and the comments update independently
        // and in whichever order their fetches finish.
        when (action) {
            is CommentsSuccess -> {

                // The list is rebuilt with the current language words and direction. A null
                // reporting setting counts as disabled, the opposite of the null handling for
                // `isFeedbackEnabled`.
                contentAdapter.updateComments(action.comments,
                    languageWords,
                    languageShared.getLanguage().rtl,
                    appSetting.isFeedbackReportingEnabled ?: false
                )

            }

            is PageSuccess -> {
                // A page with a null name sets an empty title; null content loads an empty page in
                // the web view.
                sendAction(TitleAction(action.page.name.orEmpty()), false)

                binding?.xWebView?.apply {
                    setWebView(
                        action.page.content.orEmpty(),
                        languageShared.getLanguage().rtl
                    )
                }
            }


        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    private fun refresh() {
        viewModel.fetchPage(pageId)
        viewModel.fetchPageContent(pageId)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as a new view.
        Analytics.logScreenView("PageInfoFragment", "الصفحات التعريفية")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // a login completed elsewhere reloads this page while the fragment is active.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            refresh()
        }


    }
}
