/*
 * Parcelable response that wraps AppData so it can be passed as a BaseResponse.
 */
package splash

import android.os.Parcelable
import com.elmerio.models.appArchitecture.AppData
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

@Parcelize
data class LoadData(val appData: AppData): BaseResponse(), Parcelable
