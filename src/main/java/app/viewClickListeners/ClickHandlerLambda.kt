package app.viewClickListeners

import android.view.View
import com.elmerio.models.StoreAbout

/**
 * Forwards a click on a store-about row to the adapter's click callback.
 * Mode 0 forwards only items that have a URL; mode 1 forwards every item.
 */
class ClickHandlerLambda private constructor(
    private val mode: Int,
    private val storeAbout: StoreAbout,
    private val adapter: SettingsAdapter
) : (View) -> Unit {

    /**
     * The two constructors differ only in argument order, and that order picks the mode: this one
     * gives mode 0.
     */
    constructor(storeAbout: StoreAbout, adapter: SettingsAdapter) : this(0, storeAbout, adapter)

    constructor(adapter: SettingsAdapter, storeAbout: StoreAbout) : this(1, storeAbout, adapter)

    fun handleClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 drops items whose URL is null or empty.
                if (!storeAbout.url.isNullOrEmpty()) {
                    adapter.onItemClick?.invoke(storeAbout)
                }
            }
            else -> adapter.onItemClick?.invoke(storeAbout)
        }
    }

    override fun invoke(view: View) {
        handleClick(view)
    }
}
