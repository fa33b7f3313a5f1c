/*
 * Frame that wraps a RecyclerView of payment methods so the list can sit as one full-width,
 * wrap-height row inside another list. Items flow in a row, wrap onto new lines and are centered,
 * with 8 dp spacing between them.
 */
package app.menutheme.checkout

import android.content.Context
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elmerio.models.PaymentMethodModel

import app.di.LayoutSize
import utils.LayoutUtils

import decorations.SpacingItemDecoration
import adapters.PaymentMethodAdapter

class PaymentMethodsView(context: Context) : FrameLayout(context) {
    /**
     * setHasStableIds must be called before the adapter has observers, so it is set here, before
     * init attaches the adapter.
     */
    val adapter = PaymentMethodAdapter(1).apply {
        setHasStableIds(true)
    }

    init {
        addView(
            RecyclerView(context).apply {
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                }
                addItemDecoration(SpacingItemDecoration(LayoutUtils.dpToPx(8f)))
                adapter = this@PaymentMethodsView.adapter
            }
        )
        layoutParams = LayoutUtils.createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Hands the list to the adapter unchanged, with no check on the element type.
     */
    internal fun setData(paymentMethods: ArrayList<*>) {
        adapter.setData(paymentMethods)
    }
}
