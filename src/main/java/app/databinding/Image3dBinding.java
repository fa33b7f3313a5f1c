/*
 * Finds the web view that shows the 3D model and the close icon. Nothing is data bound, so the
 * screen loads the model into the web view and handles the close click.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout image3d: the web view that shows a product's 3D model and the close icon.
 * Nothing is data bound.
 */
public class Image3dBinding extends ViewDataBinding {
    public final ImageView imgClear;
    public final WebView imgWebView;

    public Image3dBinding(View root) {
        super((Object) null, root, 0);
        this.imgClear = root.findViewById(R.id.img_clear);
        this.imgWebView = root.findViewById(R.id.img_web_view);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, and the two ids are then
     * searched from there.
     */
    public static Image3dBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new Image3dBinding(inflater.inflate(R.layout.image3d, parent, attachToParent));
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
        // Always false, since nothing is bound.
        return false;
    }
}
