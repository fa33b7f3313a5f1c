package splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * SplashPage must be a type Parcelize can write.
 */
@Parcelize
data class StartNavigate(val page: SplashPage): BaseResponse(), Parcelable
