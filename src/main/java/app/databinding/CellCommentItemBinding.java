/*
 * Inflates a comment row and keeps five text views found by id. Nothing is rebound automatically,
 * so the holder sets each view directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_comment_item: one comment row: the author, date, text, reply and the report button. Nothing is data bound.
 */
public class CellCommentItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView dateText;
    public final TextView contentText;
    public final TextView replyContentText;
    /**
     * The report control is a TextView, so its look comes from the layout and its click from
     * whatever listener the holder sets.
     */
    public final TextView btnReport;

    public CellCommentItemBinding(View root) {
        super((Object) null, root, 0);
        this.nameText = root.findViewById(R.id.name_text);
        this.dateText = root.findViewById(R.id.date_text);
        this.contentText = root.findViewById(R.id.content_text);
        this.replyContentText = root.findViewById(R.id.reply_content_text);
        this.btnReport = root.findViewById(R.id.btn_report);
    }

    public static CellCommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the row's root.
        return new CellCommentItemBinding(inflater.inflate(R.layout.cell_comment_item, parent, attachToParent));
    }

    public static CellCommentItemBinding inflate(LayoutInflater inflater) {
        // Without a parent no layout params are made for the root until a container adds it.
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
