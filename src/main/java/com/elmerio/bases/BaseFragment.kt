package com.elmerio.bases

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import app.ads.ShowAdAction
import app.di.AppStyles
import app.di.AppUtils
import app.lifecycle.LambdaObserver
import app.navigation.ProductDetailsUtils
import app.network.AlertError
import app.network.FragmentCallback
import app.network.FragmentEvent
import app.network.LoadingState
import app.network.SetTitle
import app.storage.PreferenceStore
import blogarticle.ArticleArgsBuilder
import com.badrsystems.lahmetak.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import data.storage.UserSession
import java.util.Locale
import kotlin.Pair
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * Base screen fragment with the same binding reuse and first-view hook as the bottom sheet base.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    var binding: VB? = null
    private var viewCreatedOnce = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract val viewModel: VM

    /** Pages the host can open from a navigation result. */
    object FragmentID {
        const val CUSTOM_PAGE = 1
        const val BLOG_ARTICLE = 2
    }

    companion object {

        /** Result key under which a screen asks its host to navigate to a link or a page. */
        const val VK_NAVIGATE = "navigate"
        /** Keys of the navigation bundle: the link, the page (or item) id and a tag link. */
        const val EK_LINK = "link"
        const val EK_ID = "id"
        const val EK_TAG = "tag"

        @JvmStatic
        fun openProductDetails(
            fragment: BaseFragment<*,*>,
            product: Product,
            resultKey: Int? = null
        ) {
            fragment.openProductDetailsSheet(product, resultKey, false)
        }

        @JvmStatic
        fun navigateTo(fragment: BaseFragment<*,*>, destination: Int, bundle: Bundle? = null, resultKey: Int? = null) {
            fragment.navigate(destination, bundle, resultKey)
        }
    }

    fun changeLocale(locale: Locale) {
        (activity as? MainActivity)?.apply {
            localeDelegate.setLanguage(this, locale)
            // The activity is recreated so that the new locale applies to all resources.
            recreate()
        }
    }

    // Shows the stored ads targeting this page or all pages, unless closed on this page
    fun showAdsForPage(pageName: String){
        // Stored ads are read from "app_ads" and each matching ad is sent up as a ShowAdAction. An
        // ad matches when its pages include "all" or this page, and it is skipped if it was closed
        // on this page.
        context?.let{
            (PreferenceStore(it,6)
                .getList(AdModel::class.java, "app_ads") as ArrayList<AdModel>).forEach{ad->
                    if(ad.pages?.contains("all") == true || ad.pages?.contains(pageName) == true){
                        if(!ad.closeIn.contains(pageName)){
                            // This mutates the stored model object so the receiver knows which
                            // page the ad is shown on.
                            ad.currentPage = pageName
                            sendAction(ShowAdAction(ad), false)
                        }
                    }
                }
        }
    }

    open fun handleAction(action: FragmentEvent){}
    fun sendChildAction(action: FragmentEvent){
        // The key "child_cation" must match exactly on the child side.
        childFragmentManager.setFragmentResult("child_cation", bundleOf(
            Pair("child_cation", action)))
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null){
            binding = createBinding(inflater, container)
        }
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The title comes from "arg_title", either as a string resource id or as a string. For
        // example, id 0 with no string gives "".
        val titleRes = arguments?.getInt("arg_title") ?: 0
        var title = arguments?.getString("arg_title", "")
        title = if (titleRes > 0) getString(titleRes) else if (title?.isEmpty() != false) "" else title
        // title is never null here, because every branch above yields a non-null string.
        sendAction(SetTitle(title!!), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // A screen's VK_NAVIGATE result (the blog's article taps) opens the article in this graph.
        parentFragmentManager.setFragmentResultListener(VK_NAVIGATE, viewLifecycleOwner) { _, bundle ->
            if (bundle.getInt(EK_ID) == FragmentID.BLOG_ARTICLE) navigate(R.id.action_global_blogArticleFragment,
                ArticleArgsBuilder.createArgs("", bundle.getString(EK_LINK).orEmpty().substringAfterLast('/')), null)
        }

        // onFirstViewCreated runs once per instance, while observeViewModel runs for every new
        // view.
        if (!viewCreatedOnce) {
            viewCreatedOnce = true
            setupViews()
            setupListeners()
            onFirstViewCreated()
        }

    }

    open fun onFirstViewCreated() {}

    /** Sets up the views once, on the first view (the binding is kept across views). */
    open fun setupViews() {}

    /** Sets up the view listeners once, right after [setupViews]. */
    open fun setupListeners() {}

    /** Fills the views and starts the screen's first requests; a screen calls it from [onFirstViewCreated]. */
    open fun initViews() {}

    /** The name the screen gives itself (for ads and analytics), set with [setScreenName]. */
    var currentScreenName: String? = null
        private set

    fun setScreenName(name: String) {
        currentScreenName = name
    }

    /** Sends [event] up to the host screen, as [sendAction] does; [fromChild] when this screen is nested in a sheet. */
    fun sendEvent(event: FragmentEvent, fromChild: Boolean) = sendAction(event, fromChild)

    /** Reads the Parcelable of class [type] stored under [key], or null. */
    fun <T : Parcelable> Bundle.getParcelableConditional(key: String, type: KClass<T>): T? =
        BundleCompat.getParcelable(this, key, type.java)

    open fun observeViewModel() {
        // Four channels are mapped: refresh, append, empty and extra, as indices 0 to 3.
        viewModel.refreshState.observe(viewLifecycleOwner, LambdaObserver(FragmentCallback(this,0), 2))
        viewModel.appendState.observe(viewLifecycleOwner, LambdaObserver(FragmentCallback(this,1), 2))
        viewModel.emptyState.observe(viewLifecycleOwner, LambdaObserver(FragmentCallback(this,2), 2))
        viewModel.extraState.observe(viewLifecycleOwner, LambdaObserver(FragmentCallback(this,3), 2))
    }


    fun sendMainAction(mainAction: FragmentEvent){
        (activity)?.supportFragmentManager?.setFragmentResult("action", bundleOf(
            Pair("action", mainAction)))
    }

    /** Shows the activity's progress loader. */
    fun showProgressLoading() = sendMainAction(LoadingState(loading = true))

    /** Hides the activity's progress loader. */
    fun hideProgressLoading() = sendMainAction(LoadingState(loading = false))

    /** Shows [alert] through the activity, as [sendMainAction] does. */
    fun showAlert(alert: AlertError) = sendMainAction(alert)

    fun sendAction(action: FragmentEvent, fromChild: Boolean){
        (if(fromChild) parentFragment?.parentFragment?.parentFragmentManager else parentFragment?.parentFragmentManager)
            ?.setFragmentResult("action", bundleOf(
                Pair("action", action)))
    }

    fun handleLoadState(
        refreshState: LoadState,
        appendState: LoadState,
        limit: Int,
        onEmpty: (Boolean) -> Unit
    ) {
        // Errors are checked before loading states, so a refresh error wins over an append error,
        // and both win over Loading. An append Loading changes nothing.
        when {
            refreshState is LoadState.Error -> {
                // limit == 0 reports the list as empty. For example, a failed first load with no
                // items shows the empty state.
                onEmpty(limit == 0)
                handleAction(LoadingState(loading = false))
                sendMainAction(
                    AlertError(
                        ApplicationError(refreshState.error.message)
                    )
                )
            }

            appendState is LoadState.Error -> {
                handleAction(LoadingState(loading = false))
                sendMainAction(
                    AlertError(
                        ApplicationError(appendState.error.message)
                    )
                )
            }

            refreshState is LoadState.Loading -> {
                onEmpty(false)
                handleAction(LoadingState(loading = true))
            }

            refreshState is LoadState.NotLoading -> {
                onEmpty(if(limit == 0) true else false)
                handleAction(LoadingState(loading = false))
            }
        }
    }

    fun openProductDetailsSheet(
        product: Product,
        resultKey: Int?,
        isQrCode: Boolean
    ) {
        val isDigitalCardsView = AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isDigitalCardsStore()
        // A QR code entry uses actions that start from the QR code destination, while other
        // entries use global actions.
        val actionId = when {
            isQrCode && isDigitalCardsView -> R.id.action_qrCodeFragment_to_productDetailsDigitalCardsSheetFragment
            isQrCode && !isDigitalCardsView -> R.id.action_qrCodeFragment_to_productDetailsFragment
            !isQrCode && isDigitalCardsView -> R.id.action_global_productDetailsDigitalCardsSheetFragment
            else -> R.id.action_global_productDetails
        }
        navigate(actionId, ProductDetailsUtils.buildArguments(product, isDigitalCardsView), resultKey)
    }

    fun navigateTo(destination: Int, bundle: Bundle? = null) = navigate(destination, bundle, null)

    /** Navigates to [destination] with the nav controller of the activity's [containerId] host. */
    fun navigateTo(destination: Int, containerId: Int) {
        Navigation.findNavController(requireActivity(), containerId).navigate(destination)
    }

    /** Whether someone is signed in; a guest is sent to the login sheet instead. */
    fun checkLogin(): Boolean {
        val loggedIn = UserSession(requireContext()).isLoggedIn()
        if (!loggedIn) navigateTo(R.id.action_global_hostLoginSheetFragment)
        return loggedIn
    }

    /** Opens a WhatsApp chat with [number]. */
    fun openWhatsApp(number: String) {
        context?.let { AppUtils.openUrl(it, "https://wa.me/" + number.filter { c -> c.isDigit() }) }
    }

    /** Opens [url] in the browser; a null url does nothing. */
    fun openLinkInExternalBrowser(url: String?) {
        val ctx = context ?: return
        url?.let { AppUtils.openUrl(ctx, it) }
    }

    /** Opens the store's categories tab, titled [title]. */
    fun navigateToStoreTabsShow(title: String) {
        navigateTo(R.id.action_global_categoriesFragment, bundleOf("arg_title" to title))
    }

    fun openProductDetails(product: Product, resultKey: Int? = null) = openProductDetails(this, product, resultKey)

    fun navigate(destination: Int, bundle: Bundle?, resultKey: Int?) {
        lifecycleScope.launch {
            // Optionally pops the back stack up to the given destination while navigating
            val navOptions = resultKey?.let { NavOptions.Builder().setPopUpTo(it, true).build() }
            // setPopUpTo(resultKey, true) also removes resultKey itself from the back stack.
            findNavController().navigate(destination, bundle, navOptions)
        }
    }

}
