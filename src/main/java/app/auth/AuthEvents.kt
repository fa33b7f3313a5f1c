package app.auth

import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/** The user signed in; [authModel] is the sign-in result. */
@Parcelize
data class AuthEvent(val authModel: AuthModel) : BaseResponse()

/** The user left the sign-in flow without signing in. */
@Parcelize
object AuthCancelled : BaseResponse()
