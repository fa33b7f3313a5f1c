/*
 * Finds a loyalty section's title and horizontal list once by id and keeps the title string.
 * setTitle both stores the title and writes it to the title view at once, while the data binding
 * hooks stay no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioTextView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_loyalty_points_and_prizes: a titled horizontal list (ways to earn points, or one prize section).
 */
public class SectionLoyaltyPointsAndPrizesBinding extends ViewDataBinding {
    public final ElmerioTextView tvSectionTitle;
    public final RecyclerView recyclerView;
    /**
     * The last value passed to setTitle; null until then.
     */
    private String title;

    public SectionLoyaltyPointsAndPrizesBinding(View root) {
        super((Object) null, root, 0);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SectionLoyaltyPointsAndPrizesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionLoyaltyPointsAndPrizesBinding(inflater.inflate(R.layout.section_loyalty_points_and_prizes, parent, attachToParent));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Written immediately rather than in executeBindings, which is empty, so invalidateAll or
        // executePendingBindings will not re-apply it. A null title is passed to setText as null.
        tvSectionTitle.setText(title);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every id, so the title can be set only through setTitle.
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
