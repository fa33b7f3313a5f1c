/*
 * The constructor looks up the radio group by id and nothing more. The binding holds no variables,
 * executeBindings is empty and nothing is ever pending, so the caller adds the message choices
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_select_gift_messages: the radio group the gift messages are
 * added to. Nothing is data bound.
 */
public class SheetFragmentSelectGiftMessagesBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;

    public SheetFragmentSelectGiftMessagesBinding(View root) {
        // Null binding component and zero observable local fields.
        super((Object) null, root, 0);
        this.radioGroup = root.findViewById(R.id.radio_group);
    }

    public static SheetFragmentSelectGiftMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent on to LayoutInflater, so the caller chooses whether the sheet
        // joins parent now.
        return new SheetFragmentSelectGiftMessagesBinding(inflater.inflate(R.layout.sheet_fragment_select_gift_messages, parent, attachToParent));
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
