/*
 * Caches the category tabs, the refresh layout and the article list by id at construction, and
 * carries a LanguageWords value that the fragment can store and read back. The words are only
 * kept: setting them changes no view, and the data-binding hooks do nothing.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_blogs: the category tabs above the refreshable list of blog articles.
 */
public class FragmentBlogsBinding extends ViewDataBinding {
    public final TabLayout blogsCategories;
    public final SwipeRefreshLayout swipe;
    public final RecyclerView blogsRv;

    /**
     * Null until setLanguageWords is called; it is not tied to setVariable, which rejects every
     * id.
     */
    private LanguageWords languageWords;

    public FragmentBlogsBinding(View root) {
        super((Object) null, root, 0);
        this.blogsCategories = root.findViewById(R.id.blogs_categories);
        this.swipe = root.findViewById(R.id.swipe);
        this.blogsRv = root.findViewById(R.id.blogs_rv);
    }

    public static FragmentBlogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, both the root and the lookups belong to parent.
        return new FragmentBlogsBinding(inflater.inflate(R.layout.fragment_blogs, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stores the reference only; to show the words, the caller must set the tab and list texts
        // itself.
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

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
