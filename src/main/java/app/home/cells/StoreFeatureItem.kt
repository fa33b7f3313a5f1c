/*
 * A self-inflating store-feature card. The design picks one of three layouts to inflate into this
 * ConstraintLayout. The constructor then looks up the shared view ids, gives the card a white
 * rounded background, and colors the title with the theme color. Simple and Center cards fill the
 * width, while TitleOnly cards are a fixed fraction of the screen wide. setItem writes one
 * feature's icon, title and body into those views. Because the child views are looked up by id
 * after inflation, every one of the three layouts must contain main_view, tv_title, tv_body and
 * tv_icon.
 */
package app.home.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.badrsystems.lahmetak.R
import com.elmerio.models.HomePageModel
import com.elmerio.views.widgets.ElmerioIcons
import app.di.LayoutSize
import app.address.listeners.getIconString
import app.address.listeners.getScreenSize
import extensions.createLayoutParams
import util.dpToPx
import util.themeColor
import utils.ShapeFactory

class StoreFeatureItem(context: Context, design: HomePageModel.StoreFeatureDesign?) :
    ConstraintLayout(context) {

    lateinit var mainView: ConstraintLayout
    lateinit var tvTitle: TextView
    lateinit var tvBody: TextView
    lateinit var tvIcon: ElmerioIcons

     init {
        // Full width with wrapped height is the default. Only TitleOnly replaces it.
        var iView = createLayoutParams(widthMode = LayoutSize.FILL, heightMode = LayoutSize.WRAP)
        when (design) {
            HomePageModel.StoreFeatureDesign.Simple -> {
                View.inflate(context, R.layout.cell_store_feature, this)
            }
            HomePageModel.StoreFeatureDesign.Center -> {
                View.inflate(context, R.layout.cell_store_feature_center, this)
            }
            HomePageModel.StoreFeatureDesign.TitleOnly -> {
                // TitleOnly cards are screen width / 3.25 wide, truncated: 1080 → 332 px.
                iView = createLayoutParams(heightMode = LayoutSize.WRAP, width = (getScreenSize().width / 3.25).toInt())
                View.inflate(context, R.layout.cell_store_feature_title, this)
            }
            else -> {}
        }

        mainView = findViewById(R.id.main_view)
        tvTitle = findViewById(R.id.tv_title)
        tvBody = findViewById(R.id.tv_body)
        tvIcon = findViewById(R.id.tv_icon)

        val drawable = ShapeFactory.createDrawable(0, 0, -1, dpToPx(8f))
        drawable.setColor(ColorStateList.valueOf(Color.WHITE))
        mainView.background = drawable

        @ColorInt val color = themeColor()
        tvTitle.setTextColor(color)

        // The chosen params are applied only after inflation, as the last step.
        layoutParams = iView
    }

    /**
     * A null item leaves the views showing whatever they held before. A null icon sets the icon
     * text to null.
     */
    internal fun setItem(item: HomePageModel.StoreFeatures?) {
        if (item != null) {
            tvIcon.text = item.icon?.getIconString()
            tvTitle.text = item.mainTitle
            tvBody.text = item.subTitle
        }
    }
}
