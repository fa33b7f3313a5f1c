/*
 * Wraps the articles-by-tag screen: the swipe refresh container, the list, and the loading and
 * content views, found by id so that the caller can switch between them. The generic binding hooks
 * are empty and the words are only stored, so the caller makes every view change through the
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

/**
 * Binding of layout fragment_blogs_by_tag: the refreshable article list and the loading view shown
 * in place of the content.
 */
public class BlogsByTagBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final View contentView;

    private LanguageWords languageWords;

    /**
     * Zero observed fields. loadingView and contentView are typed as plain View, so any view class
     * in the layout fits them, and an id missing from the layout leaves its field null.
     */
    public BlogsByTagBinding(View root) {
        super((Object) null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.contentView = root.findViewById(R.id.content_view);
    }

    /**
     * Passes attachToParent straight to LayoutInflater, which returns the parent when it is true,
     * so the lookups then search the parent's tree.
     */
    public static BlogsByTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BlogsByTagBinding(inflater.inflate(R.layout.fragment_blogs_by_tag, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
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

    /**
     * Always false, so executePendingBindings does nothing for this screen.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
