/*
 * Offers two choices, edit and delete, with titles taken from languageWords. A tap passes the
 * choice's position to onOptionSelected, 0 for edit and 1 for delete. The sheet does not act on
 * the choice itself; what happens next is left to the caller.
 */
package com.elmerio.features.menuTheme.branches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EditOrRemoveBranchBinding
import javax.inject.Inject

@AndroidEntryPoint
class EditOrRemoverBranchBottomSheetFragment : Hilt_EditOrRemoverBranchBottomSheetFragment<EditOrRemoveBranchBinding, EmptyViewModel>() {

    override val viewModel: EmptyViewModel by viewModels<EmptyViewModel>()
    @Inject lateinit var languageWords: LanguageWords
    /**
     * Set by whoever shows the sheet. If it stays null, both rows ignore taps.
     */
    var onOptionSelected: ((position: Int) -> Unit)? =null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = EditOrRemoveBranchBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            editView.apply {
                title = languageWords.common.elements["edit"]
                setOnClickListener {
                    onOptionSelected?.invoke(0)
                }
            }
            removeView.apply {
                title = languageWords.common.elements["delete"]
                setOnClickListener {
                    onOptionSelected?.invoke(1)
                }
            }
        }
    }
}
