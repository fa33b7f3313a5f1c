package app.network

import android.os.Parcelable

/**
 * An event passed between view models, fragments and the activity (live events and fragment
 * results); Parcelable so it can travel in a Bundle.
 */
interface FragmentAction : Parcelable

/** The same event type under the name some screens use. */
typealias FragmentEvent = FragmentAction
