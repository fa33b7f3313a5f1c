package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The arguments of the branches sheet (OblaTecFragment): whether it can be dismissed, the scopes
 * to list, whether a branch is already chosen and whether it only shows availability.
 */
fun newInstance(cancelable: Boolean, scopes: ArrayList<*>?, isBranchSelected: Boolean, isRestricted: Boolean): Bundle =
    bundleOf(
        "cancelable" to cancelable,
        "scopes" to scopes,
        "isBranchSelected" to isBranchSelected,
        "isRestricted" to isRestricted,
    )
