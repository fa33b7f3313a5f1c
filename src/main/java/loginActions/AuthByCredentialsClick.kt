package loginActions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** The login screen's "sign in with credentials" button (forced sign-in) was tapped. */
@Parcelize
class AuthByCredentialsClick : FragmentAction
