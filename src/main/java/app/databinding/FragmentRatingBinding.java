/*
 * Finds the refreshable rating list and its no-data text by id and stores a LanguageWords value
 * for the caller. No binding pass uses the words, so the screen sets list contents and texts
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

/**
 * Binding of layout fragment_rating: the refreshable list of orders to rate and the empty-state
 * text.
 */
public class FragmentRatingBinding extends ViewDataBinding {
    public final SwipeRefreshLayout srlItems;
    public final RecyclerView fragRatingList;
    public final TextView tvNoData;

    /**
     * This value is only kept. It is read back through getLang and reaches no view here.
     */
    private LanguageWords lang;

    public FragmentRatingBinding(View root) {
        super((Object) null, root, 0);
        this.srlItems = root.findViewById(R.id.srl_items);
        this.fragRatingList = root.findViewById(R.id.frag_rating_list);
        this.tvNoData = root.findViewById(R.id.tv_no_data);
    }

    public static FragmentRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRatingBinding(inflater.inflate(R.layout.fragment_rating, parent, attachToParent));
    }

    public LanguageWords getLang() {
        return lang;
    }

    /**
     * Stores the words without requesting a rebind; nothing is redrawn when they change.
     */
    public void setLang(LanguageWords lang) {
        this.lang = lang;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so lang is set only through setLang.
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
