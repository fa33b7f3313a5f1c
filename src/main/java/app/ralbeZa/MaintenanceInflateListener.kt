/*
 * Fills in the maintenance screen once its ViewStub inflates. It sets the logo, icon, and social
 * button label and background, then the maintenance title and message from app settings, and
 * finally makes the view visible.
 */
package app.ralbeZa

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewStub
import com.badrsystems.lahmetak.R
import com.elmerio.views.MaintenanceView
import app.viewClickListeners.SocialMediaClickListener
import extensions.dpToPx
import utils.ShapeFactory
import utils.UiUtils.getAccentColor

class MaintenanceInflateListener : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        inflated.findViewById<MaintenanceView>(R.id.maintenance_view).apply {
            val b = binding
            b.storeLogo.setImageResource(R.mipmap.ic_store_logo)
            b.ivIcon.setImageResource(R.drawable.ic_maintenance)
            // A missing footer key shows empty text instead of failing.
            b.openSocial.text = languageWords.blocks.footer["social"] ?: ""
            // The last argument is 8 dp converted to pixels for the current screen density.
            val socialBgS = ShapeFactory.createDrawable(0, 0, -1, 8f.dpToPx)
            getAccentColor().let { accent ->
                if (accent != Color.TRANSPARENT) {
                    socialBgS.setColor(ColorStateList.valueOf(accent))
                }
            }
            b.openSocial.background = socialBgS
            // The listener receives the maintenance view itself and the button it is attached to.
            b.openSocial.setOnClickListener(
                SocialMediaClickListener(
                    9,
                    this,
                    b.openSocial
                )
            )
            // If there is no maintenance object, both the title and the message are blank.
            b.tvTitle.text = appSetting.maintenance?.title ?: ""
            b.tvDescription.text = appSetting.maintenance?.message ?: ""
            // Visibility is set last, so the root is shown only after all its contents are filled.
            b.root.visibility = View.VISIBLE
        }
    }
}
