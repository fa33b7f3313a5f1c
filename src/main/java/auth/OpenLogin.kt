/*
 * Navigation directions with no arguments, passed to navigate to open the login sheet.
 */
package auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.badrsystems.lahmetak.R

/** Opens the login sheet. */
object OpenLogin : NavDirections {
    override val actionId: Int = R.id.action_global_hostLoginSheetFragment
    override val arguments: Bundle = Bundle()
}
