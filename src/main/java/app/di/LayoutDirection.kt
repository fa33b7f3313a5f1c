package app.di

import android.view.View
import androidx.fragment.app.Fragment

/** Whether this fragment's resources are laid out right to left. */
fun Fragment.isRtlLayout(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
