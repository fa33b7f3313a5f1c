/*
 * The constructor finds the row container and both check boxes by id. setWords labels the boxes at
 * once through TextBindingAdapter. No dirty flags are kept, executeBindings is empty and nothing
 * is ever pending, so the labels change only when setWords is called again. Which box is checked
 * is not handled here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioCheckBox;
import adapters.TextBindingAdapter;

/**
 * Binding of layout sheet_fragment_select_gender: the two gender check boxes, which the words, when
 * set, label (pages.profile "male" and "female", as the profile's gender row reads them).
 */
public class SheetFragmentSelectGenderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ElmerioCheckBox maleCheck;
    public final ElmerioCheckBox femaleCheck;
    private LanguageWords words;

    public SheetFragmentSelectGenderBinding(View root) {
        // Null binding component and zero observable local fields.
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.maleCheck = root.findViewById(R.id.male_check);
        this.femaleCheck = root.findViewById(R.id.female_check);
    }

    public static SheetFragmentSelectGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentSelectGenderBinding(inflater.inflate(R.layout.sheet_fragment_select_gender, parent, attachToParent));
    }

    public LanguageWords getWords() {
        return words;
    }

    /**
     * A null words object, or one without pages or profile, passes null for both labels. The words
     * are stored first, so getWords returns them even then.
     */
    public void setWords(LanguageWords words) {
        this.words = words;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
        LanguageWords.ElmerioHashMap profile = pages != null ? pages.getProfile() : null;
        TextBindingAdapter.setText(this.maleCheck, profile != null ? profile.get("male") : null);
        TextBindingAdapter.setText(this.femaleCheck, profile != null ? profile.get("female") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declines every variable id; words go through setWords.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Empty, so invalidateAll does not reapply the labels.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
