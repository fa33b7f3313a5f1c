/*
 * Routes gifting-sheet clicks by type: 0 uploads a listed gift image, 1 opens the image picker,
 * and any other type opens the message picker sheet.
 */
package gifting

import android.view.View

import androidx.core.os.bundleOf

import app.di.AppUtils

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment

class GiftingClickLambda(
    private val fragment: GiftingSystemSheetFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (type) {
            // The argument is an index into giftImagesList; an out-of-range index or a missing
            // list passes a null url.
            0 -> fragment.uploadImage(
                fragment.product.giftImagesList?.getOrNull((it as Number).toInt())?.url
            )

            else -> {
                // Types other than 0 need a View argument.
                onClick(it as View)
            }
        }
    }


    fun onClick(it: View) = when (type) {
        1 -> {
            fragment.imagePickerLauncher.launch(AppUtils.pickImageRequest())
        }

        else -> {
            fragment.apply {
                // The picked message comes back through GiftTextSelectedLambda; the sheet gets the
                // text list, empty if null, and the current message.
                SelectGiftMessagesSheetFragment().apply {
                    onSelected = GiftTextSelectedLambda(fragment)
                    arguments = bundleOf(
                        "list_messages" to (product.giftTextsList ?: arrayListOf()),
                        "old_gift_text" to giftMessageText
                    )
                }.t(childFragmentManager, "SelectGiftMessagesBottomSheetFragment")
            }
        }
    }

}
