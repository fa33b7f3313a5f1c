/*
 * Draws a diagonal ribbon across a corner with an offer title on it. applyOffer sets the text, its
 * size and the direction, then asks for a new layout and a redraw. onMeasure turns the ribbon
 * length, padding, offset and text size into ribbonSize and a square view size. onDraw uses
 * ribbonSize to move and rotate the canvas, fills the band and writes the text, with top or bottom
 * placement read from the shared styles on each draw.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.di.AppStyles
import kotlin.math.sqrt
import util.dpToPx
import uikit.RibbonText

class CornerRibbonView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * Turns the rotation the other way; applyOffer sets it for right-to-left layouts.
     */
    var flipped = false
    /**
     * Zero until onMeasure sets it; onDraw relies on the measured value.
     */
    var ribbonSize = 0
    private val diagonalScale = sqrt(2.0.toDouble()).toFloat()
    private var ribbonLength = dpToPx(45f)
    private val padding = dpToPx(4f)
    private val offset = dpToPx(8f)
    private val ribbonText = RibbonText(0).apply {
        textSize = dpToPx(10f)
        setup(context)
        measure()
    }

    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        color = AppStyles.ribbonColor
    }

    /** Shows [offerTitle] on this ribbon, flipped for right-to-left; see the companion's applyOffer. */
    fun applyOffer(offerTitle: String, isRtl: Boolean) = applyOffer(this, offerTitle, isRtl)

    companion object {
        @JvmStatic
        fun applyOffer(view: CornerRibbonView, offerTitle: String, isRtl: Boolean) {
            // A change in text size alters ribbonSize, so requestLayout re-measures the view and
            // invalidate redraws it.
            view.run {
                val ribbonTextSize = dpToPx(12f)
                val ribbonLength = dpToPx(45f)
                this.ribbonLength = ribbonLength
                flipped = isRtl
                ribbonText.apply {
                    textSize = ribbonTextSize
                    text = offerTitle
                    setup(context)
                    measure()
                }
                requestLayout()
                invalidate()
            }

        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val translateAmount = ribbonSize / diagonalScale
        val isPlacedOnTop = AppStyles.componentsStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top
        val depth = if (isPlacedOnTop) -1 else 1
        val rotateDegrees: Float
        val textScale: Float

        // Top placement rotates the canvas 45 degrees; bottom placement rotates it 135 degrees,
        // and the text is turned by a further 179 degrees before it is drawn.
        if (isPlacedOnTop) {
            rotateDegrees = 1f * 45
            textScale = 2f
        } else {
            rotateDegrees = 1f * 135
            textScale = 5f
        }

        canvas.run {
            save()
            translate(translateAmount, translateAmount)
            if (flipped) {
                rotate(rotateDegrees)
            } else {
                rotate(-rotateDegrees)
            }
            // With padding 4, offset 8 and text size 10 px, the band runs along the axis from
            // -ribbonSize to ribbonSize, and its upper edge sits 22 px above that line, shifted 22
            // px to the left.
            val path = Path().apply {
                moveTo(-ribbonSize.toFloat(), 0f)
                lineTo(ribbonSize.toFloat(), 0f)
                val textYOffset =
                    (padding + offset + ribbonText.textSize).toInt() * -1
                lineTo((ribbonSize + textYOffset).toFloat(), textYOffset.toFloat())
                lineTo((-ribbonSize + textYOffset).toFloat(), textYOffset.toFloat())
                close()
            }
            drawPath(path, paint)
            val text = ribbonText
            val textYOffset = text.yOffset
            if (!isPlacedOnTop) {
                if (flipped) {
                    rotate(179f)
                } else {
                    rotate(-179f)
                }
            }
            // The text is read with !!, so applyOffer must have set it before the first draw.
            drawText(
                text.text!!,
                0f,
                textYOffset + depth * (text.textSize / textScale + offset),
                ribbonText.textPaint
            )
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Taking dpToPx values of 45, 4, 8 and 10: (45+4+8+10)*1.1 = 73.7, so ribbonSize is 73 and
        // each side is 73*1.414, which gives 103 px.
        ribbonSize = ((ribbonLength + padding + offset + ribbonText.textSize) * 1.1f).toInt()
        val ribbonSize = (ribbonSize * diagonalScale).toInt()
        setMeasuredDimension(ribbonSize, ribbonSize)
    }
}
