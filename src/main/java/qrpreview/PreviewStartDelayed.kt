/*
 * Waits 450 ms, then starts the QR scanner on the camera preview, sending each scan to
 * QrCodeResultHandler kind 1 to fetch its code.
 */
package qrpreview

import app.databinding.CameraBinding
import scanner.startQrCodeScanner
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import kotlinx.coroutines.delay

suspend fun AppPreviewQrCodeFragment.startPreviewDelayed() {
    delay(450L)
    val previewView = (binding!! as CameraBinding).previewView
    startQrCodeScanner(this, previewView, QrCodeResultHandler(this, 1))
}
