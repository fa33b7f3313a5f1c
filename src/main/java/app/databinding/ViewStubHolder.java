/*
 * Tracks a ViewStub through its single inflation. Before inflation only the stub is known;
 * afterwards only the inflated view is, and the caller's listener is told. State changes only
 * inside the stub's inflate callback, so the getters reflect what the stub has done so far.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of a ViewStub in a hand-written binding: the stub until it is inflated, then the inflated
 * root; an inflate listener set here runs when the stub inflates.
 */
public class ViewStubHolder {
    private ViewStub viewStub;
    private View root;
    private ViewStub.OnInflateListener inflateListener;

    public ViewStubHolder(ViewStub viewStub) {
        this.viewStub = viewStub;
        if (viewStub != null) {
            // This replaces any listener already on the stub, since a ViewStub keeps one.
            // inflateListener is read at inflation time, so a listener set later still runs, but
            // one set after inflation never does. With a null stub, the holder stays uninflated.
            viewStub.setOnInflateListener((stub, inflated) -> {
                this.root = inflated;
                this.viewStub = null;
                if (inflateListener != null) {
                    inflateListener.onInflate(stub, inflated);
                }
            });
        }
    }

    /** The stub, or null once it has been inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }

    /** The inflated view, or null while the stub is not inflated. */
    public View getRoot() {
        return root;
    }

    /** A binding over the inflated view, or null while the stub is not inflated. */
    public ViewBinding getBinding() {
        final View inflated = root;
        return inflated == null ? null : () -> inflated;
    }

    public boolean isInflated() {
        return root != null;
    }

    public ViewStub.OnInflateListener getInflateListener() {
        return inflateListener;
    }

    public void setInflateListener(ViewStub.OnInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }
}
