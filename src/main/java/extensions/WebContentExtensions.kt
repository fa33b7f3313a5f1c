package extensions

import android.webkit.WebView
import utils.LayoutUtils
import webcontent.WebContentType

/** Shows the store's html [content] with the style of [type], right to left when [rtl] is true. */
fun WebView.setContent(content: String?, type: WebContentType, rtl: Boolean?) =
    LayoutUtils.loadHtml(this, "<div dir=\"${if (rtl == true) "rtl" else "ltr"}\">${content.orEmpty()}</div>", type.style)
