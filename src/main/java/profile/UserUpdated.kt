package profile

import android.os.Parcelable
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The user's profile was saved; the profile screen shows [user] as on a fresh load.
 */
@Parcelize
data class UserUpdated(val user: User) : BaseResponse(), Parcelable
