/*
 * Copies an image into a compressor folder under the app cache directory, runs each target of a
 * CompressionRequest over that copy, and returns the last file written. The callback fills the
 * request first, so targets have to be added inside it. Each target downsamples by a power of two,
 * rotates by the EXIF orientation and re-encodes in its own format and quality. The file that a
 * target writes becomes the input of the next target, so targets apply in list order.
 */
package app.image.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import compression.CompressionRequest

class ImageCompressionCoroutine (private val callback:(CompressionRequest) -> Unit, private val context: Context, private val imageFile: File) {
    suspend fun compress(): File {
        val request =  CompressionRequest()
        // The callback runs before any file work, so only the targets added to request here are
        // processed.
        callback.invoke(request)

        val buildDestinationDirectoryPath = "${context.cacheDir.path}${separator}compressor${separator}"
        var resultFile = File("$buildDestinationDirectoryPath${imageFile.name}")

        // These checks throw before anything is copied: a missing source, or a leftover result
        // file that cannot be deleted, stops the work.
        if (!imageFile.exists()) throw NoSuchFileException(imageFile, null, "The source file doesn't exist.")
        if (resultFile.exists() && !resultFile.delete()) throw FileAlreadyExistsException(imageFile, resultFile, "Tried to overwrite the destination, but failed to delete it.")
        if (imageFile.isDirectory) {
            if (!resultFile.mkdirs()) throw FileSystemException(imageFile, resultFile, "Failed to create target directory.")
        } else {
            resultFile.parentFile?.mkdirs()
            imageFile.inputStream().use { input -> resultFile.outputStream().use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) } }
        }

        request.targets.forEach { target ->
            while (!target.done) {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(resultFile.absolutePath, options)
                val currentHeight = options.outHeight
                val currentWidth = options.outWidth
                var scaleDivider = 1
                // Largest power of two that keeps both halved sides at or above the target size
                if (currentHeight > target.maxHeight || currentWidth > target.maxWidth) {
                    val halfHeight = currentHeight / 2
                    val halfWidth = currentWidth / 2
                    // Example: a 4000x3000 image with a 1000x750 target gives halves of 2000x1500;
                    // the divider goes 1, 2, 4 and stops at 4 because 1500/4 falls below 750, so
                    // the decoded bitmap is 1000x750.
                    while (halfHeight / scaleDivider >= target.maxHeight
                        && halfWidth / scaleDivider >= target.maxWidth
                    ) {
                        scaleDivider *= 2
                    }
                }
                options.inSampleSize = scaleDivider
                options.inJustDecodeBounds = false
                var scaledBitmap = BitmapFactory.decodeFile(resultFile.absolutePath, options)
                val exif = ExifInterface(resultFile.absolutePath)
                // Codes 6, 3 and 8 are the EXIF values for 90, 180 and 270 degree rotation; any
                // other value, including the 0 default, keeps the identity matrix.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    6 -> {
                        matrix.postRotate(90F)
                    }
                    3 -> {
                        matrix.postRotate(180F)
                    }
                    8 -> {
                        matrix.postRotate(270F)
                    }
                }
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    matrix,
                    true
                )
                val quality = target.quality
                val format = target.format
                // The format implied by the current file's extension; anything other than png or
                // webp counts as JPEG.
                val desired = when (resultFile.name.substringAfterLast('.', "").toLowerCase()) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
                // When the target format differs, only the extension changes; for example,
                // photo.jpeg with a PNG target writes photo.png.
                val destinationFile = if (format != desired) {
                    val formatString = when(format) {
                        Bitmap.CompressFormat.PNG -> "png"
                        Bitmap.CompressFormat.WEBP -> "webp"
                        else -> "jpg"
                    }
                    File("${resultFile.absolutePath.substringBeforeLast(".")}.$formatString")
                } else {
                    resultFile
                }
                // The bitmap is already in memory, so the input file can be removed before
                // writing, even when destinationFile has the same path.
                resultFile.delete()
                destinationFile.parentFile?.mkdirs()

                FileOutputStream(destinationFile.absolutePath).use {
                    scaledBitmap.compress(format, quality, it)
                }
                // Marks the target as finished, so the while loop runs once per target.
                target.done = true

                // The next target reads this output.
                resultFile = destinationFile
            }
        }
        return resultFile
    }

}
