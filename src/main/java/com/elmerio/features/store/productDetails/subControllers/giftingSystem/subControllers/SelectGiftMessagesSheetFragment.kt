/*
 * Shows gift messages from the "list_messages" argument as radio buttons in a bottom sheet and
 * reports the user's pick. onViewCreated builds one button per message and pre-checks the one
 * whose text equals the "old_gift_text" argument. Only then does it attach the group's listener,
 * which maps the checked button id back to a message, passes that message's text to onSelected and
 * dismisses the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.databinding.SheetFragmentSelectGiftMessagesBinding
import extensions.accentColor
import extensions.applyStyle
import extensions.color
import extensions.dp
import extensions.layoutParams
import android.widget.RadioGroup
import app.di.LayoutSize

class SelectGiftMessagesSheetFragment :
    BaseBottomSheetFragment<SheetFragmentSelectGiftMessagesBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    private val giftTexts by lazy {
        // A missing or wrongly typed "list_messages" argument gives null, and then no buttons are
        // added.
        arguments?.getSerializable("list_messages") as? ArrayList<ProductDetails.GiftIText>
    }
    /**
     * An absent "old_gift_text" becomes an empty string, and the isNotEmpty check below then
     * leaves every button unchecked.
     */
    private val selectedText by lazy { arguments?.getString("old_gift_text").orEmpty() }

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    /**
     * The caller should assign this before the user taps; if it is null, a tap only dismisses the
     * sheet.
     */
    var onSelected: ((String) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentSelectGiftMessagesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val states = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(accentColor)
        )
        giftTexts?.forEach {
            view.findViewById<RadioGroup>(R.id.radio_group).addView(AppCompatRadioButton(context, null).apply {
                // The button id is the message's string id parsed as an Int, so id "7" gives
                // button id 7, and the listener below parses the ids the same way to find the
                // message again.
                id = it.id!!.toInt()
                applyStyle(0)
                dp(6F).apply { setPadding(this, this, this, this) }
                includeFontPadding = false
                setTextColor(color(R.color.default_text_color, this))
                supportButtonTintList = states
                layoutParams = layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                text = it.text
                // This check runs before the group listener exists, so pre-checking the previous
                // message neither fires onSelected nor closes the sheet.
                isChecked = selectedText.isNotEmpty() && selectedText == it.text
            })
        }
        view.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            giftTexts?.find { it.id?.toInt() == checkedId }?.text?.let { onSelected?.invoke(it) }
            // The sheet closes on any check change, even when no matching message or callback is
            // found.
            dismissAllowingStateLoss()
        }
    }
}
