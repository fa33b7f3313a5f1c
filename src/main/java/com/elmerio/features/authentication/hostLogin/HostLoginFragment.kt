package com.elmerio.features.authentication.hostLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.network.FragmentAction
import callbacks.BackPressCallback
import com.badrsystems.lahmetak.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import app.databinding.HostLoginBinding
import javax.inject.Inject
import data.storage.IntroPrefs
import jh.FragmentEvents
import loginActions.AuthByCredentialsClick
import loginActions.ProviderLoginClick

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
            (result["action"] as? FragmentAction)?.let { handleAction(it) }
        }
    }

    /** Opened from inside a screen (not as the splash's forced sign-in): sign-in goes back to it. */
    val shouldNavigateBack: Boolean
        get() = arguments?.getBoolean("is_cancelable", true) ?: true

    /** Tells the screens waiting for a sign-in that it succeeded. */
    fun notifyResult() {
        requireActivity().supportFragmentManager.setFragmentResult("user_login_successful", Bundle())
    }

    /**
     * A login step's event: CLOSE (signed in) goes back with the result to the screen that opened
     * the sheet, or on from the forced sign-in to the intro or the store; a provider's button opens
     * its sign-in page, the credentials button the store's web page.
     */
    override fun handleAction(action: FragmentAction) {
        val loginNavController = (childFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment).navController
        when (action) {
            FragmentEvents.CLOSE -> if (shouldNavigateBack) {
                notifyResult()
                findNavController().popBackStack()
            } else {
                // The intro comes first while it has images and has not been seen.
                val destination = if (!appData.introImages.isNullOrEmpty() && !introPrefs.isIntroImagesOpen()) {
                    R.id.action_hostLoginSheetFragment_to_introFragment
                } else if (appData.themeType == AppData.ThemeType.Menu) {
                    R.id.action_hostLoginSheetFragment_to_hostRestaurantFragment
                } else {
                    R.id.action_hostLoginSheetFragment_to_ralbeZaFragment
                }
                findNavController().navigate(destination)
            }

            is ProviderLoginClick -> loginNavController.navigate(R.id.loginBySocialFragment, bundleOf("arg_data" to action.provider))

            is AuthByCredentialsClick -> loginNavController.navigate(R.id.registrationWebViewFragment)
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
