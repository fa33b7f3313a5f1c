/*
 * Inflates a blog card and keeps its five views, found by id, for the adapter to fill. No
 * expressions run and there are no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_blog: a blog article card: image, summary, date and author. Nothing is data bound.
 */
public class CellBlogBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView ivArticleImage;
    public final ElmerioTextView summaryView;
    /**
     * The date and the author use the icon-with-text widget, while the summary is a plain text
     * widget.
     */
    public final ElmerioTextWithIconView dateView;
    public final ElmerioTextWithIconView tvAuthorName;

    public CellBlogBinding(View root) {
        super((Object) null, root, 0);
        // Lookups search the root and its descendants, and an id missing from the layout leaves
        // its field null.
        this.container = root.findViewById(R.id.container);
        this.ivArticleImage = root.findViewById(R.id.iv_article_image);
        this.summaryView = root.findViewById(R.id.summary_view);
        this.dateView = root.findViewById(R.id.date_view);
        this.tvAuthorName = root.findViewById(R.id.tv_author_name);
    }

    public static CellBlogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the card's root.
        return new CellBlogBinding(inflater.inflate(R.layout.cell_blog, parent, attachToParent));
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
