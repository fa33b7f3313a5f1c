/*
 * Suspends while SharedUtils saves the file, then stores the result in the fragment and shows its
 * path in the first image slot.
 */
package app.ui.callbacks

import android.content.Context
import app.shared.SharedUtils
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.models.ImageModel
import java.io.File

class UploadImageCoroutine(private val context: Context, private val file: File, private val fragment: UploadImagesSheetFragment) {
    suspend fun invokeSuspend() {

        val savedFile = SharedUtils.saveFileSuspend(context, file)
        (fragment).apply {
            photoFile = savedFile
            // The !! throws if the save returned null; photoPath keeps only the file name, while
            // the adapter gets the full path.
            photoPath = photoFile!!.name

            val path = photoFile?.path
            imagesAdapter.apply {
                (items[0] as ImageModel).url = path
                notifyItemChanged(0)
            }
        }
    }
}
