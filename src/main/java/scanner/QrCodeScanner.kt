/*
 * Runs a CameraX preview and frame analysis tied to a fragment's view lifecycle, and reads QR
 * codes from the frames with ML Kit. startQrCodeScanner stores the provider request, analysis
 * thread, scanner client and result holder in the shared QrCodeScanner object. It then binds the
 * camera once the provider is ready on the main thread. Each frame goes to readCodes on the single
 * analysis thread, which reads the scanner from that shared object. The first hit clears the
 * holder, so later frames report nothing.
 */
package scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The state of the camera QR code scanner the QR code screens share; a screen releases it when it
 * is destroyed.
 */
object QrCodeScanner {
    /** The pending request for the camera provider. */
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /** The thread the camera frames are analysed on. */
    var analysisExecutor: ExecutorService? = null

    /** ML Kit's QR code reader. */
    var barcodeScanner: BarcodeScanner? = null

    /** Receives the text of the first code read. */
    var resultHolder: ActionHolder? = null
}

/**
 * Shows the back camera in [previewView] while [fragment]'s view lives and reads QR codes from its
 * frames; [onResult] gets the text of the first non-blank code read.
 */
fun startQrCodeScanner(fragment: Fragment, previewView: PreviewView, onResult: (String) -> Unit) {
    val context = fragment.requireContext()
    val future = ProcessCameraProvider.getInstance(context)
    // A single thread, so frames are analysed one at a time, in order.
    val executor = Executors.newSingleThreadExecutor()
    // Limiting the formats to QR code keeps other barcode types from being reported.
    val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    QrCodeScanner.cameraProviderFuture = future
    QrCodeScanner.analysisExecutor = executor
    QrCodeScanner.barcodeScanner = BarcodeScanning.getClient(options)
    // A fresh holder re-arms reporting for this start; readCodes clears it after the first code.
    QrCodeScanner.resultHolder = ActionHolder(onResult)

    future.addListener({
        // The screen cancels the request when it is left before the camera started.
        if (future.isCancelled) return@addListener
        // This get does not block, because the listener runs only once the future has completed.
        val provider = future.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so work
        // never queues up behind the camera.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(executor) { imageProxy -> readCodes(imageProxy) }
        // Unbinding first removes the use cases of an earlier start, so a second start does not
        // bind on top of the first.
        provider.unbindAll()
        // Binding to viewLifecycleOwner stops the camera when the fragment's view is destroyed,
        // not only when the fragment itself is.
        provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }, ContextCompat.getMainExecutor(context))
}

/** Reads the codes of one frame; the first non-blank one is reported, once. */
@OptIn(ExperimentalGetImage::class)
private fun readCodes(imageProxy: ImageProxy) {
    val mediaImage = imageProxy.image
    val scanner = QrCodeScanner.barcodeScanner
    // Every path must close the proxy, because CameraX delivers no further frame to the analyzer
    // until the current one is closed.
    if (mediaImage == null || scanner == null) {
        imageProxy.close()
        return
    }
    // Passing the frame's rotation lets ML Kit read codes held at an angle to the sensor.
    val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
    scanner.process(image)
        .addOnSuccessListener { barcodes ->
            val code = barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf { value -> value.isNotBlank() } }
            val holder = QrCodeScanner.resultHolder
            if (code != null && holder != null) {
                // The holder is cleared before the callback runs, so no later frame can report a
                // second code.
                QrCodeScanner.resultHolder = null
                holder.onResult(code)
            }
        }
        .addOnCompleteListener { imageProxy.close() }
}
