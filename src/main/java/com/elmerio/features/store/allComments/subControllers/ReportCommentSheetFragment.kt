package com.elmerio.features.store.allComments.subControllers

import app.network.ButtonAction
import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseSheetViewFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import comments.ReportConfirmedAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentReportCommentBinding
import extensions.setDebouncedClick
import javax.inject.Inject

@AndroidEntryPoint
class ReportCommentSheetFragment :
    Hilt_ReportCommentSheetFragment<SheetFragmentReportCommentBinding, AllCommentsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * The host sets this after creating the sheet. It is not saved, so after the sheet is
     * recreated it is null and confirming does nothing.
     */
    var onReportConfirmed: ((Long) -> Unit)? = null

    private val targetId: Long by lazy {
        // Without arguments the id is 0; getLong also returns 0 when the key is absent.
        arguments?.getLong("commentId") ?: 0L
    }

    override val viewModel: AllCommentsViewModel by viewModels()

    override fun onFirstViewCreated() {
        binding?.let {
            // Bind confirm click
            it.confirmButton.setOnClickListener {
                // Confirming reports the comment; once the store has it, ReportConfirmedAction tells the host and closes the sheet.
                viewModel.reportComment(targetId)
            }

            it.btnCancel.setDebouncedClick {
                dismiss()
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> binding?.let { it.confirmButton?.setLoading(action.isLoading, true) }
            is ReportConfirmedAction -> {
                // Route up to the host fragment
                onReportConfirmed?.invoke(targetId)
                // The sheet closes right after the host is notified; the confirm button showed
                // loading while the report was sent.
                dismiss()
            }
            else -> {
                // no-op
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentReportCommentBinding {
        val binding = SheetFragmentReportCommentBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }

}
