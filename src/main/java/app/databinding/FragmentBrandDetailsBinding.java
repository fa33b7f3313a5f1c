/*
 * Binds a brand-details screen whose only bound value is the empty-state title, taken from the
 * "no_products" entry of the LanguageWords pages categories map. The constructor maps four views,
 * clears the tags on the root layout and the empty-state view, registers itself on the root and
 * calls invalidateAll, whose bit drives the first executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

public final class FragmentBrandDetailsBinding extends BrandDetailsBinding {

    /**
     * Gives the swipe-refresh layout slot 2 and the product list slot 3; mapBindings fills slots 0
     * and 1 without id entries.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.swipe_refresh, 2);
        viewIdIndex.put(R.id.rv_products, 3);
    }

    public FragmentBrandDetailsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    private FragmentBrandDetailsBinding(View root, Object[] bindings) {
        // Unlike the other bindings here, this base constructor takes no binding component first;
        // the trailing null is passed for its last parameter.
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.elmerio.views.EmptyStateView) bindings[1]
            , null
        );
        this.rootLayout.setTag(null);
        this.emptyStateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // executeBindings tests its mask 0x3 and that mask includes 0x2, so a full invalidation always
            // rebinds the empty-state title.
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
        // Snapshots and clears the flags under the lock, so bits set during this pass remain for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageWordsPagesCategoriesNoProducts = null;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesCategories = null;
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;

        // Each link of the getPages, getCategories and get chain is null-checked, so a missing
        // link yields a null title instead of an exception.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (languageWords.getPages())
            languageWordsPages = (languageWords != null) ? languageWords.getPages() : null;
            // read ((languageWords.getPages()).getCategories())
            languageWordsPagesCategories = (languageWordsPages != null) ? languageWordsPages.getCategories() : null;
            // read (((languageWords.getPages()).getCategories()).get("no_products"))
            languageWordsPagesCategoriesNoProducts = (languageWordsPagesCategories != null) ? languageWordsPagesCategories.get("no_products") : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyStateView.setTextTitle(languageWordsPagesCategoriesNoProducts);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
