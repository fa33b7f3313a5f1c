/*
 * Caches the ten views of the blog article screen by id once, at construction, so the fragment
 * fills the header texts, loads the image, fills the description web view and feeds the tag and
 * related-article lists through fields. The swipe refresh layout is looked up by id rather than
 * taken as the root. All data-binding hooks are no-ops, so the views change only when the fragment
 * sets them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout fragment_blog_article: the article's title, author, date, image and
 * description, its tags and the related articles, in a refreshable layout. Nothing is data bound.
 */
public class FragmentBlogArticleBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final ElmerioTextWithIconView tvAuthorName;
    public final ElmerioTextWithIconView tvArticleDate;
    public final ImageView ivArticleImage;
    public final View separatorLine;
    public final WebView webViewDescription;
    public final RecyclerView tagsRv;
    public final TextView tvSectionTitle;
    public final RecyclerView relatedRv;

    public FragmentBlogArticleBinding(View root) {
        super((Object) null, root, 0);
        // View.findViewById also checks the root itself, so swipe_refresh may be the root or any
        // view under it; a missing id leaves the field null.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.title = root.findViewById(R.id.title);
        this.tvAuthorName = root.findViewById(R.id.tv_author_name);
        this.tvArticleDate = root.findViewById(R.id.tv_article_date);
        this.ivArticleImage = root.findViewById(R.id.iv_article_image);
        this.separatorLine = root.findViewById(R.id.separator_line);
        this.webViewDescription = root.findViewById(R.id.web_view_description);
        this.tagsRv = root.findViewById(R.id.tags_rv);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.relatedRv = root.findViewById(R.id.related_rv);
    }

    public static FragmentBlogArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns parent, so all ten lookups then search
        // parent's tree.
        return new FragmentBlogArticleBinding(inflater.inflate(R.layout.fragment_blog_article, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, because this binding holds no variables.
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
