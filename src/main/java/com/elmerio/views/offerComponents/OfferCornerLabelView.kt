/*
 * Draws a diagonal ribbon with a localized label across the view's corner. onMeasure sizes the
 * view from the paddings, text size and corner offset, and stores labelLength. onDraw needs that
 * length to place and size the band, so a draw before any measure pass uses a length of zero.
 * onDraw then translates and rotates the canvas, fills a four-sided band and centres the text on
 * it.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.getFont
import data.storage.LanguageWordsPrefs
import offers.BaseOfferView
import offers.OfferLabelStyle
import util.dpToPx
import java.util.Locale
import kotlin.math.sqrt

/**
 *
 * Draws a corner label as offer ribbon
 */
class OfferCornerLabelView  constructor(
    context: Context, attrs: AttributeSet?
) : BaseOfferView(context, attrs) {

    private var labelLength = 0
    private val sqrtTwo = sqrt(2.0).toFloat()
    private val cornerOffset = dpToPx(22f)
    private val topPadding = dpToPx(4f)
    private val bottomPadding = dpToPx(8f)
    private val labelStyle: OfferLabelStyle
    private val backgroundPaint: Paint

    // Read from the saved words: the label's text is set from them in init below
    var languageWords: LanguageWords = LanguageWordsPrefs(context).getLanguageWords()
    init {
        labelStyle = OfferLabelStyle().apply {
            // The text is read once here, so a later change to languageWords does not change the
            // label. A missing key leaves it null, and the !! in onDraw then throws.
            text = languageWords.pages.products["special_offer"]
            textSize = dpToPx(10f)
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = textSize
            paint.color = textColor
            paint.typeface = getFont(context, "DINNextLTArabic-Regular.ttf")
            updateYOffset()
            updateYOffset()
        }
        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = -1876643
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val offset  = labelLength / sqrtTwo
        canvas.save()
        canvas.translate(offset, offset)
        // An Arabic default locale tilts the band the other way, by -45 degrees instead of 45.
        if (Locale.getDefault().language == "ar"){
            canvas.rotate(-45f)
        }
        else{
            canvas.rotate(45f)
        }

        val path = Path()
        path.moveTo(-labelLength.toFloat(), 0.0f)
        path.lineTo(labelLength.toFloat(), 0.0f)
        // This is the band height as a negative y. For example, paddings of 4 and 8 with a text
        // size of 10 give -22, so the top edge sits at y = -22 and both of its ends shift left by
        // 22.
        val bandTop = ((bottomPadding + topPadding + labelStyle.textSize).toInt() * -1).toFloat()
        path.lineTo(labelLength + bandTop, bandTop)
        path.lineTo(-labelLength + bandTop, bandTop)
        path.close()
        canvas.drawPath(path, backgroundPaint)
        val labelText = labelStyle.text
        canvas.drawText(
            labelText!!,
            0.0f,
            (labelStyle.textSize / 2 + bottomPadding) * -1.0f + labelStyle.yOffset,
            labelStyle.paint
        )
        canvas.restore()

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, 22 + 4 + 8 + 10 gives a length of 44 px. The square side is then 44 × 1.414
        // ≈ 62 px, and the offset in onDraw is 44 / 1.414 ≈ 31.
        val length = (cornerOffset + topPadding + bottomPadding + labelStyle.textSize).toInt()
        labelLength = length
        val size = (length * sqrtTwo).toInt()
        setMeasuredDimension(size, size)
    }

}
