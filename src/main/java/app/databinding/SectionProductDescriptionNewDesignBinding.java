/*
 * Maps thirty views of the product-description section onto base-class fields and binds no data;
 * its only work is restyling tabLayout with a fixed shape. The constructor ends with
 * invalidateAll, which sets bit 0x1, and executeBindings applies the shape whenever it sees that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;

public final class SectionProductDescriptionNewDesignBinding extends SectionProductDescriptionNewDesignBase {

    /**
     * Ids map to slots 2 to 29. Slots 0 and 1, the root container and the tab layout, are the
     * views mapBindings finds without an id entry, and their tags are cleared by the constructor.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.rv_tags, 2);
        viewIdIndex.put(R.id.options_container, 3);
        viewIdIndex.put(R.id.iv_options, 4);
        viewIdIndex.put(R.id.tv_options, 5);
        viewIdIndex.put(R.id.iv_arrow, 6);
        viewIdIndex.put(R.id.tv_edit_options, 7);
        viewIdIndex.put(R.id.rv_selected_option, 8);
        viewIdIndex.put(R.id.options_view, 9);
        viewIdIndex.put(R.id.options_fragment, 10);
        viewIdIndex.put(R.id.availability_container, 11);
        viewIdIndex.put(R.id.iv_location, 12);
        viewIdIndex.put(R.id.tv_branch_name, 13);
        viewIdIndex.put(R.id.tv_branch_status, 14);
        viewIdIndex.put(R.id.iv_arrow_availability, 15);
        viewIdIndex.put(R.id.tv_view_branch, 16);
        viewIdIndex.put(R.id.tv_section_title, 17);
        viewIdIndex.put(R.id.container_details, 18);
        viewIdIndex.put(R.id.web_view_container, 19);
        viewIdIndex.put(R.id.web_view, 20);
        viewIdIndex.put(R.id.shadow_view, 21);
        viewIdIndex.put(R.id.line_breaker, 22);
        viewIdIndex.put(R.id.tv_show_more, 23);
        viewIdIndex.put(R.id.rv_slogs, 24);
        viewIdIndex.put(R.id.view_weight_and_size_table, 25);
        viewIdIndex.put(R.id.comments_container, 26);
        viewIdIndex.put(R.id.rv_comments, 27);
        viewIdIndex.put(R.id.send_comment_view, 28);
        viewIdIndex.put(R.id.tv_show_all, 29);
    }

    public static SectionProductDescriptionNewDesignBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent, not the inflated layout, and
        // that returned view is what the constructor maps.
        return new SectionProductDescriptionNewDesignBinding(inflater.inflate(R.layout.section_product_description_new_design, parent, attachToParent));
    }

    public SectionProductDescriptionNewDesignBinding(View root) {
        // 30 slots, one past the highest viewIdIndex slot, 29.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 30, null, viewIdIndex));
    }

    private SectionProductDescriptionNewDesignBinding(View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order; each cast throws
        // ClassCastException if the layout has another view type at that slot.
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elmerio.features.store.productOptions.views.OptionsView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elmerio.views.SendCommentCell) bindings[28]
            , (android.view.View) bindings[21]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[13]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[14]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[7]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[17]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[29]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[23]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[16]
            , (com.elmerio.features.store.productDetails.views.WeightAndSizeTableView) bindings[25]
            , (com.elmerio.views.ElmerioWebView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        );
        this.tabLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only 0x1, so each full invalidation restyles tabLayout.
                mDirtyFlags = 0x1L;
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
        // Copies and zeroes the flags under one lock, so a bit set during the pass survives for
        // the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tab styling uses only a color resource and fixed numbers, with no bound data. It
        // therefore runs just when 0x1 is set, which in this code means construction and each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The numeric arguments are fixed values passed to ShapeBindingAdapter;
            // getColorFromResource resolves R.color.gray_EE through tabLayout's context.
            ShapeBindingAdapter.setShape(this.tabLayout, getColorFromResource(this.tabLayout, R.color.gray_EE),
                    0.0f,                      0,
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0
            );
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
