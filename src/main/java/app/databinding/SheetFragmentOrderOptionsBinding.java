/*
 * The views come from OrderOptionsBinding, and this class adds only the stored language words. Its
 * overrides leave executeBindings empty and report nothing pending, so setLanguageWords relabels
 * nothing and a rebind changes no view.
 */
package app.databinding;

import android.view.View;

import com.elmerio.models.LanguageWords;

/**
 * Binding of layout sheet_fragment_order_options, holding the language words of its labels.
 */
public class SheetFragmentOrderOptionsBinding extends OrderOptionsBinding {
    private LanguageWords languageWords;

    public SheetFragmentOrderOptionsBinding(View root) {
        super(root);
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    /**
     * Stores the words only; no view is written and no rebind is requested.
     */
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

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
