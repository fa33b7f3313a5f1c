/*
 * Reacts to a scanner callback by kind: kind 0 opens a help page and ignores the value, while any
 * other kind treats the value as a scanned link and fetches its code.
 */
package qrpreview

import android.net.Uri
import app.di.AppStyles
import app.di.AppUtils
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment

class QrCodeResultHandler(
    private val fragment: AppPreviewQrCodeFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.run {
                    context?.let { context ->
                        AppUtils.openUrl(context, "https://help.platform.example/article/853690216")
                    }
                }
            }
            else -> {
                val text = p1 as String
                fragment.run {
                    // A scan ending ?code=abc&source=web yields abc and web, and a missing
                    // parameter becomes the text null through the template.
                    val code = "${Uri.parse(text).getQueryParameter("code")}"
                    AppStyles.source =
                        "${Uri.parse(text).getQueryParameter("source")}"
                    viewModel.fetchQrCode(code)
                }
            }
        }
    }
}
