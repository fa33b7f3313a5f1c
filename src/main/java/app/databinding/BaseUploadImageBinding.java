/*
 * Wraps the upload sheet of a cart item: the list of picked images and the send button, both found
 * by id. setLanguageWords is the only binding step: it stores the words and at once sets the
 * button's word from common.elements "save". The generic binding hooks are empty, so nothing
 * rebinds later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioButtonView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout base_upload_image: the picked images of a cart item and the send button; the
 * words, when set, give the button its word.
 */
public class BaseUploadImageBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final ElmerioButtonView uploadSend;
    private LanguageWords languageWords;

    public BaseUploadImageBinding(View root) {
        super((Object) null, root, 0);
        this.list = root.findViewById(R.id.list);
        this.uploadSend = root.findViewById(R.id.upload_send);
    }

    public static BaseUploadImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BaseUploadImageBinding(inflater.inflate(R.layout.base_upload_image, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    /**
     * Example: words whose common.elements holds "save" pass that word to
     * ShapeBindingAdapter.setButtonText. Null words, a null common part or a missing elements map
     * each pass null instead. Call this again after the words change.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        ShapeBindingAdapter.setButtonText(this.uploadSend, elements != null ? elements.get("save") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so the words must come through setLanguageWords.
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
