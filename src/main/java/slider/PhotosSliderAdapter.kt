/*
 * Feeds a RecyclerView the photos of one home page slider. updateData replaces the photo list and
 * the two design settings, then redraws every row. Each new holder builds its PhotoSliderItem from
 * the design settings held when it is created, and binding only passes the photo at that position
 * to the item.
 */
package slider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.cells.PhotoSliderItem
import com.elmerio.models.HomePageModel

/**
 * The photos of a home page photo slider, one [PhotoSliderItem] each, laid out by the slider's
 * design and image dimension.
 */
class PhotosSliderAdapter : RecyclerView.Adapter<PhotosSliderAdapter.PhotoHolder>() {
    val items = ArrayList<HomePageModel.PhotoItem>()
    /**
     * The design and image dimension are read only when a holder is created, never at bind time,
     * so a holder that already exists keeps the design it was built with.
     */
    private var design: HomePageModel.PhotosSliderDesign? = null
    private var imageDimension: HomePageModel.ImageDimensionDesign? = null

    /** Replaces the photos and the design they are drawn with. */
    fun updateData(
        photos: List<HomePageModel.PhotoItem>?,
        design: HomePageModel.PhotosSliderDesign?,
        imageDimension: HomePageModel.ImageDimensionDesign?,
    ) {
        this.design = design
        this.imageDimension = imageDimension
        items.clear()
        // A null photo list leaves the slider empty rather than failing.
        photos?.let { items.addAll(it) }
        // Whole-list refresh, because both the items and the design may change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(PhotoSliderItem(parent.context, design, imageDimension))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) = holder.item.setData(items[position])

    /** Holds one photo of the slider. */
    class PhotoHolder(val item: PhotoSliderItem) : RecyclerView.ViewHolder(item)
}
