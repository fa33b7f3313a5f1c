/*
 * Builds one blog-article card for a RecyclerView. The constructor does all styling once per
 * holder: a white rounded background, an article image rounded only at the top with a height tied
 * to screen width, and a summary line count and root width chosen from the BlogCellMode. bind then
 * only swaps in the texts and image of whichever article the adapter hands to this recycled
 * holder, so styling is never redone per item. clickListener is a nullable slot the holder exposes
 * for a caller to fill.
 */
package app.home.cells

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elmerio.models.BlogArticle
import app.databinding.CellBlogBinding
import utils.ShapeFactory
import app.di.IconPosition
import app.di.LayoutSize
import app.address.listeners.getScreenSize
import layout.ConstraintParams
import extensions.createLayoutParams
import util.dpToPx
import extensions.loadImage
import util.roundToInt
import util.setCornerRadii

class BlogArticleHolder (
    val binding: CellBlogBinding,
    blogDesign : BlogCellMode
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: ((BlogArticle) -> Unit)? = null

    init {
        val padding = dpToPx(8f)

        // Setup main view style
        val drawable = ShapeFactory.createDrawable(0, 0, -1, padding)
        drawable.setColor(ColorStateList.valueOf(Color.WHITE))
        binding.container.background = drawable

        // images styles
        setCornerRadii(binding.ivArticleImage, topLeft = padding, topRight = padding, bottomLeft = 0f, bottomRight = 0f)
        // Image height is screen width divided by 2.5, truncated: a 1080 px wide screen gives 432
        // px.
        binding.ivArticleImage.layoutParams =
            ConstraintParams(-1, (getScreenSize().width / 2.5).toInt())

        // Only SingleImageRowsCells shows three summary lines; every other mode, including null,
        // gets two. The author ellipsize setting is the same in all branches.
        when(blogDesign){
            BlogCellMode.MultipleImagesGridCells -> {
                binding.summaryView.setLines(2)
                binding.tvAuthorName.setTitleEllipsize(IconPosition.END)
            }
            BlogCellMode.SingleImageRowsCells -> {
                binding.summaryView.setLines(3)
                binding.tvAuthorName.setTitleEllipsize(IconPosition.END)
            }
            else -> {
                binding.summaryView.setLines(2)
                binding.tvAuthorName.setTitleEllipsize(IconPosition.END)
            }
        }

        // SingleImageRowsCells cells take 80% of the screen width (1080 → 864 px) with wrapped
        // height. Every other mode fills the parent's width.
        binding.root.layoutParams = when(blogDesign){
            BlogCellMode.SingleImageRowsCells -> {
                val screenWidth = getScreenSize().width
                createLayoutParams(
                    heightMode = LayoutSize.WRAP,
                    width = roundToInt(screenWidth - (screenWidth * 0.2).toFloat())
                )
            }
            else -> {
                createLayoutParams(widthMode = LayoutSize.FILL, heightMode = LayoutSize.WRAP)
            }
        }
    }

    /**
     * Runs on every rebind. Each bound view is overwritten, so nothing from a previously shown
     * article survives.
     */
    fun bind(newItem: BlogArticle) {
        binding.summaryView.text = newItem.summary
        binding.dateView.setTitle(newItem.createdAt)
        binding.tvAuthorName.setTitle(newItem.author)
        // A null or empty image clears whatever a recycled holder showed before.
        if (!newItem.image.isNullOrEmpty())
            binding.ivArticleImage.loadImage(newItem.image)
        else
            Glide.with(binding.ivArticleImage).clear(binding.ivArticleImage)
    }
}
