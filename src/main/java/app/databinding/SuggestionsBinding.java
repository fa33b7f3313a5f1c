/*
 * Binds a suggestions section: a product list, a background view and a heading text, passed to
 * SuggestionsBindingBase, with a Barrier read and then dropped. On each full invalidation, the
 * background view is painted with the color that LayoutUtils returns at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;
import utils.LayoutUtils;

public final class SuggestionsBinding extends SuggestionsBindingBase  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id. Slots 0 and 1 are located through tags instead.
        VIEW_INDEXES.put(R.id.tv_my_you_like, 2);
        VIEW_INDEXES.put(R.id.barrier, 3);
        VIEW_INDEXES.put(R.id.rv_suggestions_products, 4);
    }
    public long dirtyFlags = -1L;

    public SuggestionsBinding(View root) {
        // 5 slots: slot 0 is the root ConstraintLayout and slot 1 is the background view. Both
        // have their tags cleared below.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEXES));
    }
    private SuggestionsBinding(View root, Object[] bindings) {
        super(null, root, ((androidx.recyclerview.widget.RecyclerView) bindings[4])
            , ((android.view.View) bindings[1])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[2])
            );
        // The barrier is only cast, which fails fast if the view at that slot is not a Barrier.
        Barrier barrier = (Barrier) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView.setTag(null);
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
        // Reads and clears the flags in a single locked step so that no invalidation is dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is read from LayoutUtils when the bindings run, so a later change reaches
            // this view only after another invalidateAll and rebind.
            ShapeBindingAdapter.setShape(this.backgroundView, LayoutUtils.getBackgroundColor(), 0f, 0, 0f, 0f, 0f, 0f, 0f, 0);
        }
    }
}
