/*
 * Carries no text; an implementer reads the field itself.
 */
package callbacks

/** Told each time the text of the field it watches changes (DispatchingTextWatcher kind 9). */
interface ValueCallback2 {
    fun onTextChange()
}
