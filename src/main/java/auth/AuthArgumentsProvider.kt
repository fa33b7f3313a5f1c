/*
 * Reads the AuthModel passed in the registration fragment's arguments, and returns a new default
 * AuthModel when there are no arguments or nothing is stored.
 */
package auth

import android.os.Build
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.models.AuthModel
import compat.BundleHelpers

class AuthArgumentsProvider(val fragment: RegisterNewUserFragment) : Function0<AuthModel> {

    override fun invoke(): AuthModel {
        return fragment.arguments?.let {
            // API 33 and above read through BundleHelpers; older versions use the deprecated
            // getParcelable with the "auth_model" key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleHelpers.getAuthModel(it) as AuthModel?
            } else {
                @Suppress("DEPRECATION") it.getParcelable<AuthModel>("auth_model")
            }
        } ?: AuthModel()
    }
}
