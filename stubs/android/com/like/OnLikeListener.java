// Stand-in for com.like.OnLikeListener of the LikeButton library (com.github.jd-alexander:LikeButton),
// which no registry serves; it holds only what the app calls.
package com.like;

/** Told when a {@link LikeButton} is tapped into the liked or the unliked state. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
