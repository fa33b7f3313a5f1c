/*
 * Holds a product media row and exposes two actions used by the click listeners. onMediaClick
 * receives a video URL and its type, and openImage3D opens a bottom sheet for a 3D model.
 */
package product.group

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductMediaBinding
import utils.LayoutUtils
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.models.ProductDetails

class ProductMediaViewHolder(val binding: ProductMediaBinding) : RecyclerView.ViewHolder(binding.root) {
    var onMediaClick: ((String, ProductDetails.ImageType) -> Unit)? = null

    // Shows the 3D viewer sheet, only when hosted by MainActivity
    fun openImage3D(htmlBody: String) {
        val fragment = Image3dBottomSheetFragment()
        fragment.arguments = Bundle().apply {
            // The model source reaches the fragment as an argument under this key, not through a
            // constructor parameter.
            putString("3d_model_source", htmlBody)
        }
        val activity = LayoutUtils.getActivity(binding.root.context) as? MainActivity
        activity?.supportFragmentManager?.let {
            fragment.show(it, Image3dBottomSheetFragment::class.java.name)
        }
    }
}
