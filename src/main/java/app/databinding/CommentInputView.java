/*
 * Caches the four views of the add-comment cell by id once, so the cell's holder can show either
 * the input container with its field and send button or the sign-in button, and can read the typed
 * comment from commentEdit. Every data-binding hook is inert, which leaves visibility, text and
 * clicks to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_send_comment: the add-comment cell: the comment field with its send button, or the sign-in prompt for guests. Nothing is data bound: no words reach the cell, so the layout gives the field's hint and the two buttons' words.
 */
public class CommentInputView extends ViewDataBinding {
    public final View inputContainer;
    public final EditText commentEdit;
    public final TextView btnSend;
    public final TextView btnSignIn;

    public CommentInputView(View root) {
        super((Object) null, root, 0);
        this.inputContainer = root.findViewById(R.id.input_container);
        this.commentEdit = root.findViewById(R.id.comment_edit);
        this.btnSend = root.findViewById(R.id.btn_send);
        this.btnSignIn = root.findViewById(R.id.btn_sign_in);
    }

    public static CommentInputView inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns parent, so the binding's root and its
        // lookups belong to parent, not to the cell's own root.
        return new CommentInputView(inflater.inflate(R.layout.view_send_comment, parent, attachToParent));
    }

    public static CommentInputView inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so no value set through the generic data-binding
        // path reaches the views.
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
