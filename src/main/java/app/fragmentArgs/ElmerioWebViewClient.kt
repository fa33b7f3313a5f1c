/*
 * Configures a WebView by an integer mode fixed at construction: mode 0 restyles every finished
 * page by injecting a style element, while modes 1 and 2 send every navigation request out through
 * AppUtils.openUrl instead of loading it in place. Any other mode, and any callback a mode does
 * not handle, falls through to the default WebViewClient behavior. The script goes to the
 * ElmerioWebView given to the constructor, not to the view argument of the callback, so each
 * instance serves that one view.
 */
package app.fragmentArgs

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.AppUtils
import com.elmerio.views.ElmerioWebView

class ElmerioWebViewClient(
    private val webView: ElmerioWebView,
    private val mode: Int
) : WebViewClient() {
    /**
     * Runs when each page finishes loading; since each load yields a new document, mode 0 injects
     * the style again for every page visited.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            // The CSS hides the popups' close buttons so they cannot be dismissed from inside the
            // page, strips rounded corners, shadows and outer padding, and pins the popup wrapper
            // to all four edges; the node is appended at the end of document.head, so it comes
            // after the page's own styles.
            0 -> {
                // Injects a stylesheet that reshapes the installment provider popups to fill the view
                webView.loadScript("javascript:(function() { \n\n    var node = document.createElement('style');\n\n    node.type = 'text/css';\n    node.innerHTML = ' \n    \n    html, body {\n    height: 100%;\n    margin: 0;\n}\n\n[class^=\"styles__tabby-promo-wrapper\"] {\n    background: none;\n    padding: 0;\n}\n\n\n\n#TabbyDialogContainer.styles__body--f482e {\nbackground:#fff !important;\nborder-radius:0 !important;\n    padding: 32px !important;\n}\n\n.styles__backdrop--a2480 {\npadding: 0 !important;\n}\n\n[class^=\"styles__body\"] {\n    padding: 0;\n}\n\n[class^=\"styles__close\"] {\n    display: none !important;\n}\n\n.spotii-popup__content {\n    width: 100%;\n    padding: 0;\n    box-shadow: none;\n    border-radius: 0;\n}\n\n.spotii-popup__close {\n    display: none !important;\n}\n.spotii-popup {\n  position: fixed;\n  left: 0;\n  top: 0;\n  bottom: 0;\n  right: 0;\n  z-index: 99998\n}\n\n.spotii-popup__backdrop {\n  position: absolute;\n  left: 0;\n  top: 0;\n  bottom: 0;\n  right: 0;\n  background: rgba(0, 0, 0, .5)\n}\n\n.spotii-popup__wrap {\n  width: 100%;\n  max-width: 754px;\n  position: relative;\n  left: 0;\n  top: 0;\n  height: 100%;\n  transform: none;\n  border-radius: 0;\n  overflow-y: auto\n}\n\n.spotii-popup__content {\n  color: #333;\n  font-size: 16px;\n  text-align: center;\n  box-sizing: border-box;\n  background: #fff;\n  border-radius: 16px;\n  padding: 40px 32px 24px;\n  box-shadow: 0 4px 15px rgba(0, 0, 0, .15);\n  min-height: 100%;\n}\n\n.spotii-popup__close {\n  display: none !important;\n}\n\n.spotii-popup__logo {\n  width: 160px;\n  margin: 0 auto 16px\n}\n\n.spotii-popup__moto {\n  font-weight: 700;\n  font-size: 1.25em;\n  margin: 0 0 8px\n}\n\n.spotii-popup__moto b {\n  color: #ff4d4a\n}\n\n.spotii-popup__statement {\n  color: #666;\n  margin: 0 0 40px\n}\n\n.spotii-popup__row {\n  overflow: hidden;\n  text-align: center\n}\n\n.spotii-popup__col {\n  display: inline-block;\n  vertical-align: top;\n  width: 230px;\n  box-sizing: border-box;\n  padding-left: 12px;\n  padding-right: 12px;\n  margin-bottom: 40px\n}\n\n.spotii-popup__icon {\n  color: #ff4d4a;\n  display: inline-block;\n  vertical-align: middle;\n  padding: 20px;\n  background: #066;\n  background: rgba(255, 77, 74, .1);\n  border-radius: 50%;\n  margin-bottom: 16px\n}\n\n.spotii-popup__icon svg {\n  vertical-align: middle\n}\n\n.spotii-popup__point-title {\n  font-weight: 700;\n  font-size: 1em;\n  line-height: 1.375;\n  min-height: 2.75em;\n  margin: 0 0 8px\n}\n\n.spotii-popup__point-text {\n  color: #666;\n  line-height: 1.5;\n  font-size: .875em;\n  margin: 0\n}\n\n.spotii-popup__cta {\n  margin: 0 0 40px\n}\n\n.spotii-popup .spotii-popup__button, .spotii-popup .spotii-popup__button:active, .spotii-popup .spotii-popup__button:hover, .spotii-popup .spotii-popup__button:visited {\n  display: inline-block;\n  vertical-align: middle;\n  color: #fff;\n  font-weight: 700;\n  font-size: .875em;\n  text-align: center;\n  text-decoration: none;\n  padding: 12px 40px;\n  border-radius: 8px;\n  background: #fe6b5f;\n  cursor: pointer;\n  transition: color 180ms ease, background 180ms ease\n}\n\n.spotii-popup .spotii-popup__button:hover {\n  background: #ff4d4a\n}\n\n.spotii-popup__footer {\n  color: #999;\n  font-size: .75em;\n  margin: 32px 0 0\n}\n\n.spotii-popup__footer a {\n  color: #999\n}\n\n.spotii-animation-zoom-in {\n  opacity: 0;\n  transform: scale(.9);\n  transition: all .3s ease\n}\n\n.spotii-animation-zoom-in-enter {\n  opacity: 1;\n  transform: scale(1)\n}';\n\ndocument.head.appendChild(node);\n})()")
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Returning true tells the WebView the app handled the request, so the WebView does not
     * navigate itself; returning the super result keeps default in-view loading.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Modes 1 and 2 behave identically here; mode 0 does not intercept links, so its pages
        // navigate inside the view.
        when (mode) {
            1 -> {
                // The URL is opened with the context of the constructed webView; if request is
                // null, request?.url is null and toString() passes the text "null".
                AppUtils.openUrl(
                    webView.context, request?.url.toString()
                )
                return true
            }
            2 -> {
                AppUtils.openUrl(
                    webView.context, request?.url.toString()
                )
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
