package article

import app.network.FragmentAction
import com.elmerio.models.ArticleModel
import kotlinx.parcelize.Parcelize

/** A blog article was loaded; the article screen shows [value]. */
@Parcelize
data class ArticleAction(val value: ArticleModel) : FragmentAction
