/*
 * A list cell that shows the delete-customer label beside a dimmed icon, reusing the logout
 * layout. The layout is inflated in init. Outside edit mode it then fills the title from the
 * injected words and sets the icon glyph and colour, so the layout editor never reads the injected
 * field.
 */
package com.elmerio.features.store.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import app.di.LayoutSize
import javax.inject.Inject
import utils.LayoutUtils
import app.callbacks.BaseCellView

class DeleteAccountView : BaseCellView {


    @Inject
    lateinit var languageWords: LanguageWords


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 9)


    init {

        View.inflate(context, R.layout.view_logout, this)
        layoutParams =
            LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        if (!isInEditMode) {

            findViewById<ElmerioTextView>(R.id.tv_title).text =
                languageWords.pages.customers["delete_customer"]

            findViewById<ElmerioIcons>(R.id.tv_icon).text =
                "\uf041"

            findViewById<ElmerioIcons>(R.id.tv_icon).setTextColor(
                LayoutUtils.colorOf(
                    R.color.dimmed_text,
                    this
                )
            )

        }

    }



}
