/*
 * Draws one glyph of the bundled icon font into a square bitmap and wraps it as a drawable. The
 * font falls back to the default typeface when the asset is missing. Also holds the language check
 * and click helper that the product cell uses.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import app.di.AppUtils
import com.elmerio.models.appArchitecture.enums.getFont
import utils.toScaledPx
import kotlin.math.ceil

/*
 * Helpers of the product cell: icon-font glyphs as drawables, the app language and clicks.
 */

/** The glyph [glyph] of the app's icon font (sallaicons.ttf), [size] sp tall, in [color]. */
fun iconPrimary(context: Context, glyph: Int, @ColorInt color: Int, size: Float): Drawable {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // getFont returns Typeface.DEFAULT when the asset cannot be loaded, so a missing font
        // draws the code point in the default face.
        typeface = getFont(context, "sallaicons.ttf")
        this.color = color
        textSize = size.toScaledPx().toFloat()
        textAlign = Paint.Align.CENTER
    }
    // The square's side is the text size rounded up: 42.3 px gives a 43 px square. At least 1 px
    // is kept because createBitmap rejects a zero size.
    val side = ceil(paint.textSize).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    // The baseline is moved so the glyph is centred vertically.
    Canvas(bitmap).drawText(String(Character.toChars(glyph)), side / 2f, side / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
    // Passing resources gives the drawable the screen's density.
    return BitmapDrawable(context.resources, bitmap)
}

/** Whether the app shows Arabic (the default locale's language). */
fun isArabic(): Boolean = AppUtils.isArabic()

/** Sets [listener] as this view's click listener. */
fun View.setEfficientOnClickListener(listener: View.OnClickListener) = setOnClickListener(listener)
