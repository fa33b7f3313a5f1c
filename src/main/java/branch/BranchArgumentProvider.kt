/*
 * Reads the Branch handed to the branch details sheet under the "branch" argument key, and returns
 * a blank Branch() when there are no arguments or no such entry.
 */
package branch

import android.os.Build
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.models.Branch

class BranchArgumentProvider(val fragment: BranchDetailsSheetFragment) : () -> Branch {
    override fun invoke(): Branch {
        val bundle = fragment.arguments
        if (bundle != null) {
            // The class-typed getParcelable overload exists only from API 33; older releases use
            // the untyped call with a cast.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("branch", Branch::class.java) else bundle.getParcelable("branch") as Branch?
            if (result != null) {
                return result
            }
        }
        return Branch()
    }
}
