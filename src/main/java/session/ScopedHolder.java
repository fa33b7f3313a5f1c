/*
 * Holder implementation that only wraps a ColorPickerBinding, keeping it in delegate.
 */
package session;

import app.databinding.ColorPickerBinding;

import holders.Holder;

public final class ScopedHolder implements Holder {
    public final ColorPickerBinding delegate;

    public ScopedHolder(ColorPickerBinding colorPickerBinding) {
        this.delegate = colorPickerBinding;
    }
}
