/*
 * Binds the banner layout, which is an image view inside a constraint root. The constructor maps
 * the view tree into an array, passes both views to the base class and registers itself on the
 * root view. No variable or observed field drives any view, so executeBindings only clears the
 * pending bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class BannerBinding extends BaseBannerBinding {

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The image view is found by its id and stored at slot 1 of the bindings array. The
        // constructor casts slot 0 to the root ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.iv_banner, 1);
    }

    public BannerBinding(View view) {
        // mapBindings returns a 2-slot array filled from binding tags and from VIEWS_WITH_IDS. The
        // size must cover the highest slot used, which is 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEWS_WITH_IDS));
    }

    private BannerBinding(View view, Object[] bindings) {
        super(null, view, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);

        this.bannerLayout.setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // The binding declares no variables, so it rejects every id and reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
