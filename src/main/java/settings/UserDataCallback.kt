/*
 * Adapts a fetch result to the settings screen: the object itself is the function value a fetch
 * takes, and when invoked it wraps the loaded user in GetUserDataSuccess and hands it to the view
 * model's dispatchDelegate.
 */
package settings

import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import settings.events.GetUserDataSuccess

/**
 * Result handler of SettingsViewModel.fetchUserData: sends the loaded user to the settings screen;
 * an answer without a user sends nothing.
 */
class UserDataCallback(private val viewModel: SettingsViewModel) : (ResponseModel<User>) -> Unit {

    override fun invoke(response: ResponseModel<User>) {
        response.data?.let { viewModel.dispatchDelegate(GetUserDataSuccess(it)) }
    }
}
