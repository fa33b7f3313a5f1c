/*
 * Wraps an inflated fragment_brands view and looks up its two child views once, in the
 * constructor, so callers reach them as final fields. The layout has no variable and no observed
 * field, so every binding hook below either returns false or does nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/** Binding of layout fragment_brands: the search box and the brand list. */
public class FragmentBrandsBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final RecyclerView recyclerView;

    public FragmentBrandsBinding(View root) {
        // A null binding component and zero local fields mean nothing is observed, so
        // onFieldChange is never asked to react.
        super((Object) null, root, 0);
        this.searchInput = root.findViewById(R.id.search_input);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns the parent, and
     * the lookups then search the whole parent.
     */
    public static FragmentBrandsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentBrandsBinding(inflater.inflate(R.layout.fragment_brands, parent, attachToParent));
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
