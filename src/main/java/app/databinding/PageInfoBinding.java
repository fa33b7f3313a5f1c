/*
 * Inflates the page-info screen and keeps direct references to its refresh layout, content web
 * view, comments list, add-comment cell and feedback button, each found once by id from the
 * inflated root. The holder fills and wires them; the data binding hooks are empty, so no variable
 * is accepted and no rebind is queued.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.SendCommentCell;

/**
 * Binding of layout fragment_page_info: the page content, its comments, the add-comment block and
 * the send-feedback button, in a refreshable layout. Nothing is data bound.
 */
public class PageInfoBinding extends ViewDataBinding {
    public final SwipeRefreshLayout xRefresh;
    public final WebView xWebView;
    public final RecyclerView xRecycler;
    public final SendCommentCell xBlock;
    /**
     * Held as a plain View, so any view type in the layout fits; a caller needing more than View
     * methods must cast it.
     */
    public final View xSubmitFeedback;

    public PageInfoBinding(View root) {
        super((Object) null, root, 0);
        // Each lookup is null when the layout lacks that id.
        this.xRefresh = root.findViewById(R.id.x_refresh);
        this.xWebView = root.findViewById(R.id.x_web_view);
        this.xRecycler = root.findViewById(R.id.x_recycler);
        this.xBlock = root.findViewById(R.id.x_block);
        this.xSubmitFeedback = root.findViewById(R.id.x_submit_feedback);
    }

    public static PageInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageInfoBinding(inflater.inflate(R.layout.fragment_page_info, parent, attachToParent));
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
