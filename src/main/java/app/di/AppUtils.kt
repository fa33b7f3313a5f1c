/*
 * Gathers static helpers shared by Java and Kotlin callers, which is why each is marked JvmStatic.
 * The store-mode checks read AppStyles or the user session on every call, so they give false until
 * AppStyles.init has run. Link, video and share helpers start other apps; they fall back to a
 * plain view intent, or do nothing, when no app answers. formatAmount always writes English digits
 * with two decimals: 12.5 with "SAR" gives "12.50 SAR", a null amount gives "0.00", and a blank
 * symbol is dropped. Many names are aliases of one implementation, so changing it changes them
 * all.
 */
package app.di

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Spanned
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.text.HtmlCompat
import com.elmerio.models.appArchitecture.AppData
import com.google.android.material.snackbar.Snackbar
import data.storage.UserSession
import utils.LayoutUtils
import utils.isTablet
import java.io.File
import java.util.Locale

/**
 * App-wide helpers: the store's settings and modes (theme, digital cards, sign-in), screen and
 * locale facts, click wiring, opening and sharing links, icon glyphs, text formatting, images
 * picked from the device, and the settings snackbar shown after a denied permission.
 */
object AppUtils {

    /** A placeholder word in a translated text, e.g. ":count" or ":amount". */
    private val PLACEHOLDER = Regex(":[a-z_]+")

    /** The CSS of the HTML descriptions shown in web views. */
    private const val WEB_VIEW_STYLE =
        "body{margin:0;padding:0;font-size:14px;color:#212121;word-wrap:break-word;}img{max-width:100%;height:auto;}"

    // ---- store settings and modes ----

    /** Whether the store sells digital cards, so products open in the digital cards sheet. */
    @JvmStatic
    fun isDigitalCardsStore(): Boolean = AppStyles.appSetting?.isDigitalCards == true

    /** Whether the restaurant host shows the screens (menu theme): product details open in its sheet and send it their events. */
    @JvmStatic
    fun isElmerioApp(): Boolean = isMenuThemeEnabled()

    /** Whether product options show inline on the product page rather than in their own window. */
    @JvmStatic
    fun isInlineOptionsMode(): Boolean = !AppStyles.productDetailsStyle.showInSeparateWindow

    /** Whether the store uses the restaurant menu theme. */
    @JvmStatic
    fun isMenuThemeEnabled(): Boolean = AppStyles.appData?.themeType == AppData.ThemeType.Menu

    /** Whether a user is signed in. */
    @JvmStatic
    fun isSignedIn(): Boolean = AppStyles.appContext?.let { UserSession(it).isLoggedIn() } == true

    // ---- screen and locale ----

    @JvmStatic
    fun isTablet(context: Context?): Boolean = context.isTablet()

    /** The display's width and height in pixels. */
    @JvmStatic
    fun screenSize(): Pair<Int, Int> =
        Resources.getSystem().displayMetrics.let { it.widthPixels to it.heightPixels }

    /** The display's size in pixels. */
    @JvmStatic
    fun getScreenSize(): Size = Resources.getSystem().displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

    /**
     * Compares only the language of Locale.getDefault at each call, so any Arabic region, such as
     * ar-SA or ar-EG, counts, and later locale changes are followed.
     */
    @JvmStatic
    fun isArabic(): Boolean = Locale.getDefault().language == "ar"

    /**
     * The call is qualified so it reaches the top-level utils.isRtl; an unqualified isRtl() here
     * would resolve to this member and call itself.
     */
    @JvmStatic
    fun isRtl(): Boolean = utils.isRtl()

    // ---- views ----

    @JvmStatic
    fun findActivity(context: Context?): Activity? = LayoutUtils.findActivity(context)

    @JvmStatic
    fun hideKeyboard(view: View) = LayoutUtils.hideKeyboard(view)

    /** Runs the [transitionId] transition of [motionLayout] to its end. */
    @JvmStatic
    fun transitionTo(motionLayout: MotionLayout, transitionId: Int) = LayoutUtils.setTransition(motionLayout, transitionId)

    /** Runs [action] on each click of [view]. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    /**
     * setOnClickListener, setClickListener, setClickAction and click all forward to setOnClick. A
     * View keeps one click listener, so each call replaces whatever listener any of them set
     * before.
     */
    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun click(view: View, action: (View) -> Unit) = setOnClick(view, action)

