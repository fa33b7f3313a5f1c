/*
 * Binds a location section made of a title, a subtitle, a map, a location text and a button. It
 * fills the button's text from the cart page words under the key detect_location. executeBindings
 * takes a snapshot of the dirty bits and clears them under the lock, then rebinds when bit 0x1 or
 * 0x2 is set. invalidateAll sets 0x2, so the first pass after construction always sets the button
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;

public final class LocationSectionBinding extends BaseLocationSectionBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views found by id take slots 2 to 5. The constructor casts slot 0 to the root layout and
        // slot 1 to the button.
        VIEWS_WITH_IDS.put(R.id.tv_section_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_section_subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.map_view, 4);
        VIEWS_WITH_IDS.put(R.id.tv_location, 5);
    }

    public LocationSectionBinding(View view) {
        // 6 slots cover indices 0 to 5, the highest being map_view's slot.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEWS_WITH_IDS));
    }

    private LocationSectionBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1], (MapView) bindings[4], (ElmerioTextWithIconView) bindings[5],
                (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);

        this.locationButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the bits and then zeroing them under the lock means a change that arrives
            // during this pass sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Reads words once, so the null checks and the value used come from the same object.
        LanguageWords words = this.words;

        String wordText = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // If words, pages or cart is null, wordText stays null. For example, with words set
            // but getPages() returning null, the button still receives null text.
            LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
            LanguageWords.ElmerioHashMap cart = pages != null ? pages.getCart() : null;
            if (cart != null) {
                wordText = cart.get("detect_location");
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // This runs in the same case as the lookup above, so the button gets the looked-up
            // text or null.
            TextBindingAdapter.setText(this.locationButton, wordText);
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
            // Replaces the bits with 0x2, and (0x2 & 0x3) is nonzero, so the next pass rebinds the
            // text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
