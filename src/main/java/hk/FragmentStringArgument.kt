/*
 * The argument is read again on every call, so the value is current at the moment of reading.
 */
package hk

import androidx.fragment.app.Fragment

/**
 * Lazy reader of a string argument of [fragment]: index 0 reads "invoice_url", any other index
 * "invoice_name"; a missing argument reads as "". Throws if the fragment has no arguments.
 */
class FragmentStringArgument(private val fragment: Fragment, private val index: Int) : () -> String {
    /**
     * requireArguments throws IllegalStateException when there is no bundle. A missing key gives
     * null, which becomes "". Index 1 and index -1 both read invoice_name.
     */
    override fun invoke(): String =
        fragment.requireArguments().getString(if (index == 0) "invoice_url" else "invoice_name").orEmpty()
}
