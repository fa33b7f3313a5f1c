/*
 * Extension helpers for building product cells: unit conversions, colour lookup, corner radii,
 * rectangle drawables and constraint edits. Most forward to LayoutUtils or ShapeFactory. The sp
 * conversion is done here with the system display metrics and is truncated rather than rounded,
 * e.g. 14 sp at a scale of 2.0 gives 28. The constraint change is also done here.
 */
package utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.imageview.ShapeableImageView

/*
 * Helpers of the product cell: sizes in dp and sp, colours, corner radii, rectangle backgrounds
 * and constraints.
 */

/** This many dp, in whole pixels. */
fun Float.toPxInt(): Int = LayoutUtils.dpToPxInt(this)

/** This many sp, in whole pixels. */
fun Float.toScaledPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics).toInt()

/** The colour of this colour resource, read with [view]'s context. */
@ColorInt
fun @receiver:ColorRes Int.color(view: View): Int = LayoutUtils.getColor(this, view)

/** This colour text (e.g. "#FF0000") as a colour int. */
@ColorInt
fun String?.toColor(): Int = LayoutUtils.toColor(this)

/** Whether this value is null. */
fun Any?.isNull(): Boolean = this == null

/** Sets the text gravity of this view to [gravity]. */
fun TextView.applyGravity(gravity: Int) {
    // This sets the gravity of the text inside the view, not where the view sits in its parent.
    this.gravity = gravity
}

/**
 * The corner radii array of a GradientDrawable, corner by corner in px, starting at the top
 * start corner and going clockwise.
 */
fun radii(topStart: Number = 0f, topEnd: Number = 0f, bottomEnd: Number = 0f, bottomStart: Number = 0f): FloatArray =
    LayoutUtils.cornerRadii(topStart.toFloat(), topEnd.toFloat(), bottomEnd.toFloat(), bottomStart.toFloat())

/** Rounds the top start and top end corners of this image by [topStart] and [topEnd] px. */
fun ShapeableImageView.radius(topStart: Number, topEnd: Number) {
    // The builder starts from the current shape model, so the bottom corners keep their sizes;
    // only the top two change.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(topStart.toFloat())
        .setTopRightCornerSize(topEnd.toFloat())
        .build()
}

/**
 * A rectangle with corners of this many px, filled with [rectangleColor] and outlined
 * [strokeWidth] px wide in [strokeColor].
 */
fun Number.rectangle(
    strokeWidth: Int = 0,
    @ColorInt strokeColor: Int = Color.TRANSPARENT,
    @ColorInt rectangleColor: Int = Color.WHITE
): GradientDrawable = ShapeFactory.createDrawable(rectangleColor, strokeWidth, strokeColor, this)

/**
 * Like [connect], with a [margin] in px on the constrained side.
 */
fun ConstraintLayout.connectWithMargin(startId: Int, endId: Int, startSide: Int, endSide: Int, margin: Int) {
    // A new set cloned from this layout holds every current constraint, so applying it changes
    // only the one connection.
    val set = ConstraintSet()
    set.clone(this)
    // ConstraintSet.connect takes ids and sides interleaved (startId, startSide, endId, endSide),
    // unlike this function's parameter order.
    set.connect(startId, startSide, endId, endSide, margin)
    // Every call clones and applies the whole set again, so a series of calls rebuilds the
    // layout's constraints each time.
    set.applyTo(this)
}
