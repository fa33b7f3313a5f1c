/*
 * A click listener bound to one file. On each click it reads the file's url and opens it in the
 * browser through the view's context.
 */
package app.order.view

import android.view.View
import com.elmerio.models.OrderProduct
import utils.openInBrowser

/**
 * Click on an attached file of an order product: opens the file's url; a file without url does
 * nothing.
 */
class FileClickListener(private val file: OrderProduct.Files) : View.OnClickListener {
    override fun onClick(v: View) {
        file.url?.let { v.context.openInBrowser(it) }
    }
}
