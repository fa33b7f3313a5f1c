/*
 * Copies a product's SKU or code to the clipboard when its view is tapped, then confirms it with a
 * success toast.
 */
package app.order.view

import android.view.View

import utils.ToastUtils.showToast

import toast.ToastStyle

import utils.copyToClipboard

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import java.util.Locale

class CopyClickListener(private val view: OrderProductView, private val skuOrCode: Ref.ObjectRef<String>) :
    Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        // The shared holder is read at tap time, so the current value is both copied and shown;
        // the toast is the localized label, a space, then the code.
        copyToClipboard(view.context, skuOrCode.element)
        showToast(
            view.context,
            String.format(
                Locale.ENGLISH, "%s %s", view.languageWords.mobileApp.strings["copy_to_clipboard"],
                skuOrCode.element
            ),
            ToastStyle.SUCCESS
        )
    }
}
