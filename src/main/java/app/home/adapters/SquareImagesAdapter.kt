package app.home.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign
import com.elmerio.models.HomePageModel.PhotoItem
import com.elmerio.models.HomePageModel.SquareImagesDesign

import app.applyConstraintChain
import extensions.cornerRadii
import app.databinding.ImageTitleBinding
import app.databinding.SquareImageBinding
import extensions.setClickAction
import utils.dpToPxFloat
import app.home.cells.FullWidthHolder
import app.home.cells.SquareImageHolder
import extensions.loadImage
import utils.ShapeFactory

/**
 * ## Documentation for `SquareImagesAdapter`
 * The `SquareImagesAdapter` is a `RecyclerView.Adapter` that displays a list of photo items as square images,
 * or as circular images when the `Circle` design is used.
 * It handles the display of an optional title according to the design, and also supports click events on the items.
 * 
 * ### Features
 * - **Square Image Display**: Displays images in a square cell, or in a circular cell for the `Circle` design.
 * - **Multiple Designs**: Places the optional title according to the design, such as `TitleUp`, `TitleDown`, and `TitleNone`.
 * - **Click Event Handling**: Includes a callback for handling clicks on individual image items.
 * 
 * @property onItemClick A callback that is triggered when an image item is clicked.
 * @property items A list of models representing image items.
 * @property design The design style of the square images.
 * @property imageDimension The image dimension design passed to the square cells.
 * @property countDesign The count design passed to the square cells.
 */
class SquareImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((Any?) -> Unit)? = null
    val items = ArrayList<PhotoItem>()
    
    // The type of design used for the images, default is `TitleUp`
    var design = SquareImagesDesign.TitleUp
    
    // The dimensions of the images, default is `Horizontal`
    var imageDimension = ImageDimensionDesign.Horizontal
    
    // The design for the count of images, default is `Double`
    var countDesign = CountSquareImagesDesign.Double

    /**
     * Handles the layout and view displayed in the RecyclerView.
     * @param parent The parent ViewGroup.
     * @param viewType The view type identifier.
     * @return A `RecyclerView.ViewHolder` instance based on the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is an ordinal of SquareImageViewType, so reordering that enum changes
        // which holder each design gets.
        return when (SquareImageViewType.entries[viewType]) {
            SquareImageViewType.SQUARE -> {
                val binding = SquareImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // imageDimension and countDesign are read here, at creation, so changing them
                // later only affects holders created afterwards.
                SquareImageHolder(binding, imageDimension, countDesign)
            }

            SquareImageViewType.CIRCLE -> {
                val binding = ImageTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FullWidthHolder(binding)
            }
        }
    }

    /**
     * Binds the view with the item at the specified position.
     * @param holder The `RecyclerView.ViewHolder` instance.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch comes from getItemViewType, which depends only on design, so every row in one
        // adapter uses the same holder type.
        when (SquareImageViewType.entries[getItemViewType(position)]) {
            SquareImageViewType.SQUARE -> {
                val item = items[position]
                (holder as? SquareImageHolder)?.apply {
                    // Captured once so the visibility check and the positioning below see the same
                    // design value.
                    val itemDesign = design
                    binding.apply {
                        item?.apply {
                            image?.let {
                                rounderImage.loadImage(it)
                            }
                            // Hiding the title returns early for TitleNone and for empty labels,
                            // so the background and constraint work below runs only when text is
                            // shown.
                            if (link?.label.isNullOrEmpty() || itemDesign == SquareImagesDesign.TitleNone) {
                                tvTitle.isVisible = false
                            } else {
                                val radius = 8f.dpToPxFloat()
                                // A fresh background is built per bind because its corner radii
                                // differ between TitleUp and TitleDown.
                                val titleBackground = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, 0f)
                                titleBackground.setColor(ColorStateList.valueOf(Color.WHITE))

                                // Title position and corner rounding follow the design
                                when (itemDesign) {
                                    SquareImagesDesign.TitleUp -> {
                                        // With the anchor constrained to the top, only the lower
                                        // corners are rounded.
                                        titleBackground.setCornerRadii(cornerRadii(0f, 0f, radius, radius))
                                        mainView.applyConstraintChain(
                                            anchorView.id,
                                            mainView.id,
                                            ConstraintSet.TOP,
                                            ConstraintSet.TOP
                                        )
                                    }

                                    SquareImagesDesign.TitleDown -> {
                                        // With the anchor constrained to the bottom, only the
                                        // upper corners are rounded.
                                        titleBackground.setCornerRadii(cornerRadii(radius, radius, 0f, 0f))
                                        mainView.applyConstraintChain(
                                            anchorView.id,
                                            mainView.id,
                                            ConstraintSet.BOTTOM,
                                            ConstraintSet.BOTTOM
                                        )
                                    }

                                    // Unreachable because TitleNone was handled by the outer
                                    // check; it is kept to cover every enum case.
                                    SquareImagesDesign.TitleNone -> {
                                        tvTitle.isVisible = false
                                    }

                                    else -> {}
                                }
                                tvTitle.background = titleBackground
                                // The title is pinned to both the start and end edges, so it spans
                                // the full cell width whichever way it is positioned vertically.
                                mainView.applyConstraintChain(
                                    tvTitle.id,
                                    mainView.id,
                                    ConstraintSet.END,
                                    ConstraintSet.END
                                )
                                mainView.applyConstraintChain(
                                    tvTitle.id,
                                    mainView.id,
                                    ConstraintSet.START,
                                    ConstraintSet.START
                                )
                                // Visibility is set again on every shown bind because recycled
                                // holders may have been hidden by an earlier bind.
                                tvTitle.isVisible = true
                                tvTitle.text = link?.label
                            }
                        }
                        root.setClickAction {
                            // The item is looked up when the click happens, using the position
                            // captured at bind time, so it fails if the list shrinks before the
                            // holder is rebound.
                            onItemClick?.invoke(items[position])
                        }
                    }
                }
            }

            SquareImageViewType.CIRCLE -> {
                val item = items[position]
                (holder as? FullWidthHolder)?.apply {
                    val itemDesign = design
                    binding.apply {
                        item?.apply {
                            image?.let {
                                rounderImage.loadImage(it)
                            }
                            // The circle cell only toggles title visibility and text, with no
                            // background or constraint changes.
                            if (link?.label.isNullOrEmpty() || itemDesign == SquareImagesDesign.TitleNone) {
                                tvTitle.isVisible = false
                            } else {
                                tvTitle.isVisible = true
                                tvTitle.text = link?.label
                            }
                        }
                        root.setClickAction {
                            onItemClick?.invoke(items[position])
                        }
                    }
                }
            }
        }
    }

    /**
     * Defines the type of view at the specified position in the list.
     * @param position The position of the item in the list.
     * @return The ordinal value of the view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Circle switches the whole list to FullWidthHolder; every other design uses the square
        // cell.
        return if (design == SquareImagesDesign.Circle)
            SquareImageViewType.CIRCLE.ordinal
        else
            SquareImageViewType.SQUARE.ordinal
    }

    /**
     * Returns a unique ID for the item based on its position.
     * @param position The position of the item in the list.
     * @return The unique ID for the item.
     */
    override fun getItemId(position: Int): Long {
        // IDs follow position, so they are stable only while items are not inserted, removed or
        // reordered.
        return position.toLong()
    }

    /**
     * Returns the total number of items in the list.
     * @return The number of items in the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
