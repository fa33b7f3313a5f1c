/*
 * Shows a product option as a gray title above a sideways strip of its images, with a red asterisk
 * added when the option is required. Assigning data, or calling showData, fills the title and the
 * list. It also rewires the adapter's upload and remove taps so they report this option's id
 * through onUploadImageClick and onRemoveImageClick. Those two callbacks are read at tap time, so
 * they can be set before or after the data.
 */
package app.product.option

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.options.ImageAdapter
import com.elmerio.models.ProductOption
import app.di.LayoutSize
import utils.LayoutUtils
import decorations.SpacingItemDecoration

public class ImagesOptionView public constructor(context: Context) : LinearLayoutCompat(context, null) {
  public final val title: TextView

  public final val adapter: ImageAdapter

  internal var onUploadImageClick: ((Long) -> Unit)? = null

  internal var onRemoveImageClick: ((Long) -> Unit)? = null

  /** The shown option; assigning one shows it. */
  internal var data: ProductOption? = null
    set(value) {
      field = value
      value?.let { setData(it) }
    }

  init {
    val titleView = TextView(context)
    LayoutUtils.style(titleView, 1)
    titleView.setTextColor(Color.GRAY)
    this.title = titleView
    this.adapter = ImageAdapter(true)
    val recyclerView = RecyclerView(context, null)
    recyclerView.setHasFixedSize(true)
    recyclerView.setItemViewCacheSize(20)
    recyclerView.adapter = this.adapter
    recyclerView.addItemDecoration(SpacingItemDecoration(spacing = LayoutUtils.dpToPx(8.0f)))
    // 0 is horizontal orientation, so the images scroll sideways.
    recyclerView.layoutManager = LinearLayoutManager(context, 0, false)
    val params = LayoutUtils.layoutMarginParams(LayoutSize.FILL, LayoutSize.WRAP)
    params.setMargins(0, LayoutUtils.dpToPx(8.0f), 0, 0)
    recyclerView.layoutParams = params
    this.orientation = 1
    this.addView(this.title)
    this.addView(recyclerView)
    this.layoutParams = LayoutUtils.marginParams(LayoutSize.FILL, LayoutSize.WRAP)
  }

  /**
   * The JVM name avoids a clash with the setter generated for data, which has the same signature.
   */
  @JvmName("showData")
  internal fun setData(item: ProductOption) {
    this.title.text = item.name
    if (item.required == true) {
      LayoutUtils.appendColored(this.title, " *", Color.RED)
    }

    this.adapter.onUploadClick = { onUploadImageClick?.invoke(item.id) }
    this.adapter.onRemoveClick = { onRemoveImageClick?.invoke(item.id) }
    val imagesUrl = item.imagesUrl
    this.adapter.setImages(imagesUrl ?: ArrayList())
  }
}
