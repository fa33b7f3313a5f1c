/*
 * Holds the views of the all-comments sheet for a subclass that resolves and passes them in, and
 * stores the language words object for that subclass to read. The static inflate builds the
 * concrete SheetFragmentAllCommentsBinding from the layout, so callers get the subclass through
 * the base. setVariable and onFieldChange refuse everything, and the rebind hooks are left
 * abstract for the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Base binding of layout sheet_fragment_all_comments: the title, the product rating (stars, value,
 * count), the comments list and the add-comment cell, with the language words variable.
 * {@link SheetFragmentAllCommentsBinding} binds it.
 */
public abstract class SheetFragmentAllCommentsBase extends ViewDataBinding {
    public final RecyclerView commentsList;
    public final SendCommentCell sendCommentCell;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextView ratingValue;
    public final ElmerioTextView ratingCount;
    public final ElmerioTextView title;

    /**
     * Protected so the subclass can read the words; nothing in this class applies them to a view.
     */
    protected LanguageWords mLanguageWords;

    protected SheetFragmentAllCommentsBase(Object bindingComponent, View root, RecyclerView commentsList,
            SendCommentCell sendCommentCell, SimpleRatingBar ratingBar, ElmerioTextView ratingValue,
            ElmerioTextView ratingCount, ElmerioTextView title) {
        super(bindingComponent, root, 0);
        this.commentsList = commentsList;
        this.sendCommentCell = sendCommentCell;
        this.ratingBar = ratingBar;
        this.ratingValue = ratingValue;
        this.ratingCount = ratingCount;
        this.title = title;
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * Only stores the object: no view changes and no rebind is requested here.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
    }

    public static SheetFragmentAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the layout's own top view rather than the parent. Passing
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.sheet_fragment_all_comments, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SheetFragmentAllCommentsBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
