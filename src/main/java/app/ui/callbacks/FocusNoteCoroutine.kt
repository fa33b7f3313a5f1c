/*
 * After Delays.delay(250L), shows the keyboard for the note field; being suspend, it must run
 * inside a coroutine.
 */
package app.ui.callbacks

import app.coroutines.Delays
import app.databinding.NoteBinding
import utils.LayoutUtils

class FocusNoteCoroutine(private val binding: NoteBinding) {

    suspend fun invokeSuspend() {
        Delays.delay(250L)
        LayoutUtils.showKeyboard(binding.etNote)
    }
}
