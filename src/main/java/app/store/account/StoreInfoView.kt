/*
 * Shows store identifications: an optional certificate image and a tax-number line. setData reads
 * languageWords and appSetting, so both must be assigned before it is called. It takes the first
 * Tax entry and builds the label text. When that entry has a url, the number is underlined and the
 * text becomes clickable through a SocialMediaClickListener tagged 4. The image becomes visible
 * and clickable with tag 5 only when appSetting's identifications hold a saudiBusinessCenter
 * value.
 */
package app.store.account

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.badrsystems.lahmetak.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView
import app.di.LayoutSize
import extensions.dpToPx
import app.layout.linearLayoutParams
import app.product.option.OptionInputContainer
import app.viewClickListeners.SocialMediaClickListener

class StoreInfoView(context: Context) : OptionInputContainer(context,4) {
    lateinit var appSetting: AppSetting
    lateinit var languageWords: LanguageWords
    internal var argOnTaxClick: ((StoreAbout) -> Unit)? = null
    internal var argOnEAuthCertifClick: ((StoreAbout) -> Unit)? = null
    val saudiBusinessCenterView = ImageView(context).apply {
        // ImageView has no gravity, so this centers the container itself
        gravity = Gravity.CENTER
        layoutParams = linearLayoutParams(widthPx = dpToPx(250f), heightPx = dpToPx(65f))
        // Hidden until setData finds a saudiBusinessCenter value; nothing in this class hides it
        // again.
        visibility = View.GONE
        setPadding(0, dpToPx(10f), 0, dpToPx(10f))
        setImageResource(
            R.drawable.eauth_certificate
        )
    }
    val taxText = ElmerioTextView(context, null).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        // Forces left-to-right text, so the number keeps its order in right-to-left locales.
        textDirection = View.TEXT_DIRECTION_LTR
        setTextColor(-0x676768)
        setPadding(0, dpToPx(10f), 0, 0)
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
    init{
        orientation = VERTICAL
        addView(saudiBusinessCenterView)
        addView(taxText)
        gravity = Gravity.CENTER
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    fun setData(storeAboutList: ArrayList<StoreAbout>) {
        // Only the first Tax entry counts; when there is none, the builder stays empty and the
        // text is cleared.
        val about = storeAboutList.firstOrNull { it.type == StoreAbout.ContactType.Tax }

        val builder = SpannableStringBuilder()
        if (about != null) {
            builder.append(languageWords.common.elements["tax_number"].toString()+" ")
            if (about.url.isNullOrEmpty()){
                // Keeps the text between the first "[" and the next "]" with spaces removed, so
                // "Tax [123 456]" becomes "123456". With no brackets, substringAfter and
                // substringBefore return the whole name.
                builder.append(about.name?.substringAfter("[")?.substringBefore("]")?.replace(" ", ""))
            }else{
                taxText.setOnClickListener(SocialMediaClickListener(4, this@StoreInfoView, about))
                // The span start is read as builder.length before append runs, because Kotlin
                // evaluates arguments left to right. So the underline covers only the appended
                // number: with a 12-character label plus its space and the number "123456", the
                // span runs from 13 to 19.
                builder.setSpan(
                    UnderlineSpan(),
                    builder.length,
                    builder.append(about.name?.substringAfter("[")?.substringBefore("]")?.replace(" ", "")).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        taxText.text = builder

        val aboutData = appSetting.identifications
        // When identifications or saudiBusinessCenter is null, the image keeps whatever visibility
        // it had.
        if (aboutData != null) {
            aboutData.saudiBusinessCenter?.let {
                saudiBusinessCenterView.visibility = View.VISIBLE
                saudiBusinessCenterView.setOnClickListener(SocialMediaClickListener(5, this@StoreInfoView, it))
            }
        }

    }
    companion object {
        const val defaultColor = 0x00000000
    }
}
