/*
 * Unwraps the store-about response and sends it to the settings view model, so the screen never
 * receives a null list.
 */
package callbacks

import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import settings.events.StoreAboutSuccess

/** Sends the loaded store-about entries to the settings screen; no data sends an empty list. */
class StoreAboutCallback(private val viewModel: SettingsViewModel) : (ResponseListModel<StoreAbout>) -> Unit {
    override fun invoke(response: ResponseListModel<StoreAbout>) {
        viewModel.dispatchDelegate(StoreAboutSuccess(response.data ?: arrayListOf()))
    }
}
