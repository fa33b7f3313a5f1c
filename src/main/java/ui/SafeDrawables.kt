/*
 * Loads a drawable by id and returns null if the lookup throws. It mutates the drawable before
 * tinting and sizing, so other users of the same resource keep their look.
 */
package ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawable [resId] tinted with [tintColor] (an ARGB value) and sized [sizeDP] pixels square, or
 * null when [resId] names no drawable (0 or a missing resource).
 */
fun Context.safeGetDrawable(resId: Int, tintColor: Long, sizeDP: Int): Drawable? =
    runCatching { AppCompatResources.getDrawable(this, resId) }.getOrNull()?.mutate()?.apply {
        // toInt keeps the low 32 bits of the Long, which hold the ARGB value.
        setTint(tintColor.toInt())
        // sizeDP is used as pixels as it stands; no dp conversion happens here.
        setBounds(0, 0, sizeDP, sizeDP)
    }
