/*
 * Finds the splash views. The root is the background FrameLayout. The debug panel and the
 * permission panel are each wrapped in a small holder that finds its buttons inside that panel
 * only. No variables are bound, so the screen decides which panel and which of the image or
 * animation is shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_splash: the splash image or animation, the debug panel and the camera
 * permission panel. Nothing is data bound.
 */
public class FragmentSplashBinding extends ViewDataBinding {
    public final FrameLayout splashBackground;
    public final ImageView ivSplash;
    public final LottieAnimationView lottie;
    public final DebugPanel debugPanel;
    public final PermissionPanel permissionPanel;

    public FragmentSplashBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the layout's root to be a FrameLayout; another root type throws
        // ClassCastException here.
        this.splashBackground = (FrameLayout) root;
        this.ivSplash = root.findViewById(R.id.iv_splash);
        this.lottie = root.findViewById(R.id.lottie);
        // findViewById's result is typed by the LinearLayout parameter, so a panel of another view
        // type throws ClassCastException. A missing id passes null, and the holder's lookups then
        // throw.
        this.debugPanel = new DebugPanel(root.findViewById(R.id.debug_panel));
        this.permissionPanel = new PermissionPanel(root.findViewById(R.id.permission_panel));
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSplashBinding(inflater.inflate(R.layout.fragment_splash, parent, attachToParent));
    }

    /** The debug panel: clear the cache, choose the base URL. */
    public static final class DebugPanel {
        public final LinearLayout root;
        public final Button btnClearCache;
        public final Button btnSelectBaseUrl;

        /**
         * Searches inside the panel, so the two buttons come from that subtree only.
         */
        DebugPanel(LinearLayout root) {
            this.root = root;
            this.btnClearCache = root.findViewById(R.id.btn_clear_cache);
            this.btnSelectBaseUrl = root.findViewById(R.id.btn_select_base_url);
        }
    }

    /** The panel that asks for the camera in preview builds. */
    public static final class PermissionPanel {
        public final LinearLayout root;
        public final Button btnRequestPermission;

        /**
         * Package-private like DebugPanel, and it holds the one button of the panel.
         */
        PermissionPanel(LinearLayout root) {
            this.root = root;
            this.btnRequestPermission = root.findViewById(R.id.btn_request_permission);
        }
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
        // Always false, since no expressions exist.
        return false;
    }
}
