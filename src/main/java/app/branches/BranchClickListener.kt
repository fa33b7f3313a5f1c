/*
 * Forwards a tap on a branch cell to the holder's details callback when action is 0, and to its
 * options callback for any other value.
 */
package app.branches

import android.view.View
import com.elmerio.models.Branch

class BranchClickListener(
    private val holder: BranchViewHolder,
    private val branch: Branch,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> holder.onDetailsClick?.invoke(branch)
            else -> holder.onOptionsClick?.invoke(branch)
        }
    }
}
