/*
 * Bridges the user load's answer into a screen event through the view model's delegate dispatch.
 */
package profile

import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

/**
 * Result handler of ProfileViewModel.loadUser: sends the loaded user to the screen as UserLoaded;
 * an answer without a user sends nothing.
 */
class ProfileLoadHandler(private val viewModel: ProfileViewModel) : (ResponseModel<User>) -> Unit {

    override fun invoke(response: ResponseModel<User>) {
        // An answer with null data stops here, with no error event.
        response.data?.let { viewModel.dispatchDelegate(UserLoaded(it)) }
    }
}
