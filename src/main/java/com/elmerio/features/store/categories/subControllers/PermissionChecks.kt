package com.elmerio.features.store.categories.subControllers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when any of these permissions is not granted yet, so they still have to be requested. */
fun Array<String>.checkPermissions(context: Context): Boolean =
    any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
