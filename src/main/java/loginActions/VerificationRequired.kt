package loginActions

import app.network.FragmentAction
import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize

/** The code was sent to the phone or e-mail of [data]; the verification screen comes next. */
@Parcelize
data class VerificationRequired(val data: AuthModel) : FragmentAction
