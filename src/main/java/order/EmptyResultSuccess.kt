package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * An order-screen result that carries nothing; ResultParcelCreator reads it as kind 23. No screen
 * handles it yet.
 */
@Parcelize
class EmptyResultSuccess : BaseResponse(), Parcelable
