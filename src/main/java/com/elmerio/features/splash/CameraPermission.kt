/*
 * Camera permission helper for fragments; the callback runs at once only when access is already
 * granted.
 */
package com.elmerio.features.splash

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runs [onGranted] when the camera is already allowed; otherwise asks for it.
 */
fun Fragment.requestCameraPermission(onGranted: () -> Unit) {
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        onGranted()
    } else {
        // Otherwise the request goes out with code 0, and onGranted is not called here.
        @Suppress("DEPRECATION")
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
    }
}