    /** [color] with its alpha scaled by [factor], e.g. 0.7 of an opaque color gives alpha 178. */
    @JvmStatic
    @ColorInt
    fun adjustAlpha(factor: Float, @ColorInt color: Int): Int =
        Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color))

    /** Shows [message] with a button that opens this app's settings through [launcher]; [onDismiss] runs when it goes away unused. */
    @JvmStatic
    fun showPermissionSnackbar(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        root: View,
        message: String?,
        onDismiss: () -> Unit,
    ) {
        // A null message shows an empty bar instead of failing, and LENGTH_LONG lets the bar time
        // out on its own.
        Snackbar.make(root, message.orEmpty(), Snackbar.LENGTH_LONG)
            .setAction(activity.getString(android.R.string.ok)) {
                // The package URI built from the app's own package name makes the app-details
                // settings screen open on this app, where the user can grant the denied
                // permission.
                launcher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Tapping the action dismisses the bar with DISMISS_EVENT_ACTION. onDismiss
                    // therefore runs after a timeout, swipe or replacement, but not after the user
                    // has gone to settings.
                    if (event != DISMISS_EVENT_ACTION) onDismiss()
                }
            })
            .show()
    }

    // ---- links, sharing, media ----

    /** Opens [url] in the app that handles it (the browser for web pages). */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the intent. When no app
            // handles the URI, the exception is swallowed and the call does nothing.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
        }
    }

    /** Opens [link] (a web page, a tel: or a WhatsApp link) in the app that handles it. */
    @JvmStatic
    fun openLink(context: Context, link: String) = openUrl(context, link)

    /** Opens [url] in a custom tab, or in the browser when no custom tab can show it. */
    @JvmStatic
    fun openCustomChromeTab(context: Context, url: String) {
        try {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        } catch (_: ActivityNotFoundException) {
            // Falls back to a plain view intent, which itself does nothing when no app handles the
            // link.
            openUrl(context, url)
        }
    }

    /** Plays the video at [url] in the app that handles videos. */
    @JvmStatic
    fun playVideo(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
        } catch (_: ActivityNotFoundException) {
            openUrl(context, url)
        }
    }

    /** Offers to share [url], with [title] as the chooser's title. */
    @JvmStatic
    fun shareUrl(context: Context, url: String, title: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // Wrapping the intent in a chooser asks for the target app on every share instead of using
        // a saved default.
        context.startActivity(Intent.createChooser(send, title))
    }

    /** Copies [text] to the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    // ---- images ----

    /** What the image pickers ask for: any image. */
    @JvmStatic
    fun pickImageRequest(): String = "image/*"

    /** Copies the content behind [uri] into the app's files directory, under its display name. */
    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File {
        // Prefers the provider's display name. A null cursor or an empty result falls back to the
        // URI's last path segment, and then to "image".
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "image"
        // File(name).name keeps only the last path part, so a display name containing slashes
        // still lands directly in filesDir. An existing file with the same name is overwritten.
        val file = File(context.filesDir, File(name).name)
        // use closes both streams even when copying throws. When the resolver gives no stream,
        // nothing is copied and the File is returned as it was.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** The drawable resource named [name], or 0 when there is none. */
    @JvmStatic
    @DrawableRes
    fun drawableIdByName(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    /** The flag drawable of currency [code] (e.g. "sar"), or 0 when there is none. */
    @JvmStatic
    @DrawableRes
    fun getCurrencyIcon(context: Context, code: String): Int = drawableIdByName(context, code)

    // ---- icon glyphs of the icon font ----

    /** The icon font's glyph of [code]. */
    @JvmStatic
    fun iconText(code: Int): String = String(Character.toChars(code))

    /**
     * Same as iconText: code points above 0xFFFF come back as a two-char surrogate pair, and an
     * invalid code point makes Character.toChars throw IllegalArgumentException.
     */
    @JvmStatic
    fun iconFromCode(code: Int): String = iconText(code)

    /** The glyph of an icon code written as text, or the text itself when it is no number. */
    @JvmStatic
    fun iconString(icon: String): String = icon.trim().toIntOrNull()?.let(::iconText) ?: icon

    /**
     * Goes through iconString. " 65 " trims to 65 and gives "A", while text that is not a decimal
     * integer, such as "home", comes back unchanged and untrimmed.
     */
    @JvmStatic
    fun getIconDrawable(icon: String): String = iconString(icon)

    // ---- text ----

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Overloaded by parameter type: this overload parses HTML in legacy mode, which separates
     * block elements with blank lines, while the String?, Int? overload fills placeholders.
     */
    @JvmStatic
    fun formatText(html: String): Spanned = fromHtml(html)

    /** [template] with its placeholder (e.g. ":count") replaced by [count]; just the count without a template. */
    @JvmStatic
    fun formatText(template: String?, count: Int?): String =
        template?.replaceFirst(PLACEHOLDER, count?.toString().orEmpty()) ?: count?.toString().orEmpty()

    /**
     * Goes through formatText, which fills only the first placeholder made of a colon and
     * lowercase letters or underscores. "Sold :count times" with 3 gives "Sold 3 times", a null
     * count leaves the gap empty, and ":Count" is not matched.
     */
    @JvmStatic
    fun formatSoldTimes(template: String?, soldQuantity: Int?): String = formatText(template, soldQuantity)

    @JvmStatic
    fun formatWithCount(template: String?, count: Int?): String = formatText(template, count)

    /** [amount] with two decimals followed by the currency [symbol], e.g. "12.50 SAR". */
    @JvmStatic
    fun formatAmount(amount: Double?, symbol: String?): String =
        listOfNotNull(String.format(Locale.ENGLISH, "%.2f", amount ?: 0.0), symbol?.takeIf { it.isNotBlank() }).joinToString(" ")

    /**
     * Images are capped at 100% width with automatic height, so wide pictures scale down inside
     * the web view instead of overflowing.
     */
    @JvmStatic
    fun webViewStyle(): String = WEB_VIEW_STYLE

    @JvmStatic
    fun getWebViewStyle(): String = WEB_VIEW_STYLE

    /** Whether the coupon expiring at [expiryDate] ends within a day, so it shows a countdown. */
    @JvmStatic
    fun shouldShowCountdown(expiryDate: String): Boolean = utils.isExpired(expiryDate)
}
