/*
 * A plain view binding, with no data-binding machinery, that keeps the root and seven text views
 * of a countdown section, each found by id once. The constructor is private, so inflate is the
 * only way to get one, and getRoot returns whatever view the inflater handed back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_countdown: the days, hours, minutes and seconds (deliveryView) left of a
 * home page countdown, with the separators after each (home.sections.CountdownViewHolder).
 */
public class CountdownBinding implements ViewBinding {
    private final View root;
    public final TextView tvDays;
    public final TextView tvDotesDays;
    public final TextView tvHours;
    public final TextView tvDotesHours;
    public final TextView tvMinutes;
    public final TextView tvDotesMinutes;
    public final TextView deliveryView;

    private CountdownBinding(View root) {
        this.root = root;
        this.tvDays = root.findViewById(R.id.tv_days);
        this.tvDotesDays = root.findViewById(R.id.tv_dotes_days);
        this.tvHours = root.findViewById(R.id.tv_hours);
        this.tvDotesHours = root.findViewById(R.id.tv_dotes_hours);
        this.tvMinutes = root.findViewById(R.id.tv_minutes);
        this.tvDotesMinutes = root.findViewById(R.id.tv_dotes_minutes);
        this.deliveryView = root.findViewById(R.id.delivery_view);
    }

    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns parent, not the section's root, when attachToParent is true, so
        // getRoot then yields parent and the lookups search all of it.
        return new CountdownBinding(inflater.inflate(R.layout.section_countdown, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
