/*
 * Shows a 3D model in a bottom sheet. The model source is read from the fragment arguments, placed
 * into an HTML page that uses the model-viewer web component, and loaded into the sheet's web
 * view. The close icon dismisses the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import extensions.setOnClick
import app.databinding.Image3dBinding
import app.fragmentArgs.Image3dBottomSheetShowListener

class Image3dBottomSheetFragment : BaseBottomSheetFragment<Image3dBinding, EmptyViewModel>() {


     /**
      * Read once, on first use, from the "3d_model_source" argument. requireArguments throws if
      * the fragment has no arguments. A missing key gives null, and then no page is loaded. The
      * NONE mode does no locking, so the value must be read from one thread only.
      */
     val modelSource by lazy(LazyThreadSafetyMode.NONE) {
         requireArguments().getString("3d_model_source")
    }


    override val viewModel by viewModels<EmptyViewModel>()

    override fun onFirstViewCreated() {
        dialog?.setOnShowListener(Image3dBottomSheetShowListener(this))
        binding?.imgClear?.setOnClick {
            dismiss()
        }
        modelSource?.let {
            // The source is inserted as-is into the viewer's src attribute. The viewer fills the
            // whole page, rotates on its own, and lets the user move the camera.
            val htmlData = """
     <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    <style type="text/css">
    #viewer {
          max-height:100%;
        height:100%;
          max-width:100%;
        width:100%;
    }
    </style>
</header>
    <body>
            <script type="module" src="https://unpkg.com/@google/model-viewer/dist/model-viewer.min.js"></script>
            <model-viewer ar
            id="viewer"
                  ar-modes="webxr"
                  environment-image="neutral" auto-rotate camera-controls
                  alt="A 3D model of an astronaut."
                  src="${it}"></model-viewer>
    </body>
  
    """
            // Relative references in the page resolve against the app's assets folder. The page is
            // passed as UTF-8 HTML, with no history URL.
            binding?.imgWebView?.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlData,
                "text/html",
                "UTF-8",
                null
            )
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Image3dBinding =
        Image3dBinding.inflate(inflater, container, false)


    companion object {
        const val INITIAL_VALUE = 0
    }
}
