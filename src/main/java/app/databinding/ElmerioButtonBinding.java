/*
 * Caches the button and the progress bar of the custom button view's layout, each found by id
 * once, so the owning view reaches both through fields. The binding hooks are inert.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout elmerio_button: the button of ElmerioButtonView and the progress bar shown
 * over it while loading. Nothing is data bound.
 */
public class ElmerioButtonBinding extends ViewDataBinding {
    public final Button buttonElmerio;
    public final ProgressBar progressBar;

    public ElmerioButtonBinding(View root) {
        super((Object) null, root, 0);
        this.buttonElmerio = root.findViewById(R.id.button_elmerio);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ElmerioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the root as the button
        // layout's own root even when it is attached, unlike inflating straight into parent.
        View root = inflater.inflate(R.layout.elmerio_button, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return new ElmerioButtonBinding(root);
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
