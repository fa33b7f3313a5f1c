/*
 * Holds the three views of the zoom screen, found by id, for the activity to wire up itself. The
 * data-binding hooks are all no-ops, so no view ever changes through a binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;

/**
 * Binding of layout activity_images_zoom: the close button, the zoomable images list and its page indicator. Nothing is data bound.
 */
public class ActivityImagesZoomBinding extends ViewDataBinding {
    public final ImageView btnClose;
    public final RecyclerView recyclerView;
    public final PagerIndicator pagerIndicator;

    /**
     * Null binding component and zero observed fields; a view id absent from the layout leaves its
     * field null.
     */
    public ActivityImagesZoomBinding(View root) {
        super((Object) null, root, 0);
        this.btnClose = root.findViewById(R.id.btn_close);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.pagerIndicator = root.findViewById(R.id.pager_indicator);
    }

    /**
     * Passes attachToParent straight to LayoutInflater, which returns the parent when it is true,
     * so the lookups then search the parent's whole tree.
     */
    public static ActivityImagesZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityImagesZoomBinding(inflater.inflate(R.layout.activity_images_zoom, parent, attachToParent));
    }

    /**
     * With no parent, the root comes back detached and the caller must attach it.
     */
    public static ActivityImagesZoomBinding inflate(LayoutInflater inflater) {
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
