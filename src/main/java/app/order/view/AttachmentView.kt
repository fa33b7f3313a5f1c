/*
 * Builds a row that shows an attached file's name next to a rounded "browse" button and reacts to
 * taps on the whole row. The constructor inflates the layout, sizes the row to fill its parent's
 * width and wrap its height, and styles the button. setData then fills in the name and installs a
 * FileClickListener for that file, so the row responds to taps only after setData has run.
 */
package app.order.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct

import javax.inject.Inject

import app.di.LayoutSize

import extensions.createLayoutParams
import extensions.dpToPx

import app.databinding.CellAttachmentBinding

import app.callbacks.BaseCellView
import utils.ShapeFactory

class AttachmentView(context: Context) : BaseCellView(context, 3) {
    val binding: CellAttachmentBinding

    @Inject
    lateinit var languageWords: LanguageWords

    init {
        // The safe cast yields null when the service is not a LayoutInflater, and the !! then
        // throws instead of continuing with no inflater.
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)!!
        // The layout is inflated detached, so its root joins this view only through the addView
        // call below, after the layout parameters are set.
        binding = CellAttachmentBinding.inflate(layoutInflater, this, false)

        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        addView(binding.root)
        binding.browse.text = languageWords.mobileApp.strings["browse"]

        val radius = 8f.dpToPx()
        val borderColor = ContextCompat.getColor(context, R.color.lighter_border)
        // The fill color is applied only when the resolved color is not 0, which is the fully
        // transparent ARGB value.
        binding.browse.background = ShapeFactory.createDrawable(0, 0, -1, radius).apply { if (borderColor != 0) setColor(ColorStateList.valueOf(borderColor)) }
    }

    internal fun setData(file: OrderProduct.Files) {
        // A null name leaves whatever text the field already shows.
        file.name?.let {
            binding.fileName.text = it
        }
        // Each call replaces the previous listener, so the row always opens the file from the
        // latest setData call.
        setOnClickListener(FileClickListener(file))
    }

    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
    }

}
