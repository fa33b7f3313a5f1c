/*
 * A function object that reads a serializable list from the fragment's arguments each time it is
 * called.
 */
package app.lambdas

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * Lazy reader of a list argument of [fragment]; kind 26 (the order options sheet) reads the
 * "actions_list" list of order actions. Null when the argument is missing.
 */
class ArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> ArrayList<*>? {
    /**
     * BundleCompat picks the typed getter that the platform supports. A missing bundle or key
     * gives null, and the element type of the list is not checked.
     */
    override fun invoke(): ArrayList<*>? =
        fragment.arguments?.let { BundleCompat.getSerializable(it, "actions_list", ArrayList::class.java) }
}
