package qrpreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Events the app preview's view model sends its screen. */
sealed class QrPreviewEvent : BaseResponse(), Parcelable {
    /** The previewed store's schema and words are saved: the app starts again with that store. */
    @Parcelize
    data object LanguageLoaded : QrPreviewEvent()
}
