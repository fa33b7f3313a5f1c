/*
 * Wraps the note sheet of a cart item: the note field and the send button, found by id.
 * setLanguageWords is the only binding step. It writes the hint from pages.products "add_note" and
 * the button word from common.elements "save" at once. The generic hooks are empty, so later
 * changes to the words need another call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout base_write_note: the note field of a cart item and its send button; the words,
 * when set, give the field its hint and the button its word.
 */
public class BaseWriteNoteBinding extends ViewDataBinding {
    public final ElmerioEditText etNote;
    public final ElmerioButtonView btnSendNote;
    private LanguageWords languageWords;

    public BaseWriteNoteBinding(View root) {
        super((Object) null, root, 0);
        this.etNote = root.findViewById(R.id.et_note);
        this.btnSendNote = root.findViewById(R.id.btn_send_note);
    }

    public static BaseWriteNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BaseWriteNoteBinding(inflater.inflate(R.layout.base_write_note, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    /**
     * The two lookups are independent: words with a pages part but no common part still set the
     * hint, while the button gets null. Example: when products maps "add_note", that word becomes
     * the hint; passing null to setHint leaves the field with no hint.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap products = pages != null ? pages.getProducts() : null;
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        this.etNote.setHint(products != null ? products.get("add_note") : null);
        ShapeBindingAdapter.setButtonText(this.btnSendNote, elements != null ? elements.get("save") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted; set the words through setLanguageWords.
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
