/*
 * Binds an option section: a radio group and two text views inside a LinearLayout, passed to
 * OptionItemBinding. Views without an id entry are found through their tags, which the constructor
 * then clears. On each full invalidation, the radio group and the section text both get the same
 * shape and border color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;

public final class SectionRadioBinding extends OptionItemBinding  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Only slot 3 is found by id. Slots 0 to 2 are not in this map.
        VIEW_INDEXES.put(R.id.tv_section, 3);
    }
    public long dirtyFlags = -1L;

    public SectionRadioBinding(View root) {
        // 4 slots. The LinearLayout root is slot 0 and the radio group is slot 1; both are cast
        // before the tags are cleared.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEXES));
    }
    private SectionRadioBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.RadioGroup) bindings[1])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[3])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[2])
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        this.sectionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks every binding dirty so the first frame paints both shapes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and resets them under the lock, so a concurrent invalidateAll is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only bit invalidateAll sets, and the initial -1 includes it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The radio group and the section text receive identical arguments, so they always
            // share one shape and one color.
            ShapeBindingAdapter.setShape(this.radioGroup, androidx.databinding.ViewDataBinding.getColorFromResource(this.radioGroup, R.color.lighter_border), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            ShapeBindingAdapter.setShape(this.sectionText, androidx.databinding.ViewDataBinding.getColorFromResource(this.sectionText, R.color.lighter_border), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
        }
    }
}
