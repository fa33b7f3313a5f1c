/*
 * Callback for a ResponseModel whose behavior is fixed by kind at construction. Kind 0 reads the
 * data as a Gson JsonObject and, when it holds redirect.url, delegates NavigateToCheckout with
 * that URL and withGenerateNewCart set. Any other kind dispatches AlertSuccess with the response
 * message, delegates RalbeZaUiEvent, then sets a true result on MenuFragment's resultHelper.
 */
package app.hostmenu.actions

import app.ralbeZa.RalbeZaUiEvent
import app.network.AlertSuccess
import com.google.gson.JsonObject
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.ResponseModel

internal class ResponseHandler(
    private val viewModel: HostMenuViewModel,
    private val kind: Int,
) : Function1<ResponseModel<*>, Unit> {

    override fun invoke(response: ResponseModel<*>) {
        when (kind) {
            0 -> {
                // The nullable cast lets null data fail the has check, so no dispatch happens.
                val data = response.data as JsonObject?
                if (data?.has("redirect") == true && data.getAsJsonObject("redirect").has("url")) {
                    viewModel.dispatchDelegate(
                        NavigateToCheckout(
                            url = data.getAsJsonObject("redirect").get("url").asString,
                            withGenerateNewCart = true,
                        )
                    )
                }
            }
            else -> {
                viewModel.dispatchAction(AlertSuccess(response.message))
                viewModel.dispatchDelegate(RalbeZaUiEvent)
                MenuFragment.resultHelper.setResult(true)
            }
        }
    }
}
