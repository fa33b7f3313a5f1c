/*
 * Finds the suggestions heading and its list from one root. It exposes the heading under two field
 * names that refer to the same view. Every binding hook is empty, so the list's adapter and the
 * heading text are set by the owner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout suggestions_base: the "maybe you like" heading and its horizontal product list.
 * The heading is reachable as titleView and as tvMyYouLike. Nothing is data bound.
 */
public class SuggestionsBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView tvMyYouLike;
    public final RecyclerView recyclerView;

    public SuggestionsBindingBase(View root) {
        // Null component and zero observed fields, since the layout binds nothing.
        super((Object) null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        // This is the same reference, not a second lookup, so text set through either field shows
        // on the one heading.
        this.tvMyYouLike = this.titleView;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SuggestionsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching with a non-null parent makes inflate return the parent, and the lookups then
        // run from the parent.
        return new SuggestionsBindingBase(inflater.inflate(R.layout.suggestions_base, parent, attachToParent));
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
