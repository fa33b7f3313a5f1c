/*
 * Caches the title, name, arrow icon and flag views of the currency settings row by id, so the
 * settings screen fills them directly; no data-binding hook does anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout cell_currency: the settings row of the currency (title, the chosen currency's
 * name and flag, and the arrow).
 */
public class CurrencyItemBinding extends ViewDataBinding {
    public final ElmerioTextView titleText;
    public final ElmerioTextView nameView;
    public final ElmerioIcons actionText;
    public final ImageView flagImage;

    public CurrencyItemBinding(View root) {
        // No binding component and no observed local fields, so there are no change listeners to
        // register.
        super((Object) null, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.nameView = root.findViewById(R.id.name_view);
        this.actionText = root.findViewById(R.id.action_text);
        this.flagImage = root.findViewById(R.id.flag_image);
    }

    /**
     * The only way to build one inflates with no parent, so the row is never attached here and its
     * root's layout_ attributes get no LayoutParams until a container adds it; the caller must add
     * getRoot() itself.
     */
    public static CurrencyItemBinding inflate(LayoutInflater inflater) {
        return new CurrencyItemBinding(inflater.inflate(R.layout.cell_currency, null, false));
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
