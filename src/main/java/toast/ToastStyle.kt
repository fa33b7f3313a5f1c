/*
 * Each constant carries its background as an ARGB int, parsed once when the enum loads.
 */
package toast

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The kind of a toast message, which sets its background color: red for a failure, green for a
 * success, dark gray for information.
 */
enum class ToastStyle(@ColorInt val backgroundColor: Int) {
    DANGER(Color.parseColor("#E35D5D")),
    SUCCESS(Color.parseColor("#2FA36B")),
    /**
     * Color.parseColor throws on malformed text, so a bad value here fails the whole enum.
     */
    INFO(Color.parseColor("#424242")),
}
