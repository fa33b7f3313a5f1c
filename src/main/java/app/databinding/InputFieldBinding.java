/*
 * Keeps typed references to an input row: a container, a leading icon, an edit text, a trailing
 * icon and a suggestion list. It tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ConstraintLayout inputContainer;

    public final ElmerioIcons leadingIcon;

    public final ElmerioEditText inputText;

    public final ElmerioIcons trailingIcon;

    public final RecyclerView suggestionList;

    /**
     * The container comes as the last argument even though its field is declared first, so callers
     * must keep this parameter order.
     */
    public InputFieldBinding(
        Object dataBinding,
        View view,
        ElmerioIcons leadingIcon,
        ElmerioEditText inputText,
        ElmerioIcons trailingIcon,
        RecyclerView suggestionList,
        ConstraintLayout inputContainer
    ) {
        // Zero observable fields, so edits in inputText do not schedule a rebind.
        super(dataBinding, view, 0);
        this.leadingIcon = leadingIcon;
        this.inputText = inputText;
        this.trailingIcon = trailingIcon;
        this.suggestionList = suggestionList;
        this.inputContainer = inputContainer;
    }
}
