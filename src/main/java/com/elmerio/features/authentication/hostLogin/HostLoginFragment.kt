package com.elmerio.features.authentication.hostLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.BackPressCallback
import com.badrsystems.lahmetak.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import app.databinding.HostLoginBinding
import javax.inject.Inject
import data.storage.IntroPrefs

class HostLoginFragment : Hilt_HostLoginFragment<HostLoginBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var introPrefs: IntroPrefs

    val isFirstVisit: Boolean by lazy {
        introPrefs.getIntroPrefs().isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener("action", this) { requestKey, result ->
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFirstVisit) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HostLoginBinding =
        HostLoginBinding.inflate(inflater, container, false)
}
