/*
 * Lets scanner screens run in tests without a camera. install replaces CameraX's process-wide
 * provider with one whose camera executor only stores tasks, and starts ML Kit by hand. It must
 * run before the scanner screen opens. show waits until the scanner has set
 * QrCodeScanner.resultHolder and then hands it a code text.
 */
package testsupport

import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import org.robolectric.RuntimeEnvironment
import scanner.QrCodeScanner

/**
 * The camera, a device, for the tests. CameraX gets a camera executor that keeps its work without
 * running it, so no camera opens and the scanner (scanner.startQrCodeScanner) waits for frames; ML Kit
 * is started with its registrars as its manifest entries would start it. [show] hands the waiting
 * scanner the text of a code, as its reader does with a code found in a frame.
 */
object CameraStandIn {
    /** CameraX's start-up work, kept (never run) so that its pending start is not collected. */
    private val kept: MutableList<Runnable> = java.util.Collections.synchronizedList(mutableListOf())

    /** Sets the stand-in up before a scanner screen opens: a fresh camera provider, as in a new process. */
    fun install() {
        // Clearing the previous provider lets configureInstance run again in each test; it accepts
        // a configuration only before an instance exists.
        ProcessCameraProvider.shutdown()
        // Every task CameraX submits is appended to kept and never run. The list is synchronized
        // because submissions may come from other threads.
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder().setCameraExecutor { kept += it }.build())
        // Does nothing if ML Kit is already initialized, so repeated installs across tests are
        // harmless.
        MlKitContext.initializeIfNeeded(
            RuntimeEnvironment.getApplication(),
            listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()),
        )
    }

    /** Hands the scanner on screen the code [text]. */
    fun show(text: String) {
        // Waits up to 10 seconds for the scanner on screen to register its holder.
        waitUntil { QrCodeScanner.resultHolder != null }
        QrCodeScanner.resultHolder!!.onResult(text)
    }
}
