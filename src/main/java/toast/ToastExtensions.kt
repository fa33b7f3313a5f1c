package toast

import android.content.Context
import utils.ToastUtils

/** Shows [message] in a toast of [style]; a null or empty message shows nothing. */
fun Context.showToast(message: String?, style: ToastStyle) = ToastUtils.showToast(this, message, style)
