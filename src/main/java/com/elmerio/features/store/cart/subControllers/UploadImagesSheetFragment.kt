/*
 * Collects images chosen through a picker contract and sends them to CartViewModel.updateCartItem
 * when the send button is tapped. imagePaths is the one list of chosen URIs: the picker result
 * appends to it, the adapter's remove callback deletes from it, and after each change the whole
 * list is handed back to the adapter. The view model reports back through handleAction, which
 * toggles the send button's loading state and, on a finished action, runs onDone and closes the
 * sheet.
 */
package com.elmerio.features.store.cart.subControllers

import app.network.ButtonAction
import app.network.FragmentAction
import app.product.options.ImageAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import contracts.PickImageContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseUploadImageBinding
import androidx.activity.result.launch
import decorations.SpacingItemDecoration
import java.io.File
import javax.inject.Inject
import results.FinishedAction
import utils.LayoutUtils

@AndroidEntryPoint
class UploadImagesSheetFragment : Hilt_UploadImagesSheetFragment<BaseUploadImageBinding, CartViewModel>() {

    override val viewModel: CartViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Runs when the upload finishes. The same callback is also passed to updateCartItem.
     */
    var onDone: (() -> Unit)? = null

    /**
     * The id of the cart item the images are for (the cart row sets it); zero by default.
     */
    var maxFileSize: Long = 0

    /**
     * Public and mutable, so a host can fill it before the view exists; onFirstViewCreated shows
     * whatever it holds.
     */
    val imagePaths = ArrayList<String>()
    private val imagesAdapter = ImageAdapter(false)

    private var photoFile: File? = null
    private var photoPath: String? = null

    /**
     * The launcher is registered while the fragment is constructed, because the activity result
     * API requires registration before the fragment is created. A cancelled pick returns a null
     * uri and changes nothing.
     */
    private val pickerLauncher =
        registerForActivityResult(PickImageContract()) { uri ->
            uri ?: return@registerForActivityResult
            imagePaths += uri.toString()
            imagesAdapter.setItems(imagePaths)
        }

    override fun onFirstViewCreated() {

        binding?.apply {

            // Each tap sends the current list, even when it is empty.
            uploadSend.setOnClickListener {
                viewModel.updateCartItem(imagePaths, onDone, maxFileSize)
            }

            list.apply {
                adapter = imagesAdapter
                addItemDecoration(SpacingItemDecoration(spacing = LayoutUtils.dpToPx(8f)))
            }

            // position is the adapter's index. It matches imagePaths because the adapter is always
            // given this list in the same order.
            imagesAdapter.onItemRemove = { position ->
                imagePaths.removeAt(position)
                imagesAdapter.setItems(imagePaths)
            }

            // The adapter's add entry opens the picker.
            imagesAdapter.onAddClick = {
                pickerLauncher.launch()
            }

            imagesAdapter.setItems(imagePaths)
        }
    }

    /**
     * Actions other than the two handled below are ignored.
     */
    override fun handleAction(action: FragmentAction) {

        when (action) {

            is ButtonAction -> binding?.uploadSend?.setLoading(action.isLoading)

            is FinishedAction -> {
                // onDone runs before dismiss, once the view model reports that it has finished.
                onDone?.invoke()
                dismiss()
            }
        }
    }



    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseUploadImageBinding {
        return BaseUploadImageBinding.inflate(inflater,container,false)
            .apply {
                languageWords = this@UploadImagesSheetFragment.languageWords
            }
    }
}
