/*
 * A self-inflating testimonial card. The design picks which layout to inflate: Classic, Simple, or
 * NoQuotation, while a null design inflates nothing. The constructor then sets the card to 90% of
 * the screen width (1080 → 972 px) with wrapped height. It looks up the shared text and rating
 * views, shows whichever quotation marks the design uses, and aligns the stars to the right for
 * right-to-left languages. The quotation image fields are nullable because a layout may lack those
 * ids, and every use of them goes through safe calls. setData fills one testimonial, substituting
 * empty text for missing values, hiding the name when it is empty, and defaulting the rating to 1.
 */
package app.home.cells

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.callbacks.BaseCellView
import com.badrsystems.lahmetak.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.HomePageModel
import com.elmerio.views.widgets.ElmerioTextView
import app.di.LayoutSize
import app.address.listeners.getScreenSize
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity
import data.storage.LanguagePrefs
import extensions.createLayoutParams
import util.dpToPx
import extensions.loadImage
import util.roundToInt
import util.themeColor
import utils.ShapeFactory

class TestimonialItem(context: Context, type: HomePageModel.TestimonialDesign?) :
    BaseCellView(context) {

    lateinit var currentLang: LanguagePrefs

    lateinit var starsContainer: SimpleRatingBar
    var quotationImage: AppCompatImageView? = null
    lateinit var tvUsername: ElmerioTextView
    lateinit var tvCity: ElmerioTextView
    lateinit var tvMessage: ElmerioTextView

    var firstQuotationImage: AppCompatImageView? = null
    var secondQuotationImage: AppCompatImageView? = null

    init {
        when (type) {
            HomePageModel.TestimonialDesign.Classic -> {
                View.inflate(context, R.layout.cell_testimonial, this)
            }
            HomePageModel.TestimonialDesign.Simple -> {
                View.inflate(context, R.layout.cell_testimonial_simple, this)
            }
            HomePageModel.TestimonialDesign.NoQuotation -> {
                View.inflate(context, R.layout.cell_testimonial_no_quotations, this)
            }
            else -> {}
        }
        val screenWidth = getScreenSize().width
        layoutParams = createLayoutParams(
            heightMode = LayoutSize.WRAP,
            width = roundToInt(screenWidth - (screenWidth * 0.1).toFloat())
        )


        starsContainer = findViewById(R.id.stars_container)
        quotationImage = findViewById(R.id.iv_quotation)
        tvUsername = findViewById(R.id.tv_username)
        tvCity = findViewById(R.id.tv_city)
        tvMessage = findViewById(R.id.tv_message)

        firstQuotationImage = findViewById(R.id.iv_first_quotation)
        secondQuotationImage = findViewById(R.id.iv_second_quotation)

        // Simple shows the two separate quotation marks. Every other design shows the single
        // quotation image, which does nothing if the inflated layout has no iv_quotation.
        when (type) {
            HomePageModel.TestimonialDesign.Simple -> {
                firstQuotationImage?.visibility = View.VISIBLE
                secondQuotationImage?.visibility = View.VISIBLE
            }
            else -> {
                quotationImage?.visibility = View.VISIBLE
                quotationImage?.let {
                    val radius = dpToPx(8f)
                    val color = themeColor()
                    val drawable = ShapeFactory.createDrawable(0, 0, -1, radius)
                    // A theme color of 0 leaves the rounded background untinted.
                    if (color != 0) drawable.setColor(ColorStateList.valueOf(color))
                    it.background = drawable
                }
            }
        }


        val lang = currentLang.getLanguage()
        // A null rtl flag counts as left-to-right.
        if (lang.rtl == true) starsContainer.setGravity(Gravity.Right)
        else starsContainer.setGravity(Gravity.Left)

    }

    internal fun setData(item: HomePageModel.Testimonial) {
        tvMessage.text = item.message ?: ""

        val city = item.customer?.city?:""
        tvCity.text = city
        tvUsername.text = item.customer?.name?:""
        // A null or empty name both hides the username view and sets its text to empty.
        tvUsername.isVisible = !item.customer?.name.isNullOrEmpty()

        // The avatar view is looked up by id on every call rather than stored, so every inflated
        // layout needs iv_avatar.
        findViewById<ImageView>(R.id.iv_avatar).loadImage(item.customer?.avatar)
        // A missing rating shows as one star, not zero.
        starsContainer.rating = item.rating?.toFloat() ?:1f
    }
}
