/*
 * Finds the camera preview, its focus hint and the refresh layout once by id and keeps them in
 * final fields. The binding has no variables, and every binding hook is a no-op, so the screen
 * drives all three views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_qr_code: the camera preview the QR code is read from, its hint and the pull-to-refresh around them. Nothing is data bound.
 */
public class FragmentQrCodeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout srlRefresh;
    public final PreviewView previewView;
    public final TextView tvReadFocus;

    public FragmentQrCodeBinding(View root) {
        super((Object) null, root, 0);
        this.srlRefresh = root.findViewById(R.id.srl_refresh);
        this.previewView = root.findViewById(R.id.preview_view);
        this.tvReadFocus = root.findViewById(R.id.tv_read_focus);
    }

    /**
     * Uses a null parent and no attaching. The root's layout_ attributes therefore get no parent
     * to resolve against, and the caller must add the returned root to a container.
     */
    public static FragmentQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, and the ids are then looked up
     * from the parent's tree.
     */
    public static FragmentQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQrCodeBinding(inflater.inflate(R.layout.fragment_qr_code, parent, attachToParent));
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

    /**
     * Always false, because there are no expressions to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
