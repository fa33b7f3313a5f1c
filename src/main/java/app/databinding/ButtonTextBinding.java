/*
 * Holds ready-made references to one button and three text views of an inflated layout, plus a
 * public LanguageWords slot that has no accessor here; the localFieldCount of 0 means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final ElmerioTextView titleView;

    public final ElmerioButtonView actionButton;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView footerView;

    public LanguageWords mWords;

    public static final int layoutVariant = 0;

    /**
     * The binding component comes last here but goes first to ViewDataBinding; the three text
     * views fill title, subtitle and footer in argument order.
     */
    public ButtonTextBinding(View view, ElmerioButtonView elmerioButtonView, ElmerioTextView textView, ElmerioTextView textView2, ElmerioTextView textView3, Object obj) {
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = elmerioButtonView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }
}
