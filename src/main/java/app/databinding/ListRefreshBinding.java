/*
 * Keeps typed references to two frame containers, a list and a swipe-refresh view. It holds a
 * words object and offers an inflate entry point for the list_refresh layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

/** Base layout for lists with swipe-refresh functionality */
public abstract class ListRefreshBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /** The language words of the screen. */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * Returns whatever setLanguageWords last stored, or null before the first call.
     */
    public com.elmerio.models.LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, so views change only
     * when a later binding pass reads the field.
     */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        mLanguageWords = languageWords;
    }

    /** Inflates layout list_refresh. */
    public static ListRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater, and the view it returns is wrapped by
        // ListRefreshBindingImpl.
        return new ListRefreshBindingImpl(inflater.inflate(com.badrsystems.lahmetak.R.layout.list_refresh, parent, attachToParent));
    }

    public ListRefreshBinding(
        Object dataBinding,
        View rootView,
        FrameLayout firstContainer,
        FrameLayout contentContainer,
        RecyclerView itemsList,
        SwipeRefreshLayout refreshLayout
    ) {
        super(dataBinding, rootView, 0);
        this.firstContainer = firstContainer;
        // The contentContainer argument is stored as secondContainer, and itemsList as
        // recyclerView.
        this.secondContainer = contentContainer;
        this.recyclerView = itemsList;
        this.swipeRefresh = refreshLayout;
    }
}
