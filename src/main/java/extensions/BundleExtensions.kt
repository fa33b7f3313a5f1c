package extensions

import android.os.Bundle

/** Builds the argument bundles handed to screens. */
object BundleExtensions {

    /** A bundle holding the given key/value pairs. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
