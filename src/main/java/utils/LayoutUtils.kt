/*
 * A stateless object of static helpers; @JvmStatic lets Java call them as LayoutUtils.name. Every
 * dp conversion goes through dpToPxFloat with the system display metrics. Many methods are aliases
 * of one base method, so changing a base method changes all of its aliases. Colours come from
 * AppStyles on each call and follow the current store style. Image loads go through Glide bound to
 * the target view, while text, keyboard, outline and motion helpers act only on the view they are
 * given.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.AppStyles
import app.di.LayoutSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView

/**
 * View helpers shared by the screens: dp to pixel conversion with the display metrics, layout
 * params of each parent type from [LayoutSize] modes, the store's theme colors, colors of
 * resources, Glide image loading, keyboard, fonts and corner shapes.
 */
object LayoutUtils {

    /** Text color of plain text, the app's default dark gray. */
    @ColorInt
    private const val DEFAULT_TEXT_COLOR = 0xFF212121.toInt()

    // ---- dp to pixels, with the display metrics ----

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * Rounds half up, e.g. 10 dp at density 2.75 gives 27.5, which becomes 28, and 0.3 dp at
     * density 1 gives 0.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dpToPxFloat(dp))

    /**
     * Alias of dpToPx, so it rounds the same way.
     */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dpToPx(dp)

    /**
     * Alias of dpToPx.
     */
    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    /**
     * Alias of dpToPxFloat, unrounded.
     */
    @JvmStatic
    fun dpFloat(dp: Float): Float = dpToPxFloat(dp)

    /**
     * Alias of dpToPx.
     */
    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)

    /**
     * Alias of dpToPxFloat.
     */
    @JvmStatic
    fun toPxFloat(dp: Float): Float = dpToPxFloat(dp)

    /** [dp] in pixels with the display metrics of [view]'s resources. */
    @JvmStatic
    fun toPixels(view: View, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)

    /** The display width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** A square's side: the height that equals the given width. */
    @JvmStatic
    fun fixedSize(width: Int): Int = width

    // ---- layout params ----

    /** A [LayoutSize] mode, or the pixel value when the mode is [LayoutSize.NONE] and one is given. */
    private fun size(mode: Int, value: Int?): Int = if (mode == LayoutSize.NONE && value != null) value else mode

    /**
     * Frame layout params; [width] and [height] are [LayoutSize] modes or pixels, [widthValue] and
     * [heightValue] (or [heightPx]) are the pixels used for a [LayoutSize.NONE] mode.
     */
    @JvmStatic
    fun createLayoutParams(
        width: Int,
        height: Int = LayoutSize.NONE,
        widthValue: Int? = null,
        heightValue: Int? = null,
        heightPx: Int? = null,
        gravity: Int? = null,
    ): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(size(width, widthValue), size(height, heightValue ?: heightPx)).apply {
            // The sizes come from size(): width NONE with widthValue 120 gives 120 px, while NONE
            // without a value passes NONE itself to the params. Gravity is set only when given;
            // otherwise the FrameLayout default stays.
            gravity?.let { this.gravity = it }
        }

    /**
     * Plain params with no margins or gravity, for a parent that only needs a size.
     */
    @JvmStatic
    fun createParams(width: Int, height: Int): ViewGroup.LayoutParams = ViewGroup.LayoutParams(width, height)

    /**
     * Same as createParams.
     */
    @JvmStatic
    fun layoutParams(width: Int, height: Int): ViewGroup.LayoutParams = ViewGroup.LayoutParams(width, height)

    /** Params of the product images slider, which sits in a FrameLayout (the new design's header). */
    @JvmStatic
    fun getLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = FrameLayout.LayoutParams(width, height)

    /**
     * All margins start at 0; callers set them afterwards.
     */
    @JvmStatic
    fun marginParams(width: Int, height: Int): ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width, height)

    /**
     * Same as marginParams.
     */
    @JvmStatic
    fun layoutMarginParams(width: Int, height: Int): ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width, height)

    /**
     * No weight; the weight stays 0.
     */
    @JvmStatic
    fun linearLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)

    /**
     * Same as linearLayoutParams.
     */
    @JvmStatic
    fun createLinearLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)

    /**
     * The default UNSPECIFIED_GRAVITY leaves the gravity unset, just like the two-argument
     * constructor.
     */
    @JvmStatic
    fun frameLayoutParams(width: Int, height: Int, gravity: Int = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(width, height, gravity)

    /**
     * Frame params without gravity.
     */
    @JvmStatic
    fun createFrameLayoutParams(width: Int, height: Int): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height)

    /**
     * No rules are added; the view sits at the parent's top start until rules are set.
     */
    @JvmStatic
    fun relativeLayoutParams(width: Int, height: Int): RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(width, height)

    /**
     * No constraints are set; callers have to add them before the view can be placed.
     */
    @JvmStatic
    fun constraintParams(width: Int, height: Int): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, height)

    /** Params of a list item: [height] is a [LayoutSize] mode or pixels. */
    @JvmStatic
    fun recyclerLayoutParams(width: Int, height: Int): RecyclerView.LayoutParams = RecyclerView.LayoutParams(width, height)

    /**
     * Same as recyclerLayoutParams.
     */
    @JvmStatic
    fun itemLayoutParams(width: Int, height: Int): RecyclerView.LayoutParams = RecyclerView.LayoutParams(width, height)

    /**
     * Same as recyclerLayoutParams.
     */
    @JvmStatic
    fun createItemLayoutParams(width: Int, height: Int): RecyclerView.LayoutParams = RecyclerView.LayoutParams(width, height)

    /**
     * Same as recyclerLayoutParams.
     */
    @JvmStatic
    fun createCellLayoutParams(width: Int, height: Int): RecyclerView.LayoutParams = RecyclerView.LayoutParams(width, height)

    // ---- colors ----

    /** The color of resource [colorRes], resolved with [view]'s context. */
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int, view: View): Int = ContextCompat.getColor(view.context, colorRes)

    /**
     * Alias of getColor.
     */
    @JvmStatic
    @ColorInt
    fun colorOf(@ColorRes colorRes: Int, view: View): Int = getColor(colorRes, view)

    /**
     * Alias of getColor.
     */
    @JvmStatic
    @ColorInt
    fun resolveColor(@ColorRes colorRes: Int, view: View): Int = getColor(colorRes, view)

    /**
     * Alias of getColor.
     */
    @JvmStatic
    @ColorInt
    fun getColorCompat(@ColorRes colorRes: Int, view: View): Int = getColor(colorRes, view)

    /** The store's theme color. */
    @JvmStatic
    @ColorInt
    fun themeColor(): Int = AppStyles.themeColor

    /**
     * Alias of themeColor.
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(): Int = AppStyles.themeColor

    /** The store's primary color. */
    @get:JvmName("primaryColorValue")
    @get:ColorInt
    val primaryColor: Int get() = AppStyles.primaryColor

    /**
     * A function form of the primaryColor property.
     */
    @JvmStatic
    @ColorInt
    fun primaryColor(): Int = AppStyles.primaryColor

    /**
     * The property's getter is renamed to primaryColorValue on the JVM, because its default name
     * would clash with this function.
     */
    @JvmStatic
    @ColorInt
    fun getPrimaryColor(): Int = AppStyles.primaryColor

    /**
     * Accent, progress, tab indicator, selected tab and enabled text below all return the primary
     * colour, so one store colour drives them all.
     */
    @JvmStatic
    @ColorInt
    fun getAccentColor(): Int = AppStyles.primaryColor

    /**
     * The primary colour.
     */
    @JvmStatic
    @ColorInt
    fun getProgressColor(): Int = AppStyles.primaryColor

    /**
     * The primary colour.
     */
    @JvmStatic
    @ColorInt
    fun tabIndicatorColor(): Int = AppStyles.primaryColor

    /**
     * The primary colour.
     */
    @JvmStatic
    @ColorInt
    fun selectedTabColor(): Int = AppStyles.primaryColor

    /**
     * The primary colour.
     */
    @JvmStatic
    @ColorInt
    fun enabledTextColor(): Int = AppStyles.primaryColor

    /** The background color of themed panels, the store's theme color. */
    @JvmStatic
    @ColorInt
    fun getBackgroundColor(): Int = AppStyles.themeColor

    /**
     * These three return the same constant.
     */
    @JvmStatic
    @ColorInt
    fun defaultTextColor(): Int = DEFAULT_TEXT_COLOR

    /**
     * Same constant as defaultTextColor.
     */
    @JvmStatic
    @ColorInt
    fun appTextColorPrimary(): Int = DEFAULT_TEXT_COLOR

    /**
     * Same constant as defaultTextColor.
     */
    @JvmStatic
    @ColorInt
    fun themeTextColor(): Int = DEFAULT_TEXT_COLOR

    /** A "#RRGGBB" / "#AARRGGBB" color; null or unparsable text gives the default text color. */
    @JvmStatic
    @ColorInt
    fun parseColor(color: String?): Int =
        color?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: DEFAULT_TEXT_COLOR

    /**
     * Alias of parseColor: " #FF0000 " is trimmed and parses, while "#12" throws inside and yields
     * the default.
     */
    @JvmStatic
    @ColorInt
    fun toColor(color: String?): Int = parseColor(color)

    // ---- text ----

    /** Appends [text] in [color] to what [textView] shows, e.g. a red " *" after a required label. */
    @JvmStatic
    fun appendColored(textView: TextView, text: String, @ColorInt color: Int) {
        // Null text starts from empty, and spans already on the view's text are copied into the
        // builder.
        val builder = SpannableStringBuilder(textView.text ?: "")
        // The span covers only the added part: "Name" plus " *" colours indices 4 to 6.
        val start = builder.length
        builder.append(text)
        // EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge does not take the colour.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * Alias of appendColored.
     */
    @JvmStatic
    fun appendColoredText(textView: TextView, text: String, @ColorInt color: Int) = appendColored(textView, text, color)

    /** Sets [textView]'s typeface style: [Typeface.BOLD] (1) or [Typeface.NORMAL] (0). */
    @JvmStatic
    fun setTextStyle(textView: TextView, style: Int) {
        // Typeface.create keeps the current family and applies the style; a null current typeface
        // gives the default family.
        textView.typeface = Typeface.create(textView.typeface, style)
    }

    /**
     * This and the aliases below all end in setTextStyle, which changes only the style and never
     * the family.
     */
    @JvmStatic
    fun setFontStyle(textView: TextView, style: Int) = setTextStyle(textView, style)

    /**
     * Alias of setTextStyle.
     */
    @JvmStatic
    fun setFontFamily(textView: TextView, style: Int) = setTextStyle(textView, style)

    /**
     * Alias of setTextStyle.
     */
    @JvmStatic
    fun style(textView: TextView, style: Int) = setTextStyle(textView, style)

    /**
     * Alias of setTextStyle.
     */
    @JvmStatic
    fun applyFont(textView: TextView, style: Int) = setTextStyle(textView, style)

    /**
     * Alias of setTextStyle.
     */
    @JvmStatic
    fun applyTabStyle(textView: TextView, style: Int) = setTextStyle(textView, style)

    /** Shows [html] in [webView], with the [style] CSS put in its head. */
    @JvmStatic
    fun loadHtml(webView: WebView, html: String?, style: String) {
        // The viewport tag fits the page to the device width. A null html gives an empty body, and
        // style goes into the style element as it stands, so it must be plain CSS.
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>$style</style></head><body>${html.orEmpty()}</body></html>"
        // With a null base URL the page loads as about:blank, so relative links and images in html
        // do not resolve.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    // ---- images and shapes ----

    /** Loads [imageUrl] into [imageView] with Glide; a null url clears the image. */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // Glide.with(imageView) ties the request to the view's lifecycle, and a new load into the
        // same view cancels the one before it.
        Glide.with(imageView).load(imageUrl).into(imageView)
    }

    /**
     * Alias of the two-argument loadImage.
     */
    @JvmStatic
    fun loadProductImage(imageView: ImageView, imageUrl: String?) = loadImage(imageView, imageUrl)

    /** Loads [imageUrl] into [imageView] with Glide, showing [placeholder] meanwhile, corners rounded by [radiusDp]. */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?, @DrawableRes placeholder: Int?, radiusDp: Int) {
        // The radius is converted to pixels, e.g. 8 dp at density 3 gives 24 px, and the rounding
        // is applied to the loaded bitmap.
        val request = Glide.with(imageView).load(imageUrl).transform(RoundedCorners(dpToPx(radiusDp.toFloat())))
        (if (placeholder != null) request.placeholder(placeholder) else request).into(imageView)
    }

    /** Puts the [icon] drawable at the start of [textView]. */
    @JvmStatic
    fun setIcon(textView: TextView, @DrawableRes icon: Int) {
        // Relative placement puts the start drawable on the left in LTR and on the right in RTL; 0
        // means no drawable for the other three sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    /** The eight radii of a GradientDrawable (x and y per corner), from the top-left corner clockwise. */
    @JvmStatic
    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

    /**
     * Rounds [view]'s corners, in pixels from the top-left corner clockwise: a ShapeableImageView
     * gets the four radii, other views are clipped to a rectangle with the largest one.
     */
    @JvmStatic
    fun setCornerRadii(view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // Only a ShapeableImageView keeps a separate radius for each corner, through its shape
        // model.
        if (view is ShapeableImageView) {
            view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(topLeft)
                .setTopRightCornerSize(topRight)
                .setBottomRightCornerSize(bottomRight)
                .setBottomLeftCornerSize(bottomLeft)
                .build()
            // This return keeps shapeable views out of the outline clipping below.
            return
        }
        // Other views get one radius, the largest of the four: radii 4, 0, 12 and 0 round all four
        // corners by 12.
        val radius = maxOf(topLeft, topRight, bottomRight, bottomLeft)
        view.outlineProvider = object : ViewOutlineProvider() {
            // The outline is taken from the view's current size each time it is requested, so
            // later resizes are followed.
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Clipping is on only for a positive radius; with all zeros it is off, but the provider is
        // still replaced.
        view.clipToOutline = radius > 0f
    }

    /**
     * Alias of setCornerRadii.
     */
    @JvmStatic
    fun setCornerRadius(view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        setCornerRadii(view, topLeft, topRight, bottomRight, bottomLeft)

    // ---- views, activity, keyboard ----

    /** The activity that [context] wraps, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        // Walks down the baseContext chain; a null or non-wrapper context ends the loop with null.
        var current = context
        while (current is ContextWrapper) {
            // An Activity is itself a ContextWrapper, so it has to be tested before unwrapping.
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Alias of findActivity.
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first because the soft input attaches to the focused view; SHOW_IMPLICIT is
        // only a request the system may decline.
        view.requestFocus()
        // If the service is missing or of another type, the cast gives null and nothing happens.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A view that is not attached has no window token, and then nothing is hidden.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Runs the [transitionId] transition of [motionLayout] to its end. */
    @JvmStatic
    fun setTransition(motionLayout: MotionLayout, transitionId: Int) {
        // The transition has to be set before transitionToEnd, which otherwise runs the layout's
        // current transition.
        motionLayout.setTransition(transitionId)
        motionLayout.transitionToEnd()
    }

    /** Runs the hiding transition [transitionId] of [motionLayout] to its end. */
    @JvmStatic
    fun hideView(motionLayout: MotionLayout, transitionId: Int) = setTransition(motionLayout, transitionId)

    /** Fades [view] in or out; [durationScale] times 300 ms. */
    @JvmStatic
    fun animateVisibility(view: View, visible: Boolean, durationScale: Int) {
        // Cancelling stops a running fade. A cancelled hide never runs its end action, so a show
        // that interrupts a hide keeps the view visible.
        view.animate().cancel()
        // 300 ms per unit: a scale of 2 gives 600 ms, and 0 changes the view at once.
        val duration = 300L * durationScale
        if (visible) {
            // A show always starts from fully transparent, even if the view was partly visible.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            // GONE is set only after the fade ends, and alpha stays 0, so a plain
            // setVisibility(VISIBLE) later shows nothing until alpha is restored.
            view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
        }
    }

    /** [loader], or this class's loader when it is null. */
    @JvmStatic
    fun classLoaderOrDefault(loader: ClassLoader?): ClassLoader = loader ?: LayoutUtils::class.java.classLoader!!
}
