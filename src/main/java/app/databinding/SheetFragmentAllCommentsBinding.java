/*
 * Maps the all-comments sheet's seven views and styles its rating bar. The constructor clears the
 * tags on the root frame and the rating bar, registers itself on the root and calls invalidateAll,
 * which sets bit 0x2. executeBindings applies the rating bar style whenever that bit is present,
 * and no other view is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;

public final class SheetFragmentAllCommentsBinding extends SheetFragmentAllCommentsBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.tv_rating, 3);
        viewIdIndex.put(R.id.tv_rating_count, 4);
        viewIdIndex.put(R.id.rv_comment, 5);
        viewIdIndex.put(R.id.send_comment_view, 6);
    }

    public SheetFragmentAllCommentsBinding(View root) {
        // Seven slots: slots 2 to 6 come from viewIdIndex, while the root frame at slot 0 and the
        // rating bar at slot 1 are found without id entries.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndex));
    }

    private SheetFragmentAllCommentsBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.elmerio.views.SendCommentCell) bindings[6]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[1]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[3]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[4]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // executeBindings tests only bit 0x2, so this bit is what triggers the rating bar
            // style.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The style call takes only the view, so it depends on no bound data.
            ShapeBindingAdapter.applyRatingBarStyle(this.ratingBar);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
