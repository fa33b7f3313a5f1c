/*
 * Navigates to a destination id with optional args through the controller of a given nav graph, or
 * through the fragment's own controller when no graph id is set.
 */
package app.network

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseFragment
import kotlinx.coroutines.CoroutineScope
import navigation.NavControllerFinder

internal class NavigateToDestination(
    private val navGraphId: Int?,
    private val fragment: BaseFragment<*, *>,
    private val destinationId: Int,
    private val args: Bundle?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (navGraphId != null) {
            // A fragment without an activity skips navigation silently.
            fragment.activity?.let { activity ->
                NavControllerFinder.find(
                    navGraphId,
                    activity
                )
                    .navigate(destinationId, args)
            }
        } else {
            fragment.findNavController().navigate(destinationId, args)
        }
    }
}
