/*
 * Binds a wish-list screen: the login button text comes from the LanguageWords blocks header
 * "login" entry, and the empty-state title from the mobile-app strings
 * "wishlist_empty_state_message_auth_user" entry. The constructor maps five views, clears three
 * tags, registers itself on the root and calls H0, which sets flag bit 0x2 and then calls K0. B0
 * takes and clears the flags and, when 0x1 or 0x2 is set, reads both strings and applies them. F0
 * reports whether any flag bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

import app.support.ShapeBindingAdapter;

public final class FragmentWishListBinding extends FragmentWishListBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.swipe_refresh, 3);
        viewIdIndex.put(R.id.rv_favorites, 4);
    }

    public FragmentWishListBinding(View root) {
        // Five slots: slots 0 to 2 are located by mapBindings without id entries, and slots 3 and
        // 4 come from viewIdIndex.
        this(root, mapBindings(null, root, 5, null, viewIdIndex));
    }

    private FragmentWishListBinding(View root, Object[] bindings) {
        super(null, root
            , (com.elmerio.views.widgets.ElmerioButtonView) bindings[2]
            , (com.elmerio.views.EmptyStateView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        this.loginButton.setTag(null);
        this.containerLayout.setTag(null);
        this.emptyStateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        H0();
    }

    @Override
    public final void H0() {
        synchronized(this) {
            // Overwrites the flags with 0x2 alone; B0's 0x3 mask includes that bit, so both
            // strings are read and applied on the next B0.
            mDirtyFlags = 0x2L;
        }
        K0();
    }

    @Override
    public final boolean F0() {
        // Checks under the same lock that B0 takes, so it sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void B0() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; bits raised during the pass are kept for
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageWordsMobileAppStringsWishlistEmptyStateMessageAuthUserAndroid = null;
        com.elmerio.models.LanguageWords.MobileApp languageWordsMobileApp = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = null;
        java.lang.String languageWordsBlocksHeaderLoginAndroid = null;
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        com.elmerio.models.LanguageWords.BlocksWords languageWordsBlocks = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsBlocksHeader = null;

        // Both strings are fetched together under one mask, with each getter guarded against null,
        // so a missing map or key leaves that value null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (languageWords.getMobileApp())
            languageWordsMobileApp = (languageWords != null) ? languageWords.getMobileApp() : null;
            // read ((languageWords.getMobileApp()).getStrings())
            languageWordsMobileAppStrings = (languageWordsMobileApp != null) ? languageWordsMobileApp.getStrings() : null;
            // read (((languageWords.getMobileApp()).getStrings()).get("wishlist_empty_state_message_auth_user"))
            languageWordsMobileAppStringsWishlistEmptyStateMessageAuthUserAndroid = (languageWordsMobileAppStrings != null) ? languageWordsMobileAppStrings.get("wishlist_empty_state_message_auth_user") : null;
            // read (languageWords.getBlocks())
            languageWordsBlocks = (languageWords != null) ? languageWords.getBlocks() : null;
            // read ((languageWords.getBlocks()).getHeader())
            languageWordsBlocksHeader = (languageWordsBlocks != null) ? languageWordsBlocks.getHeader() : null;
            // read (((languageWords.getBlocks()).getHeader()).get("login"))
            languageWordsBlocksHeaderLoginAndroid = (languageWordsBlocksHeader != null) ? languageWordsBlocksHeader.get("login") : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ShapeBindingAdapter.setButtonText(this.loginButton, languageWordsBlocksHeaderLoginAndroid);
            this.emptyStateView.setTextTitle(languageWordsMobileAppStringsWishlistEmptyStateMessageAuthUserAndroid);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
