/*
 * The constructor looks up the title, the language radio group and the confirm button by id.
 * setLanguageWords writes the confirm label at once. Without dirty flags, executeBindings is empty
 * and nothing is ever pending, so a rebind never reapplies the label and only another setter call
 * changes it. The title and the language choices are not set here.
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
 * Binding of layout sheet_fragment_select_language: the sheet title, the radio group of languages
 * and the confirm button, with texts from the languageWords variable: when set, it gives the confirm
 * button its word (pages.loyalty_program "confirm", as PrizeExchangeBinding reads it);
 * SelectLanguageSheetFragment sets the title.
 */
public class SheetFragmentSelectLanguageBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView titleView;
    public final RadioGroup languageGroup;
    public final ElmerioButtonView confirmButton;
    private LanguageWords mLanguageWords;

    public SheetFragmentSelectLanguageBinding(View root) {
        // Null binding component and zero observable local fields, so onFieldChange has nothing to
        // report.
        super((Object) null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.languageGroup = root.findViewById(R.id.language_group);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static SheetFragmentSelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentSelectLanguageBinding(inflater.inflate(R.layout.sheet_fragment_select_language, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * Stores the words before labelling, so getLanguageWords returns them even when the lookup
     * yields null. Example: words whose pages give no getLoyaltyProgram map leave the confirm
     * button with a null text.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap loyaltyProgram = pages != null ? pages.getLoyaltyProgram() : null;
        ShapeBindingAdapter.setButtonText(this.confirmButton, loyaltyProgram != null ? loyaltyProgram.get("confirm") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is taken by id; the words go through setLanguageWords.
     */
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
