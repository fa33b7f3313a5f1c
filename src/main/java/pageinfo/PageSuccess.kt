package pageinfo

import android.os.Parcelable
import com.elmerio.models.Page
import kotlinx.parcelize.Parcelize
import qrpreview.BaseResponse

/**
 * An info page was loaded: its name becomes the title and its content fills the web view.
 */
@Parcelize
data class PageSuccess(val page: Page) : BaseResponse(), Parcelable
