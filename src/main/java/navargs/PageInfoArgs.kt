/*
 * Builds the argument bundle that opens an info page, storing its title and id under fixed keys.
 */
package navargs

import android.os.Bundle
import androidx.core.os.bundleOf

/** Arguments of PageInfoFragment: the page's title and id, under the keys it reads. */
object PageInfoArgs {
    fun create(title: String, pageId: String): Bundle = bundleOf("title" to title, "page_id" to pageId)
}
