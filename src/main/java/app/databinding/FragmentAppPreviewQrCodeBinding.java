/*
 * Builds the camera binding's views for the QR scanner screen and adds the button that opens the
 * help article. The constructor looks up the status text, container and preview view by id and
 * hands them, with the root, to CameraBinding's constructor. It then keeps the same root again as
 * swipeToRefresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_app_preview_qr_code, the app preview's QR code scanner: the camera's
 * views of {@link CameraBinding}, whose refresh layout the screen calls swipeToRefresh, and the
 * button that opens the preview's help article. Nothing is data bound.
 */
public class FragmentAppPreviewQrCodeBinding extends CameraBinding {
    public final SwipeRefreshLayout swipeToRefresh;
    public final Button btnAppPreviewQrCodePreviewNow;

    public FragmentAppPreviewQrCodeBinding(View root) {
        // The root is cast to SwipeRefreshLayout twice, so the view passed in must itself be the
        // refresh layout or construction throws ClassCastException; a null binding component is
        // passed up.
        super(null, root, root.findViewById(R.id.status_text), root.findViewById(R.id.container),
                root.findViewById(R.id.preview_view), (SwipeRefreshLayout) root);
        this.swipeToRefresh = (SwipeRefreshLayout) root;
        this.btnAppPreviewQrCodePreviewNow = root.findViewById(R.id.btn_app_preview_qr_code_preview_now);
    }

    public static FragmentAppPreviewQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns parent, and parent is then the view cast
        // to SwipeRefreshLayout.
        return new FragmentAppPreviewQrCodeBinding(inflater.inflate(R.layout.fragment_app_preview_qr_code, parent, attachToParent));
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
