/*
 * Picks or clears the sheet's single upload slot by kind. Kind 0 launches the image picker, and
 * other kinds clear the first adapter item's url and reset photoFile and photoPath.
 */
package app.ui.callbacks

import app.di.AppUtils
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.models.ImageModel

class UploadClearLambda(private val fragment: UploadImagesSheetFragment, private val kind:Int) : () -> Unit {

    override operator fun invoke() {

        when(kind){
            0->{
                (fragment).apply {
                    pickerLauncher.launch(AppUtils.pickImageRequest())
                }
            }

            else->{
                (fragment).apply {
                    // Assumes items holds an ImageModel at index 0; notifyItemChanged(0) redraws
                    // only that slot.
                    imagesAdapter.apply {
                        (items[0] as ImageModel).url = null
                        this.notifyItemChanged(0)
                    }

                    photoFile = null
                    photoPath = null
                }

            }
        }
    }

}
