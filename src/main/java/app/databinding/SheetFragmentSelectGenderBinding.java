package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioCheckBox;

/**
 * Binding of layout sheet_fragment_select_gender: the two gender check boxes.
 */
public class SheetFragmentSelectGenderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ElmerioCheckBox maleCheck;
    public final ElmerioCheckBox femaleCheck;
    public LanguageWords words;

    public SheetFragmentSelectGenderBinding(View root) {
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.maleCheck = root.findViewById(R.id.male_check);
        this.femaleCheck = root.findViewById(R.id.female_check);
    }

    public static SheetFragmentSelectGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentSelectGenderBinding(inflater.inflate(R.layout.sheet_fragment_select_gender, parent, attachToParent));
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
