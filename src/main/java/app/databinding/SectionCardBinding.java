/*
 * Binds a section card. It maps five views and passes the card, the picture, the container and the
 * name text to SectionCardBindingBase. The arrow view goes into a local and is not kept. On every
 * full invalidation, executeBindings redraws the container's shape through ShapeBindingAdapter
 * using a border color from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;

public final class SectionCardBinding extends SectionCardBindingBase  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.card_view, 1);
        VIEW_INDEXES.put(R.id.iv_picture, 2);
        VIEW_INDEXES.put(R.id.tv_section_name, 3);
        VIEW_INDEXES.put(R.id.iv_arrow, 4);
    }
    /**
     * Starts at -1, so bit 0x1 is already set. The first pass draws the shape even if
     * invalidateAll were skipped.
     */
    public long dirtyFlags = -1L;

    public SectionCardBinding(View root) {
        // 5 slots: ids 1 to 4 come from VIEW_INDEXES, and slot 0 is the container, located through
        // its tag.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }
    private SectionCardBinding(View root, Object[] bindings) {
        super(null, root, ((com.google.android.material.card.MaterialCardView) bindings[1])
            , ((com.google.android.material.imageview.ShapeableImageView) bindings[2])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[3])
            );
        AppCompatImageView arrowView = (AppCompatImageView) bindings[4];
        // Clears the container's tag once mapBindings has used it to find the view.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Copies the flags and clears them under the lock, so an invalidateAll that runs during
        // the drawing below keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll sets only 0x1, so the shape is redrawn after each full invalidation and
        // never otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            // The border color is looked up through the container's resources each time this runs,
            // not cached.
            ShapeBindingAdapter.setShape(this.container, 0, 1.5f, androidx.databinding.ViewDataBinding.getColorFromResource(this.container, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
