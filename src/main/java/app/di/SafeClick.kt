package app.di

import android.view.View
import utils.setOnSingleClickListener

/** Runs [action] on a click, dropping quick repeated clicks. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)
