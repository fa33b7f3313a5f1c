package app.store.callbacks

import android.os.Parcelable
import com.elmerio.models.LoyaltyProgram
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * The loyalty program (points, prizes) was loaded; the loyalty screens show [loyaltyProgram].
 */
@Parcelize
data class LoyaltyProgramWrapperSuccess(val loyaltyProgram: LoyaltyProgram) : BaseResponse(), Parcelable
