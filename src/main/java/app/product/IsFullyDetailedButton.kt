/*
 * Tells whether the app-wide componentsStyle asks product cells for the ButtonFullyDetailed button
 * type, reading it fresh on each call.
 */
package app.product

import app.di.AppStyles
import com.elmerio.models.appArchitecture.ComponentsStyle

object IsFullyDetailedButton :
    () -> Boolean {
    override fun invoke(): Boolean {
        return AppStyles.componentsStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed
    }
}
