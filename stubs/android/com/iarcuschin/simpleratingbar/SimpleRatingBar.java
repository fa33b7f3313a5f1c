// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (the SimpleRatingBar library is not
// served); it holds only what the app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A row of five stars, filled up to [rating]; a tap sets the rating from the touched star. */
public class SimpleRatingBar extends View {

    /** The side the stars fill from. */
    public enum Gravity { Left, Right }

    /** Told when the user changes the rating. */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private float rating;
    private Gravity gravity = Gravity.Left;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor = Color.rgb(255, 193, 7);

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (24 * context.getResources().getDisplayMetrics().density));
        setMinimumWidth(getMinimumHeight() * STARS);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** The colour of the filled stars. */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap sets the rating in this stub; the library's bar also follows a drag
        // across the stars.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float x = gravity == Gravity.Left ? event.getX() : getWidth() - event.getX();
            setRating((float) Math.ceil(x * STARS / getWidth()));
            if (listener != null) listener.onRatingChanged(this, rating, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = (float) getWidth() / STARS;
        for (int i = 0; i < STARS; i++) {
            // Whole filled circles stand in for stars here, so half ratings never show, unlike the
            // library, which draws star shapes and partial fills.
            paint.setColor(i < Math.round(rating) ? fillColor : Color.LTGRAY);
            int slot = gravity == Gravity.Left ? i : STARS - 1 - i;
            canvas.drawCircle(slot * size + size / 2, getHeight() / 2f, Math.min(size, getHeight()) / 2.5f, paint);
        }
    }
}
