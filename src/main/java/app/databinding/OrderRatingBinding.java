/*
 * Binds an order-rating row from two inputs, a rating and words. It shows the order id with a
 * leading '#', a status text and an icon glyph, and colours both the icon and the status.
 * executeBindings reads a snapshot of the dirty bits. Masks 5 (0x1|0x4), 6 (0x2|0x4) and 7 (all
 * three) select which values to recompute, and 0x4 is the bit invalidateAll sets. Whether the
 * feedback status is Waiting decides the colours, the glyph and whether the status reads
 * rate_order or rated.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import adapters.TextBindingAdapter;
import app.support.ShapeBindingAdapter;

public final class OrderRatingBinding extends BaseOrderRatingBinding {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public OrderRatingBinding(View view) {
        // No id map is passed, so all 5 slots come from binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private OrderRatingBinding(View view, Object[] bindings) {
        super(view, (ElmerioIcons) bindings[4], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3],
                (ElmerioTextView) bindings[1], null);

        // The root view at slot 0 is kept in this class so that executeBindings can style it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings read on the root and on each bound view.
        this.rootLayout.setTag(null);
        this.idView.setTag(null);
        this.statusView.setTag(null);
        this.iconView.setTag(null);
        this.orderIdView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Reads both inputs once, so every branch below sees the same objects.
        OrderRating rating = this.rating;
        LanguageWords words = this.words;

        ConstraintLayout layout = null;
        String textId = null;
        boolean isWaiting = false;
        int statusColor = 0;
        int iconColor = 0;
        String iconText = null;

        // The three low bits mark what changed. For example, right after invalidateAll the value
        // is 0x4, so every branch below runs.
        long activeFlags = dirtyFlags & 7L;
        if (activeFlags != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                Long realId = rating != null ? rating.getRealId() : null;
                // stringPlus joins "#" with the id text, so an id of 42 gives "#42", and a missing
                // rating or id gives "#null".
                textId = Intrinsics.stringPlus("#", realId != null ? realId.toString() : null);
            }

            OrderRating.FeedbackStatusType status = rating != null ? rating.getFeedbackStatus() : null;
            // A null rating or status counts as not waiting.
            isWaiting = status == OrderRating.FeedbackStatusType.Waiting;

            // The high bit is set only so the words lookup below fetches the one status string
            // that will be shown: 0x10 for rate_order when waiting, 0x8 for rated otherwise.
            if (activeFlags != 0L) {
                if (isWaiting) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isWaiting) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }

            // Colours and glyph are recomputed only when the rating bit or the full-invalidate bit
            // is set. A words-only change keeps the colours from the last pass.
            if ((dirtyFlags & 5L) != 0L) {
                if (isWaiting) {
                    // Waiting uses the dimmed_text colour for both icon and status, and every
                    // other status uses yellow_for_stars.
                    iconColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.dimmed_text);
                    statusColor = ViewDataBinding.getColorFromResource(this.statusView, R.color.dimmed_text);
                } else {
                    iconColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.yellow_for_stars);
                    statusColor = ViewDataBinding.getColorFromResource(this.statusView, R.color.yellow_for_stars);
                }
                // Picks one of two glyph strings depending on isWaiting.
                iconText = isWaiting ? "\ue973" : "\ue972";
            }
        }

        String orderIdText = null;
        // The order_id label depends only on words, so the rating bit alone does not trigger this
        // lookup.
        if ((dirtyFlags & 6L) != 0L) {
            LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
            LanguageWords.ElmerioHashMap ratingWords = pages != null ? pages.getRating() : null;
            if (ratingWords != null) {
                orderIdText = ratingWords.get("order_id");
            }
        }

        String rateOrderText = null;
        String ratedText = null;
        // 0x18 is true only when the branch above set 0x8 or 0x10, so this runs whenever any of
        // the three low bits was set.
        if ((dirtyFlags & 0x18L) != 0L) {
            LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
            LanguageWords.ElmerioHashMap ratingWords = pages != null ? pages.getRating() : null;

            if ((dirtyFlags & 0x10L) != 0L && ratingWords != null) {
                rateOrderText = ratingWords.get("rate_order");
            }

            if ((dirtyFlags & 0x8L) != 0L && ratingWords != null) {
                ratedText = ratingWords.get("rated");
            }
        }

        String displayText = null;
        if ((dirtyFlags & 7L) != 0L) {
            // When waiting, the status shows rateOrderText, otherwise ratedText. Either is null if
            // the rating words are missing.
            displayText = isWaiting ? rateOrderText : ratedText;
        }

        // The background shape depends on no input, so it is applied only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0L) {
            layout = this.rootLayout;
            ShapeBindingAdapter.setShape(layout, ViewDataBinding.getColorFromResource(layout, R.color.white),
                0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
        }

        // Id text, glyph and both colours are written together, matching the branch that computed
        // them.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextBindingAdapter.setText(this.idView, textId);
            // Only the status colour is set here. Its text is written in the next block, which
            // also runs on a words-only change.
            this.statusView.setTextColor(statusColor);
            TextBindingAdapter.setText(this.iconView, iconText);
            this.iconView.setTextColor(iconColor);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            TextBindingAdapter.setText(this.statusView, displayText);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            TextBindingAdapter.setText(this.orderIdView, orderIdText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, and the masks 5, 6 and 7 all include it, so a full pass recomputes
            // every value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
