/*
 * Plain view binding for the three-step rating indicator. The private constructor looks up the
 * three names, the three points and the two connecting lines from one root. Inflation always
 * builds the layout detached and attaches it by hand, so the binding's root is always the stepper
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_stepper: the three rating steps (store, shipping, products), each a point
 * and a name, and the two lines between the points.
 */
public final class StepperViewBinding implements ViewBinding {
    private final View rootView;
    public final ElmerioTextView tvFirstName;
    public final ElmerioTextView tvSecondName;
    public final ElmerioTextView tvThirdName;
    public final View firstPointView;
    public final View secondPointView;
    public final View thirdPointView;
    public final View firstLine;
    public final View secondLine;

    private StepperViewBinding(View root) {
        // Kept for getRoot, which the ViewBinding interface requires.
        this.rootView = root;
        this.tvFirstName = root.findViewById(R.id.tv_first_name);
        this.tvSecondName = root.findViewById(R.id.tv_second_name);
        this.tvThirdName = root.findViewById(R.id.tv_third_name);
        this.firstPointView = root.findViewById(R.id.first_point_view);
        this.secondPointView = root.findViewById(R.id.second_point_view);
        this.thirdPointView = root.findViewById(R.id.third_point_view);
        this.firstLine = root.findViewById(R.id.first_line);
        this.secondLine = root.findViewById(R.id.second_line);
    }

    public static StepperViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching, so the root used below is the stepper layout
        // itself and never the parent.
        View root = inflater.inflate(R.layout.view_stepper, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return new StepperViewBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
