/*
 * Side-menu category holder whose design, fixed at construction, chooses which of the icon, image
 * and label views are shown. Within this class those visibilities are set only in init, so each
 * item a holder binds uses the holder's design.
 */
package recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageIconBinding
import com.elmerio.models.CustomCategoriesModel

class SideMenuViewHolder(val binding: ImageIconBinding, val categoriesDesign: CustomCategoriesModel.CategoriesDesign) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any?) -> Unit)? = null
    /** Click callback of this side-menu category, set by the adapter on each bind. */
    var onItemClick: ((CustomCategoriesModel.CustomCategory) -> Unit)? = null
    /** The design this holder was created with. */
    val design: CustomCategoriesModel.CategoriesDesign get() = categoriesDesign
    companion object {
        const val viewType: Int = 0
    }

    init {
        // Only NameIcon shows the icon.
        binding.icon.visibility =
            if (categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameIcon) View.VISIBLE else View.GONE
        // Image and NameImage show the image. For example, NameImage shows the image and label and
        // hides the icon.
        binding.image.visibility =
            if (categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.Image ||
                categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameImage
            ) View.VISIBLE else View.GONE
        // Name, NameImage and NameIcon show the label, and Image hides it. Any other design value
        // hides all three views.
        binding.label.visibility =
            if (categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.Name ||
                categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameImage ||
                categoriesDesign.sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameIcon
            ) View.VISIBLE else View.GONE
    }
}
