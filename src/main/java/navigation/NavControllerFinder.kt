/*
 * Looks up the NavController that belongs to a given nav host id.
 */
package navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController of a nav host in an activity.
 */
object NavControllerFinder {

    /** The controller of the nav host fragment [navHostId] of [activity]. */
    @JvmStatic
    fun find(navHostId: Int, activity: Activity): NavController {
        // Only a FragmentActivity has a fragment manager; any other activity leaves host null.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(navHostId)
        // When the id is not a NavHostFragment, the lookup falls back to the view with that id,
        // which throws when no controller is found there.
        return (host as? NavHostFragment)?.navController ?: Navigation.findNavController(activity, navHostId)
    }
}
