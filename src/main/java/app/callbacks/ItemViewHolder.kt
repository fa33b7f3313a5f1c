/*
 * Wraps one list cell view for RecyclerView and adds nothing of its own. Every constructor hands
 * its view straight to the superclass, so the holder keeps only the state that
 * RecyclerView.ViewHolder keeps. The typed overloads differ only in the argument type they accept.
 * Adapters can build a holder from any of the cell classes listed here, or from a plain View.
 */
package app.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.store.account.GuestHeaderView
import app.store.account.SocialMediaView
import app.store.account.StoreInfoView
import app.store.account.VersionFooterView
import app.menutheme.contactsheet.ContactCell
import app.order.view.AttachmentView
import app.order.view.OrderDetailsView
import app.order.view.OrderProductView
import app.product.ProductCell
import app.product.option.ColorOptionView
import app.product.option.DateOptionView
import app.product.option.ImageOptionItemView
import app.product.option.ImagesOptionView
import app.product.option.TimeOptionView
import app.product.option.TimeOptionView2
import app.settings.list.SettingsItemView
import app.settings.list.SettingsListView
import com.elmerio.views.SendCommentCell
import home.sections.BannerImageView
import home.sections.ImageTextTileView
import ui.brand.BrandInfoView

class ItemViewHolder : RecyclerView.ViewHolder {
    constructor(i: Int, view: View) : super(view)

    /** Wraps any cell view. */
    constructor(view: View) : super(view)

    /**
     * Kotlin picks the most specific overload at compile time, so a VersionFooterView binds here.
     * A view type with no overload of its own falls back to the View constructor, and every
     * overload behaves the same at runtime.
     */
    constructor(theView: VersionFooterView) : super(theView)

    constructor(theView: SocialMediaView) : super(theView)

    constructor(theView: BannerImageView) : super(theView)

    constructor(theView: SettingsListView) : super(theView)

    constructor(theView: ImagesOptionView) : super(theView)

    constructor(theView: TimeOptionView2) : super(theView)

    constructor(theView: GuestHeaderView) : super(theView)

    constructor(theView: LoadMoreButton) : super(theView)

    constructor(cell: SendCommentCell) : super(cell)

    constructor(theView: ColorOptionView) : super(theView)

    constructor(theView: DateOptionView) : super(theView)

    constructor(theView: ImageTextTileView) : super(theView)

    constructor(theView: ImageOptionItemView) : super(theView)

    constructor(theView: AttachmentView) : super(theView)

    constructor(theView: StoreInfoView) : super(theView)

    constructor(theView: TimeOptionView) : super(theView)

    /**
     * This overload is internal, so only code in the same module can see it. Elsewhere a
     * SettingsItemView resolves to the View constructor instead.
     */
    internal constructor(theView: SettingsItemView) : super(theView)

    constructor(theView: OrderDetailsView) : super(theView)

    constructor(theView: ProductCell) : super(theView)

    constructor(theView: OrderProductView) : super(theView)

    constructor(theView: ContactCell) : super(theView)

    constructor(theView: BrandInfoView) : super(theView)
}
