/*
 * Reads one of many model types from a parcel, with the constructor's type number choosing both
 * what createFromParcel builds and which typed array newArray returns. Each branch reads fields in
 * a fixed order, so the parcel must have been written in the same layout. List branches read a
 * size and then that many items, marker branches consume one int and return a shared object, and
 * message branches read one non-null string. Every type number outside 0 to 28 falls to the
 * SavedItem branch.
 */
package app.product.details

import android.os.Parcel
import android.os.Parcelable
import events.NavigationEvent as GetAuth
import categoryui.ProductsLoadedAction as GetProductsCategory
import categoryui.CategorySelectedAction as GetStoreCategory
import qrcode.ProductsLoaded as GetCategoryProducts
import com.elmerio.models.AuthModel
import com.elmerio.models.Comment
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.SpecialOffer
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScope
import com.elmerio.models.User
import detailActions.AvailabilityFetched as GetStoreScopes
import detailActions.BuyNowRequested as ProductDetailsEmpty
import detailActions.CommentsFetched as GetProductComments
import detailActions.FileUploaded as ProductDetailsMessage
import detailActions.ImageRemoved as ProductDetailsLoading
import detailActions.ImageUploaded as ProductDetailsError
import detailActions.OffersFetched as GetSpecialOffers
import detailActions.ProductDetailsFetched as GetProductDetails
import common.DismissAction as ProductDetailsIdle
import gifting.GiftingImageSelected
import gifting.OnGiftingOrderSuccess as GiftingOrderSuccess
import ratingstate.RatingLoaded as GetOrderDetailsRating
import ratingstate.RatingLoadFailed as RatingError
import ratingstate.RatingSent as RatingMessage
import profile.UserLoaded
import profile.UserUpdated
import ratings.GetOrderRatings
import saved.SavedEntry
import saved.SavedItem
import saved.SavedRecord
import states.EmptyState
import states.ErrorState
import states.LoadingState
import states.MessageState
import settings.events.GetStoreAboutSuccess as GetStoreAbout
import settings.events.GetUserDataSuccess as GetStoreUser

/**
 * MODEL CREATOR HELPER: [type] selects which model is read from the parcel.
 */

class ModelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * The two when blocks must stay in step: adding or renumbering a type needs the same change in
     * newArray, or arrays of the wrong element type are created.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {


        // A size of 0 gives an empty list; a negative size makes the ArrayList constructor throw
        // IllegalArgumentException before any item is read.
        0 -> {
            val size = parcel.readInt()
            GetProductComments(ArrayList<Comment>(size).apply {
                for (i in 0 until size) this += Comment.CREATOR.createFromParcel(
                    parcel
                )
            })
        }
        1 -> GetProductDetails(ProductDetails.CREATOR.createFromParcel(parcel))
        2 -> {
            val size = parcel.readInt()
            GetSpecialOffers(ArrayList<SpecialOffer>(size).apply {
                for (i in 0 until size) this += SpecialOffer.CREATOR.createFromParcel(
                    parcel
                )
            })
        }
        // An extra flag int comes before this list: 0 yields null scopes, and any other value is
        // followed by a size and the items, so for 1, 2 two StoreScope entries are read.
        3 -> GetStoreScopes(
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<StoreScope>(size).apply {
                        for (i in 0 until size) this += StoreScope.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                }
            }
        )
        // The int is read only to move the parcel position past it; its value is ignored and the
        // same object is returned whatever it is.
        4 -> parcel.readInt().let { ProductDetailsEmpty }
        5 -> parcel.readInt().let { ProductDetailsLoading }
        6 -> parcel.readInt().let { ProductDetailsIdle }
        // If readString returns null, the !! throws NullPointerException, so these branches need a
        // string to have been written.
        7 -> ProductDetailsMessage(parcel.readString()!!)
        8 -> ProductDetailsError(parcel.readString()!!)
        9 -> GiftingImageSelected(parcel.readString()!!)
        10 -> GiftingOrderSuccess(parcel.readString()!!)

        // Same marker pattern as branches 4 to 6: one int is consumed and a shared state object is
        // returned.
        11 -> parcel.readInt().let { EmptyState }
        12 -> parcel.readInt().let { LoadingState }
        13 -> MessageState(parcel.readString()!!)
        14 -> ErrorState(parcel.readString()!!)
        // Branches 15 and 19 both read a ProductsCategory but wrap it in different classes, and 17
        // and 18 likewise share the User reader, so only the type number decides the wrapper.
        15 -> GetProductsCategory(ProductsCategory.CREATOR.createFromParcel(parcel))
        16 -> GetStoreCategory(StoreCategory.CREATOR.createFromParcel(parcel))
        17 -> UserLoaded(User.CREATOR.createFromParcel(parcel))
        18 -> UserUpdated(User.CREATOR.createFromParcel(parcel))
        19 -> GetCategoryProducts(ProductsCategory.CREATOR.createFromParcel(parcel))

        // A count-prefixed list of order ratings, read with the same size-then-items layout as
        // branch 0.
        20 -> {
            val size = parcel.readInt()
            GetOrderRatings(ArrayList<OrderRating>(size).apply {
                for (i in 0 until size) this += OrderRating.CREATOR.createFromParcel(parcel)
            })
        }

        21 -> RatingMessage(parcel.readString()!!)
        22 -> GetOrderDetailsRating(OrderDetailsRating.CREATOR.createFromParcel(parcel))
        23 -> RatingError(parcel.readString()!!)
        24 -> {
            val size = parcel.readInt()
            GetStoreAbout(ArrayList<StoreAbout>(size).apply {
                for (i in 0 until size) this += StoreAbout.CREATOR.createFromParcel(parcel)
            })
        }
        25 -> GetStoreUser(User.CREATOR.createFromParcel(parcel))
        26 -> GetAuth(AuthModel.CREATOR.createFromParcel(parcel))
        // These three classes take the parcel itself and read their own fields from the current
        // position.
        27 -> SavedRecord(parcel)
        28 -> SavedEntry(parcel)
        else -> SavedItem(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<GetProductComments>(size)
        1 -> arrayOfNulls<GetProductDetails>(size)
        2 -> arrayOfNulls<GetSpecialOffers>(size)
        3 -> arrayOfNulls<GetStoreScopes>(size)
        4 -> arrayOfNulls<ProductDetailsEmpty>(size)
        5 -> arrayOfNulls<ProductDetailsLoading>(size)
        6 -> arrayOfNulls<ProductDetailsIdle>(size)
        7 -> arrayOfNulls<ProductDetailsMessage>(size)
        8 -> arrayOfNulls<ProductDetailsError>(size)
        9 -> arrayOfNulls<GiftingImageSelected>(size)
        10 -> arrayOfNulls<GiftingOrderSuccess>(size)
        11 -> arrayOfNulls<EmptyState>(size)
        12 -> arrayOfNulls<LoadingState>(size)
        13 -> arrayOfNulls<MessageState>(size)
        14 -> arrayOfNulls<ErrorState>(size)
        15 -> arrayOfNulls<GetProductsCategory>(size)
        16 -> arrayOfNulls<GetStoreCategory>(size)
        17 -> arrayOfNulls<UserLoaded>(size)
        18 -> arrayOfNulls<UserUpdated>(size)
        19 -> arrayOfNulls<GetCategoryProducts>(size)
        20 -> arrayOfNulls<GetOrderRatings>(size)
        21 -> arrayOfNulls<RatingMessage>(size)
        22 -> arrayOfNulls<GetOrderDetailsRating>(size)
        23 -> arrayOfNulls<RatingError>(size)
        24 -> arrayOfNulls<GetStoreAbout>(size)
        25 -> arrayOfNulls<GetStoreUser>(size)
        26 -> arrayOfNulls<GetAuth>(size)
        27 -> arrayOfNulls<SavedRecord>(size)
        28 -> arrayOfNulls<SavedEntry>(size)
        else -> arrayOfNulls<SavedItem>(size)
    } as Array<Any?>
}
