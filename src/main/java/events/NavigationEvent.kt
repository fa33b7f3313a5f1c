package events

import android.os.Parcelable
import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The changed mobile number or email has to be verified: the update-info screen opens the
 * verification screen for [value].
 */
@Parcelize
data class NavigationEvent(val value: AuthModel) : BaseResponse(), Parcelable
