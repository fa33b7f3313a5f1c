/*
 * Saves the file through SharedUtils, suspending until done, then hands the saved result to the
 * fragment's image upload.
 */
package gifting

import android.content.Context

import app.shared.SharedUtils

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment

import java.io.File

internal suspend fun saveGiftFile(
    context: Context,
    file: File,
    fragment: GiftingSystemSheetFragment,
) {
    fragment.uploadImage(file = SharedUtils.saveFileSuspend(context, file))
}
