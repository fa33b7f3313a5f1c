package profile

import android.os.Parcelable
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The signed-in user was loaded; the profile screen fills its fields from [user].
 */
@Parcelize
data class UserLoaded(val user: User) : BaseResponse(), Parcelable
