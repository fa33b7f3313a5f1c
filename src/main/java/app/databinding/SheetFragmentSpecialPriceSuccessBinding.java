/*
 * Binds the success sheet's three views and keeps one variable, languageWords. The setter applies
 * it immediately instead of through a deferred binding pass. executeBindings and invalidateAll do
 * nothing, so calling them never refreshes the button. Setting the variable again repeats the
 * lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

import adapters.TextBindingAdapter;

/**
 * Binding of layout sheet_fragment_special_price_success: the success message, the continue button
 * and the finish link. The languageWords variable gives the continue button its word when it is
 * set; the message and the finish link are set by SpecialPriceSuccessSheetFragment.
 */
public class SheetFragmentSpecialPriceSuccessBinding extends ViewDataBinding {
    public final TextView cnt;
    public final Button btnContinue;
    public final TextView finish;

    /**
     * Holds the last value given to setLanguageWords, including null; only the getter reads it
     * back.
     */
    private LanguageWords mLanguageWords;

    public SheetFragmentSpecialPriceSuccessBinding(View root) {
        super((Object) null, root, 0);
        this.cnt = root.findViewById(R.id.cnt);
        this.btnContinue = root.findViewById(R.id.btn_continue);
        this.finish = root.findViewById(R.id.finish);
    }

    public static SheetFragmentSpecialPriceSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentSpecialPriceSuccessBinding(inflater.inflate(R.layout.sheet_fragment_special_price_success, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // The value is stored before the lookup, so the getter reflects the new value even when
        // the lookup yields nothing.
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap cart = pages != null ? pages.getCart() : null;
        // Example: if the words have pages but getCart() returns null, cart is null and setText
        // receives null for the button instead of a looked-up word.
        TextBindingAdapter.setText(this.btnContinue, cart != null ? cart.get("continue") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable can only be set through setLanguageWords, because setVariable rejects every
        // id.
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
        // False even right after setLanguageWords, because the text was already applied inside the
        // setter.
        return false;
    }
}
