/*
 * Holds direct references to the name and times text views of one working-hours row, found once by
 * id when the binding is built, so a list adapter can set the day's texts without searching the
 * view tree again. Every data-binding hook below is a no-op, so nothing is observed or bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_working_hours, one day of a branch's working hours: its name and times.
 */
public class CellWorkingHoursBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvTimes;

    public CellWorkingHoursBinding(View root) {
        // Passes no binding component and declares zero observed local fields, which matches the
        // hooks below that never react to changes.
        super((Object) null, root, 0);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvTimes = root.findViewById(R.id.tv_times);
    }

    public static CellWorkingHoursBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CellWorkingHoursBinding(inflater.inflate(R.layout.cell_working_hours, parent, attachToParent));
    }

    public static CellWorkingHoursBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
