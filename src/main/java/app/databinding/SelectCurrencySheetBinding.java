/*
 * Finds the sheet's title bar, currency radio group and cancel button in an inflated
 * select_currency_sheet layout, and keeps the language words it is given. setLanguageWords is the
 * only data path: it stores the object and writes the cancel word to the button at once.
 * setVariable, executeBindings and the other hooks do nothing, so the words must be set through
 * that method to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import app.support.ShapeBindingAdapter;

/**
 * Binding of layout select_currency_sheet: the sheet's title bar, the radio group of currencies and
 * the cancel button, with texts from the languageWords variable: when set, it gives the cancel
 * button its word; SelectCurrencySheetFragment sets the title.
 */
public class SelectCurrencySheetBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView toolbarBottomSheet;
    public final RadioGroup layoutCurrency;
    /**
     * The cancel button; its text comes only from setLanguageWords.
     */
    public final ElmerioButtonView caneltBtnAddToCart;
    private LanguageWords mLanguageWords;

    public SelectCurrencySheetBinding(View root) {
        super((Object) null, root, 0);
        this.toolbarBottomSheet = root.findViewById(R.id.toolbar_bottom_sheet);
        this.layoutCurrency = root.findViewById(R.id.layout_currency);
        this.caneltBtnAddToCart = root.findViewById(R.id.canelt_btn_add_to_cart);
    }

    public static SelectCurrencySheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelectCurrencySheetBinding(inflater.inflate(R.layout.select_currency_sheet, parent, attachToParent));
    }

    /**
     * Returns the last object given to setLanguageWords, or null before any call.
     */
    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        // The word is read from common, then elements, under the key cancel, and handed to the
        // shape adapter for this button. Calling again with other words replaces it.
        ShapeBindingAdapter.setButtonText(this.caneltBtnAddToCart, elements != null ? elements.get("cancel") : null);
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
