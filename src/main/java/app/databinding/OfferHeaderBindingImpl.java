/*
 * Concrete binding for the offer header, built on the data binding library's own mapping:
 * mapBindings walks the inflated tree and fills a three-slot array, which the private constructor
 * hands to OfferHeaderBinding as typed views. The dirty flags follow the usual cycle: construction
 * calls invalidateAll, which marks one flag and asks for a rebind, and executeBindings clears the
 * flags, though it binds nothing. Every flag read and write holds the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

/**
 * Binding of the offer_header layout (an offer's header with the tags it covers below); there are
 * no bound values, only view references.
 */
public final class OfferHeaderBindingImpl extends OfferHeaderBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with a single bit
     * before any read.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 0 holds the root layout.
        VIEWS_WITH_IDS.put(R.id.header_view, 1);
        VIEWS_WITH_IDS.put(R.id.tags_view, 2);
    }

    public OfferHeaderBindingImpl(View view) {
        // Three slots: 0 for the root, then the header view and tags view at the indexes given in
        // VIEWS_WITH_IDS.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private OfferHeaderBindingImpl(View view, Object[] bindings) {
        super(null, view, (OfferHeaderView) bindings[1], (ConstraintLayout) bindings[0], (TagsOfferTitle) bindings[2]);
        rootLayout.setTag(null);
        // Registers this binding on its root view so the data binding library can find it from
        // that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static OfferHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OfferHeaderBindingImpl(inflater.inflate(R.layout.offer_header, parent, attachToParent));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
