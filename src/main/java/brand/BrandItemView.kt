/*
 * List row for a brand: it inflates cell_brand_as_list into itself with full-width, wrap-content
 * params, and setData fills the logo image and the name text from a Brand.
 */
package brand

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.badrsystems.lahmetak.R
import com.elmerio.models.Brand
import com.elmerio.views.widgets.ElmerioTextView
import utils.LayoutUtils
import app.di.LayoutSize

class BrandItemView(context: Context) : ConstraintLayout(context) {
    init {
        View.inflate(context, R.layout.cell_brand_as_list, this)
        setLayoutParams(LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP))
    }

    internal fun setData(brand: Brand) {
        val logo = brand.logo
        // Each view is set only when its field is non-null; a null field leaves that view as it
        // was.
        if (logo != null) {
            val iv = findViewById<ImageView>(R.id.iv_brand)!!
            LayoutUtils.loadImage(iv, logo)
        }
        val name = brand.name
        if (name != null) {
            findViewById<ElmerioTextView>(R.id.tv_brand_name)!!.setText(name)
        }
    }
}
