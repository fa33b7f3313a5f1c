/*
 * Shows category settings as a list of brand images, diffed by CategorySettingsDiffCallback; each
 * bind loads the entry's image and sends taps on the row container to the onItemClick callback.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.FamousBrandBinding

import com.elmerio.models.CustomCategoriesModel

import extensions.loadImage

import recyclerview.FamousBrandViewHolder

class FamousBrandAdapter : ListAdapter<CustomCategoriesModel.CategorySettings, FamousBrandViewHolder>(CategorySettingsDiffCallback) {

    var onItemClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null

    override fun onBindViewHolder(holder: FamousBrandViewHolder, position: Int) {
        // The callback is copied onto the holder at each bind, so a new onItemClick reaches a row
        // only after that row is bound again.
        getItem(position)?.let { item ->

            holder.onItemClick = onItemClick

            with(holder.binding) {

                ivBrand.loadImage(item.image)

                container.setOnClickListener {
                    // The item is captured at bind time, so a recycled row reports the entry it
                    // currently shows.
                    holder.onItemClick?.invoke(item)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamousBrandViewHolder {
        return FamousBrandViewHolder(
            FamousBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
