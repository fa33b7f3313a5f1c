package splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * StartDestination must be a type Parcelize can write.
 */
@Parcelize
data class StartNavigate(val page: StartDestination): BaseResponse(), Parcelable
