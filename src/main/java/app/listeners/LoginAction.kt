package app.listeners

import android.os.Parcelable
import com.elmerio.models.LoginModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The code was verified: the verification screen signs the user in with [loginModel], or sends a
 * new customer on to registration.
 */
@Parcelize
data class LoginAction(val loginModel: LoginModel) : BaseResponse(), Parcelable
