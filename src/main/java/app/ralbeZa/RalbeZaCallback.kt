/*
 * Serves as one callback type for several fragment actions, and kind picks what happens when it is
 * invoked with a value. Kinds 0, 1 and 4 work on the fragment's binding, view model or navigation.
 * Kinds 2, 3 and 7 go to onCardClick, and kinds 5 and 6 take a string for a category screen or a
 * product search. Every other kind treats the value as a NavController for the toolbar. Each
 * branch casts the value, so a value whose type doesn't match the kind throws ClassCastException.
 */
package app.ralbeZa

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.RalbeZaBinding
import order.SingleStringSuccess
import repository.ProductsRepository
import app.blog.events.OnShareArticle
import com.badrsystems.lahmetak.R
import app.navigation.ProductDetailsUtils
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product
import com.elmerio.models.StoreScope

class RalbeZaCallback(
    val fragment: RalbeZaFragment,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Reached from invoke for kinds 5 and 6. Kind 5 opens a products category with the text as the
     * third argument, and every other kind runs a product search with it.
     */
    fun invoke(text: String) {
        when (kind) {
            // Opened in the tab on screen (the store host's nav_host_store), not in the host's own graph.
            5 -> fragment.viewModel.currentNavController?.navigate(
                R.id.action_global_productsCategoryFragment,
                ProductsCategoryFragment.createArgs(
                    null,
                    null,
                    text,
                    null,
                    null,
                    null,
                    fragment.isSmallScreen(),
                    false,
                    null
                )
            )
            else -> {
                val viewModel = fragment.viewModel
                // The search asks for the first page with 6 results; its outcome goes to the view
                // model's result handler number 4.
                BaseViewModel.launchFlow(
                    viewModel,
                    viewModel.productsRepository.searchProducts(text, perPage = 6),
                    onSuccess = ViewModelResultHandler(viewModel, 4)
                )
            }
        }
    }

    override fun invoke(value: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // The value must be an ArrayList or the cast throws. The QR callback runs only
                // when the binding, its view and the callback are all present.
                value as ArrayList<*>
                val binding = fragment.binding as RalbeZaBinding?
                val categoriesAndSearchView = binding?.categoriesAndSearchView
                val onQrCodeClicked = categoriesAndSearchView?.onQrCodeClicked
                onQrCodeClicked?.invoke()
            }
            1 -> {
                val scope = value as StoreScope
                // loadData is called before the title is set to the scope's name; with no binding,
                // only the reload happens.
                fragment.viewModel.loadData()
                val binding = fragment.binding as RalbeZaBinding?
                val titleView = binding?.titleView
                titleView?.setTitle(scope.name)
            }
            2 -> onCardClick(value as View)
            3 -> onCardClick(value as View)
            4 -> {
                val product = value as Product
                // With no current nav controller nothing happens; the product is turned into
                // arguments with false as the second flag.
                fragment.viewModel.currentNavController?.navigate(R.id.action_global_productDetails, ProductDetailsUtils.buildArguments(product, false))
            }
            5 -> invoke(value as String)
            6 -> invoke(value as String)
            7 -> onCardClick(value as View)
            else -> {
                // Used for kind 8 and any kind not listed above. When the toolbar exists, the
                // value must be a non-null NavController or !! throws NullPointerException. The
                // app bar configuration is built from that controller's graph.
                val controller = value as NavController?
                val binding = fragment.binding as RalbeZaBinding?
                val toolbar = binding?.toolbar
                if (toolbar != null) {
                    toolbar.setupWithNavController(controller!!, AppBarConfiguration(controller.graph))
                }
            }
        }
    }

    /**
     * Kinds 2 and 3 send the screen on screen (through the host's child results) an action with an
     * empty string: share (the article) and download (the invoice); kind 7 and any other kind open
     * notifications.
     */
    fun onCardClick(view: View) {
        when (kind) {
            2 -> fragment.sendChildAction(OnShareArticle(""))
            3 -> fragment.sendChildAction(SingleStringSuccess(""))
            else -> fragment.viewModel.currentNavController?.navigate(R.id.action_global_notificationsFragment)
        }
    }
}
