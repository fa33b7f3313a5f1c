/*
 * Finds the free shipping progress row's bar and its two text views once by id. The binding hooks
 * are all no-ops, so callers set the progress value and the texts directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_delivary_progress: the free shipping progress row of the cart list. Nothing is data bound.
 */
public class SectionDelivaryProgressBinding extends ViewDataBinding {
    /**
     * A standard ProgressBar; this class sets neither its range nor its value.
     */
    public final ProgressBar progressBar;
    public final TextView tvAlert;
    public final TextView tvRemaining;

    public SectionDelivaryProgressBinding(View root) {
        super((Object) null, root, 0);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.tvAlert = root.findViewById(R.id.tv_alert);
        this.tvRemaining = root.findViewById(R.id.tv_remaining);
    }

    public static SectionDelivaryProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the returned root is the parent itself.
        return new SectionDelivaryProgressBinding(inflater.inflate(R.layout.section_delivary_progress, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since no variables are declared.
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
