/*
 * Inflates a tag layout into itself, forwards clicks on its root to the optional onTagItemClick
 * callback, and lets callers set the tag's text.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewTagBinding
import extensions.setOnClick

class TagView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    internal var onTagItemClick: (() -> Unit)? = null
    private val binding = ViewTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        binding.root.setOnClick {
            // With no callback assigned, the null check makes a click do nothing.
            onTagItemClick?.invoke()
        }

    }


    fun setTagText(tagText: String){

        binding.tvTag.text =  tagText

    }


}
