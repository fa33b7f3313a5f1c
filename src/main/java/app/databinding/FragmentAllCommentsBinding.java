/*
 * Wraps the comments screen: the refresh layout, which is the layout's root, and the comments list
 * inside it, so the fragment drives the refresh and the list directly. The data-binding hooks are
 * inert.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_all_comments: the refreshable list of comments. Nothing is data bound.
 */
public class FragmentAllCommentsBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView commentsList;

    public FragmentAllCommentsBinding(View root) {
        super((Object) null, root, 0);
        // Holds only if the layout's root is a SwipeRefreshLayout; otherwise construction throws
        // ClassCastException.
        this.refreshLayout = (SwipeRefreshLayout) root;
        this.commentsList = root.findViewById(R.id.comments_list);
    }

    public static FragmentAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_all_comments, parent, false);
        // Adding the view by hand keeps root as the layout's own root even when attached; a null
        // parent leaves the view unattached instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new FragmentAllCommentsBinding(view);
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
