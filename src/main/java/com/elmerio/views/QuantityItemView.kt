/*
 * Builds the quantity field and increase button from view_quantity and hands both to helper
 * objects that receive this view and its binding: a text watcher for edits and a click listener
 * for the button. The view exposes the callback, the limit, the pending runnable and the
 * main-thread handler as public members, so those helpers can reach them.
 */
package com.elmerio.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.QuantityBinding
import app.runnables.QuantityUpdateRunnable
import app.ui.listeners.MultiCaseTextWatcher
import app.viewClickListeners.SocialMediaClickListener
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioCounterEditText
import data.storage.LanguageWordsPrefs

/**
 * Quantity picker: an editable count and an increase button. A typed or increased count is
 * reported through [onChangeQuantity] 500 ms after the last change; [maxQuantity] 0 means no
 * limit.
 */
class QuantityItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onChangeQuantity: ((Int) -> Unit)? = null

    var maxQuantity: Int = 0

    val container: QuantityBinding

    val editText: ElmerioCounterEditText

    /**
     * Read once from preferences when the view is built; a later language change does not reach
     * this view.
     */
    val languageWords: LanguageWords = LanguageWordsPrefs(context).getLanguageWords()

    /** The pending update of the typed count, replaced on each change. */
    var quantityUpdateRunnable: QuantityUpdateRunnable? = null

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, where the field may
     * be touched.
     */
    val quantityUpdateHandler = Handler(Looper.getMainLooper())

    /** Setting it shows the count in the field without reporting it. */
    var quantity: Int = 1
        set(value) {
            // The backing field is set before setText because setText fires the attached text
            // watcher at once, so anything it reads from quantity already holds the new value. The
            // initial 1 does not go through this setter, so the field starts with the layout's own
            // text.
            field = value
            editText.setText(value.toString())
        }

    init {
        // Inflated without attaching, then added by hand so the binding binds to this exact view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_quantity, this, false)
        addView(view)
        container = QuantityBinding.bind(view)
        editText = container.counterInput
        // Type 6 is the watcher's quantity case and type 10 the click listener's increase case.
        editText.addTextChangedListener(MultiCaseTextWatcher(6, this, container))
        // The button's listener gets the same view and binding as the watcher, so both work on one
        // field.
        container.btnIncrease.setOnClickListener(SocialMediaClickListener(10, this, container))
    }
}
