/*
 * Holds direct references to the search field's parts and the product result list of an inflated
 * search layout. inflate creates the view tree, and the constructor resolves each field once by
 * id. Callers then read and wire those views themselves, because the binding has no variables and
 * its bind steps do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding of layout view_custom_search: the search field (its container, text, trailing search icon
 * and QR code button) and the list of found products. Nothing is data bound.
 */
public class ViewCustomSearchBinding extends ViewDataBinding {
    public final ConstraintLayout inputContainer;
    public final ElmerioEditText inputText;
    public final ElmerioIcons trailingIcon;
    public final ElmerioIcons btnQrCode;
    public final RecyclerView rvProducts;

    public ViewCustomSearchBinding(View root) {
        super((Object) null, root, 0);
        this.inputContainer = root.findViewById(R.id.input_container);
        this.inputText = root.findViewById(R.id.input_text);
        this.trailingIcon = root.findViewById(R.id.trailing_icon);
        this.btnQrCode = root.findViewById(R.id.btn_qr_code);
        this.rvProducts = root.findViewById(R.id.rv_products);
    }

    public static ViewCustomSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root as the
        // layout's own root, so the id lookups start there. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_custom_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewCustomSearchBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so every setVariable call reports false and changes nothing.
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
