/*
 * Finds the pager, the indicator and the two buttons once, at construction, and applies the
 * intro's words directly instead of through generated binding code. setLanguageWords walks from
 * the words to the mobile app section to its strings, stopping at the first null, and writes both
 * button texts straight onto the views. executeBindings and the other hooks do nothing, so the
 * texts change only when that setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;

/**
 * Binding of layout fragment_intro: the intro image pager, its page indicator and the Skip and End
 * buttons, with the languageWords variable, whose mobile_app strings "skip" and "done" title the
 * two buttons (the layout's texts stand until the words are set).
 */
public class FragmentIntroBinding extends ViewDataBinding {
    public final RecyclerView introPager;
    public final PagerIndicator pagerIndicator;
    public final Button btnSkip;
    public final Button btnEnd;

    private LanguageWords languageWords;

    public FragmentIntroBinding(View root) {
        super((Object) null, root, 0);
        this.introPager = root.findViewById(R.id.intro_pager);
        this.pagerIndicator = root.findViewById(R.id.pager_indicator);
        this.btnSkip = root.findViewById(R.id.btn_skip);
        this.btnEnd = root.findViewById(R.id.btn_end);
    }

    public static FragmentIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentIntroBinding(inflater.inflate(R.layout.fragment_intro, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Each step of the chain is null-guarded, so a null words object or a missing section
        // leaves strings null.
        LanguageWords.MobileApp mobileApp = (languageWords != null) ? languageWords.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = (mobileApp != null) ? mobileApp.getStrings() : null;
        // The buttons are touched only when strings exist; otherwise they keep the text they
        // already show. For example, setting null after real words leaves the old labels in place.
        if (strings != null) {
            this.btnSkip.setText(strings.get("skip"));
            this.btnEnd.setText(strings.get("done"));
        }
        // invalidateAll is overridden as a no-op here, so this call schedules no rebinding; the
        // texts above are already set.
        invalidateAll();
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
