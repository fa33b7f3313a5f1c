/*
 * Starts a search when Enter is pressed in the field, and hides the keyboard first.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.View
import com.elmerio.views.widgets.ElmerioEditText
import utils.hideKeyboard

class SearchKeyListener(
    private val editText: ElmerioEditText,
    private val onChange: (String) -> Unit
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var res = 0
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            editText.hideKeyboard()
            // Only search once at least three characters are entered
            if (editText.text.toString().length >= 3)
                onChange.invoke(editText.text.toString())
            // An Enter key-down is consumed even when the text is too short, so the field gets no
            // default Enter handling. Other keys and key-up events return false.
            res = 1
        }

        return res == 1
    }
}
