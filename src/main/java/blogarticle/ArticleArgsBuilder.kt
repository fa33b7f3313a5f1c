/*
 * Packs the two strings under fixed keys; the reading fragment must use the same keys.
 */
package blogarticle

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Arguments of BlogArticleFragment: the article name as the screen title ("arg_title") and the
 * article id ("id").
 */
object ArticleArgsBuilder {
    fun createArgs(name: String, id: String): Bundle = bundleOf("arg_title" to name, "id" to id)
}
