package app.ralbeZa

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.delay

/** Waits six seconds, then calls loadData. */
suspend fun RalbeZaViewModel.delayedRefresh() {
    delay(6000)
    loadData()
}
