/*
 * Finds the date view and the time view once by id and exposes them as DAT1 and DAT2. Every
 * binding hook is a no-op, so values are read and written through the two views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_date_and_time: a date field and a time field side by side.
 */
public class SectionDateAndTimeBinding extends ViewDataBinding {
    public final com.elmerio.views.timeInputView.DateView DAT1;
    public final com.elmerio.views.timeInputView.TimeView DAT2;

    public SectionDateAndTimeBinding(View root) {
        super((Object) null, root, 0);
        // DAT1 is the view with id dat1 and must be a DateView; DAT2, with id dat2, must be a
        // TimeView. A different type throws ClassCastException here.
        this.DAT1 = root.findViewById(R.id.dat1);
        this.DAT2 = root.findViewById(R.id.dat2);
    }

    public static SectionDateAndTimeBinding inflate(LayoutInflater inflater) {
        // A detached inflate with no parent, so the caller must add the view where it belongs.
        return inflate(inflater, null, false);
    }

    public static SectionDateAndTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionDateAndTimeBinding(inflater.inflate(R.layout.section_date_and_time, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since nothing is bound.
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
