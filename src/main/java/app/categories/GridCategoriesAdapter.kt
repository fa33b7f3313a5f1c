/*
 * Shows category settings as a grid of image cards with labels, diffed by
 * GridCategoryDiffCallback. The card shape comes from that callback's shared design, and each bind
 * writes the current frame type back into it so later diffs can see a style change.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.GridBinding

import com.elmerio.models.CustomCategoriesModel

import extensions.dp
import extensions.loadImage

import recyclerview.GridViewHolder

class GridCategoriesAdapter :
    ListAdapter<CustomCategoriesModel.CategorySettings, GridViewHolder>(
        GridCategoryDiffCallback
    ) {

    var onItemClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        // Recording the frame type here lets areContentsTheSame treat rows as unchanged until the
        // design's frame type changes again.
        GridCategoryDiffCallback.selectedFrameType =
            GridCategoryDiffCallback.design.grid?.selectedGridFrameEdges

        getItem(position)?.let {

            holder.onItemClick = onItemClick
            holder.binding.apply{
                card.apply {
                    // Square gives radius 0, RoundedCorners 8 and FullRounded 250, both passed
                    // through dp(); with no grid design the card keeps whatever radius it already
                    // had.
                    when (GridCategoryDiffCallback.design.grid?.selectedGridFrameEdges) {
                        CustomCategoriesModel.FrameType.Square -> setRadius(0f)
                        CustomCategoriesModel.FrameType.RoundedCorners -> setRadius(8f.dp().toFloat())
                        CustomCategoriesModel.FrameType.FullRounded -> setRadius(250f.dp().toFloat())
                        else -> {}
                    }
                }

                ivBrand.loadImage(it.image)

                // A missing link shows an empty label.
                label.text = it.link?.label ?: ""

                container.setOnClickListener { _ ->
                    holder.onItemClick?.invoke(it)
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        return GridViewHolder(
            GridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
