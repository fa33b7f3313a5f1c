package order

import android.os.Parcel
import android.os.Parcelable
import store.cart.results.ResultParcelCreator
import app.network.FragmentAction

/**
 * Parcelable base for order actions; subclasses replace writeToParcel and CREATOR with their own
 * fields.
 */
open class OrderActionItem : FragmentAction {
    val action: OrderActionType
    val icon: String
    val title: String
    val description: String?

    @JvmOverloads
    constructor(action: OrderActionType = OrderActionType.NoAction, icon: String = "", title: String = "", description: String? = null) : super() {
        this.action = action
        this.icon = icon
        this.title = title
        this.description = description
    }

    /** The url an action opens: the checkout url of CompletePayment, the tracking url of TrackingLink. */
    var cartId: String? = null

    /** An action row of the order screen with a title that may be missing and the url it opens. */
    constructor(cartId: String? = null, action: OrderActionType, icon: String, title: String?) : this(action, icon, title.orEmpty()) {
        this.cartId = cartId
    }

    final override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The action travels by enum name, so renaming an OrderActionType constant breaks reading
        // existing parcels.
        dest.writeString(action.name)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(cartId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderActionItem> = ResultParcelCreator(20) as Parcelable.Creator<OrderActionItem>
    }
}
