/*
 * Wraps an inflated bottom-tab background row so callers reach its five slot views and their
 * containers without searching for them again. inflate builds the view tree and hands its root to
 * the constructor, which resolves every field once by id. The binding overrides below all report
 * that nothing is observed, set or pending, so the fields act as plain view references that
 * callers style directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_custom_background_bottom_tabs: the row of five tab slots (bg0 to bg4, each
 * in its container) drawn behind the store's bottom tabs. Nothing is data bound.
 */
public class ViewCustomBackgroundBottomTabsBinding extends ViewDataBinding {
    public final LinearLayout bottomNavigationContainer;
    public final View bg0;
    public final View bg1;
    public final View bg2;
    public final View bg3;
    public final View bg4;
    public final FrameLayout bg0Container;
    public final FrameLayout bg1Container;
    public final FrameLayout bg2Container;
    public final FrameLayout bg3Container;
    public final FrameLayout bg4Container;

    public ViewCustomBackgroundBottomTabsBinding(View root) {
        // The (Object) cast picks one of ViewDataBinding's two constructors, which a bare null
        // would leave ambiguous. Zero local fields means no observable slots are registered, so
        // onFieldChange has nothing to report.
        super((Object) null, root, 0);
        // The cast requires the layout's root to be a LinearLayout. inflate passes that root,
        // never the parent, so the requirement holds for bindings made there.
        this.bottomNavigationContainer = (LinearLayout) root;
        this.bg0 = root.findViewById(R.id.bg0);
        this.bg1 = root.findViewById(R.id.bg1);
        this.bg2 = root.findViewById(R.id.bg2);
        this.bg3 = root.findViewById(R.id.bg3);
        this.bg4 = root.findViewById(R.id.bg4);
        this.bg0Container = root.findViewById(R.id.bg0_container);
        this.bg1Container = root.findViewById(R.id.bg1_container);
        this.bg2Container = root.findViewById(R.id.bg2_container);
        this.bg3Container = root.findViewById(R.id.bg3_container);
        this.bg4Container = root.findViewById(R.id.bg4_container);
    }

    public static ViewCustomBackgroundBottomTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand because, with attachToRoot true,
        // LayoutInflater would return parent rather than the layout's root, and the cast and
        // lookups would then apply to the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_custom_background_bottom_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewCustomBackgroundBottomTabsBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
