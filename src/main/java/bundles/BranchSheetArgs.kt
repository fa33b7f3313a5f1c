package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * The arguments of the branches sheet (OblaTecFragment): whether it can be dismissed, the scopes
 * to list (kept as a parcelable list, so the arguments can be saved with the screen's state),
 * whether a branch is already chosen and whether it only shows availability.
 */
@Suppress("UNCHECKED_CAST")
fun newInstance(cancelable: Boolean, scopes: ArrayList<*>?, isBranchSelected: Boolean, isRestricted: Boolean): Bundle =
    bundleOf(
        "cancelable" to cancelable,
        "isBranchSelected" to isBranchSelected,
        "isRestricted" to isRestricted,
    ).apply { putParcelableArrayList("scopes", scopes as ArrayList<Parcelable>?) }
