/*
 * The id is stored through toString, so a number 5 is stored as "5" and the reader must read tagId
 * as a string.
 */
package blogtag

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Arguments of BlogsByTagFragment: the tag name as the screen title ("arg_title") and the tag id
 * ("tagId", as text; a tag id may come as a number or as "").
 */
object FragmentArgsBuilder {
    fun createArgs(name: String, id: Any): Bundle = bundleOf("arg_title" to name, "tagId" to id.toString())
}
