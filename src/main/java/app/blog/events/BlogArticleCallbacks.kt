package app.blog.events

import aj.BundleCompat
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.d1_2
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import app.network.FragmentAction
import q5.ResultListener

class BlogArticleCallbacks(val fragment: BlogArticleFragment) :
    d1_2, ResultListener {

    override fun onRefresh() {
        // Reloads whatever article id the fragment holds now.
        fragment.viewModel.loadArticle(fragment.articleId)
    }

    /**
     * Android 13 and later read through BundleCompat. A missing action is ignored, and a
     * parcelable of another type throws ClassCastException.
     */
    override fun f(value: Bundle, requestKey: String) {
        // the child fragment hands its action back under "child_cation"
        ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleCompat.getChildAction(
            value
        ) as Parcelable? else value.getParcelable<Parcelable>("child_cation")) as FragmentAction?)
            ?.let(fragment::handleAction)
    }
}
