/*
 * Implementations carry everything a generic adapter needs for each row, so one adapter can show
 * mixed row kinds without its own type switch.
 */
package app.list

import android.view.View

/**
 * A row of a list whose items carry their own layout: [viewType] is the layout resource to inflate,
 * [id] the stable id, and [bind] fills the inflated view.
 */
interface ListItem {
    val id: Long
    val viewType: Int
    fun bind(view: View)
}
