// Stand-in for com.like.LikeButton of the LikeButton library (com.github.jd-alexander:LikeButton),
// which no registry serves; it holds only what the app calls (state, drawables, listener), without
// the library's animation.
package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** A heart toggle: a tap flips the liked state, shows the matching drawable and tells the listener. */
public class LikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No enabled check in this stub, unlike the library, which ignores taps while the button
        // is disabled.
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean status) {
        liked = status;
        setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        if (liked) setImageDrawable(drawable);
    }

    public void setUnlikeDrawable(Drawable drawable) {
        unlikeDrawable = drawable;
        if (!liked) setImageDrawable(drawable);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        likeListener = listener;
    }
}
