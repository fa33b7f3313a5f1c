/*
 * Wraps the activity_main layout, whose root view is itself the fragment container that hosts
 * navigation. Nothing is bound, so the binding only hands that view to the activity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout activity_main: the nav host of the whole app. Nothing is data bound.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final FragmentContainerView navHostActivity;

    public ActivityMainBinding(View root) {
        super((Object) null, root, 0);
        // The cast needs the layout's root element to be a FragmentContainerView; any other root
        // throws ClassCastException here.
        this.navHostActivity = (FragmentContainerView) root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back detached, ready to be set as the
        // activity's content.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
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
