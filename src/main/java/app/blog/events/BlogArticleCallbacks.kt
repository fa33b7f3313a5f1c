/*
 * Links a BlogArticleFragment to its pull-to-refresh gesture and to fragment results. A refresh
 * reloads the article through the fragment's view model. A result bundle holding a FragmentAction
 * is passed to the fragment's handleAction.
 */
package app.blog.events

import androidx.core.os.BundleCompat
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import app.network.FragmentAction

class BlogArticleCallbacks(val fragment: BlogArticleFragment) :
    SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onRefresh() {
        // The reload uses the fragment's current articleId, so it fetches the same article again.
        fragment.viewModel.loadArticle(fragment.articleId)
    }

    /**
     * requestKey is not read. If the key is missing, the value is null and nothing happens. A
     * Parcelable of another type fails the cast instead.
     */
    override fun onFragmentResult(requestKey: String, value: Bundle) {
        // the child fragment hands its action back under "child_cation"
        ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleCompat.getParcelable(
            value, "child_cation", Parcelable::class.java
        ) else value.getParcelable<Parcelable>("child_cation")) as FragmentAction?)
            ?.let(fragment::handleAction)
    }
}
