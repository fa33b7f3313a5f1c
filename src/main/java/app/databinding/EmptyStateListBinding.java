/*
 * Holds typed references to a list screen's views: an action button, an empty-state view, a list
 * and a swipe-refresh container. It also has a words field for text. The constructor only stores
 * the views and tells ViewDataBinding that no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

import androidx.databinding.ViewDataBinding;

/** Base layout for screens with empty states */
public abstract class EmptyStateListBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ElmerioButtonView actionButton;

    public final EmptyStateView emptyState;

    public final RecyclerView listView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A plain field: assigning it sets no dirty bit and requests no rebind.
     */
    public LanguageWords words;

    public EmptyStateListBinding(
        Object dataBinding,
        View rootView,
        ElmerioButtonView actionButton,
        EmptyStateView emptyState,
        RecyclerView listView,
        SwipeRefreshLayout refreshLayout
    ) {
        // Passing 0 means no observable fields are tracked, so field changes never trigger
        // onFieldChange.
        super(dataBinding, rootView, 0);
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.listView = listView;
        this.swipeRefresh = refreshLayout;
    }
}
