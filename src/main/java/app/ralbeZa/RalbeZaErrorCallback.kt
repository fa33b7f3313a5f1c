/*
 * Handles a result for RalbeZaViewModel by kind. Kind 0 reports favorites success. Any other kind
 * shows the response message, sends RalbeZaUiEvent, may set the menu result and may continue to
 * checkout.
 */
package app.ralbeZa

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.ResponseModel
import app.di.AppUtils
import app.network.AlertSuccess

class RalbeZaErrorCallback(val viewModel: RalbeZaViewModel,val generateNewCart: Boolean,val kind:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Here generateNewCart is passed on as the isAddToFavorites flag.
                viewModel.dispatchDelegate( OnFavoritesSuccess(generateNewCart))
            }
            else -> {
                // In these kinds, p1 must be a ResponseModel.
                viewModel.dispatchAction(AlertSuccess((p1 as ResponseModel<*>).message))
                viewModel.dispatchDelegate(RalbeZaUiEvent)
                // For signed-in users only, MenuFragment's result is set to true.
                if (AppUtils.isSignedIn()) {
                    MenuFragment.resultHelper.setResult(true)
                }
                // No url is passed here, so NavigateToCheckout keeps its default url.
                if(generateNewCart) viewModel.dispatchDelegate( NavigateToCheckout(
                    withGenerateNewCart = true
                ))
            }
        }
    }
}
