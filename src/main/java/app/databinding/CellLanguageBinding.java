/*
 * Inflates the language row with no parent and passes its three views to the IconTwoTextBinding
 * base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_language: the settings row of the app language (its icon, the title and
 * the chosen language's name), made on the {@link IconTwoTextBinding} base its holder reads.
 */
public class CellLanguageBinding extends IconTwoTextBinding {

    public CellLanguageBinding(@NonNull View root) {
        // The views go to the base in the order icon, title_view, subtitle_view, each with its
        // type inferred from the base parameter, so a view of the wrong class fails with
        // ClassCastException at construction.
        super(null, root, root.findViewById(R.id.icon), root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view));
    }

    public static CellLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params until a container adds it.
        return new CellLanguageBinding(inflater.inflate(R.layout.cell_language, null, false));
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
