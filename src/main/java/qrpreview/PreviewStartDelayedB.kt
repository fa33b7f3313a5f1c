/*
 * Does the same as startPreviewDelayed: it pauses 450 ms, then scans on the camera preview, with
 * results going to QrCodeResultHandler kind 1.
 */
package qrpreview

import app.databinding.CameraBinding
import scanner.startQrCodeScanner
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import kotlinx.coroutines.delay

suspend fun AppPreviewQrCodeFragment.startPreviewDelayedB() {
    delay(450L)
    val previewView = (binding!! as CameraBinding).previewView
    startQrCodeScanner(this, previewView, QrCodeResultHandler(this, 1))
}
