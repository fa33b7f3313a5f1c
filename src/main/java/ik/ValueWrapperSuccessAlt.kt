package ik

import android.os.Parcelable
import androidx.paging.PagingData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import qrpreview.BaseResponse

/**
 * A page of orders as paging data, handled by the orders screen.
 */
@Parcelize
data class ValueWrapperSuccessAlt<T : Any>(val value: @RawValue PagingData<T>?) : BaseResponse(), Parcelable
