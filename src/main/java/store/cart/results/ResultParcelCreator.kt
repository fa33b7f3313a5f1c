/*
 * One Parcelable.Creator is shared by many result types, and the constructor's kind picks which
 * type is read and which array type is made. Each result's CREATOR builds it with a fixed kind,
 * and createFromParcel reads fields in the order that type's writeToParcel wrote them. newArray
 * uses the same numbering, so both when blocks must change together. Several kinds return a shared
 * object after discarding an int, and any kind outside 0 to 28 falls to the last branch.
 */
package store.cart.results

import android.os.Parcel
import android.os.Parcelable
import app.categories.actions.GetCustomCategoriesSuccess
import app.categories.actions.GetDefaultCategoriesSuccess
import app.categories.actions.GetSearchProductSuccess
import results.FinishedAction as LoadingState
import actions.ShowSpecialPriceSuccess as ProductOptionsHolder
import actions.RequestSpecialPriceFailure as IdleState
import app.product.details.GetMaybeYouLikeProducts
import app.store.callbacks.EmptyStateSuccess
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import app.support.SharedUtils
import product.ProductDetailsSuccess
import product.ValueWrapperSuccess
import ik.ValueWrapperSuccessAlt
import ik.ValueWrapperSuccessBeta
import details.EmptyDetailsSuccess
import order.CancelOrderSuccess
import order.EmptyResultSuccess
import order.GetOrderDetailsSuccess
import order.OrderActionItem
import order.OrderActionType
import order.ReOrderSuccess
import order.SingleStringSuccess
import home.HomePageListSuccess
import home.StoreCategoryWithIdSuccess
import pageinfo.CommentsSuccess
import pageinfo.PageSuccess
import androidx.paging.PagingData
import com.elmerio.models.CartModel
import com.elmerio.models.Comment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Notification
import com.elmerio.models.OrderDetails
import com.elmerio.models.Page
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.SpecialOffer
import com.elmerio.models.StoreCategory

/**
 * kind is fixed per creator instance; any value outside 0 to 28, including negatives, selects the
 * GetMaybeYouLikeProducts branch.
 */
class ResultParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        // Lists are written as their size followed by each item.
        var i = 0
        return when (kind) {
            // The non-null assertion throws NullPointerException if the parcel holds a null string
            // here.
            0 -> GetCartItemsFailure(parcel.readString()!!)
            1 -> GetCartItemsSuccess(CartModel.CREATOR.createFromParcel(parcel))
            2 -> {
                val size = parcel.readInt()
                val list = ArrayList<SpecialOffer>(size)
                // Each addFromParcel call returns the index to continue from, and the loop ends
                // when it equals size; with size 0 the body never runs and the list stays empty.
                while (i != size) {
                    i = SharedUtils.addFromParcel(SpecialOffer.CREATOR, parcel, list, i, 1)
                }
                GetSpecialOfferSuccess(list)
            }
            3 -> {
                // The int is read and ignored to move past it; the same shared object is returned
                // whatever value was written.
                parcel.readInt()
                LoadingState
            }
            4 -> OnGetLoyaltyProgramSuccess(LoyaltyProgram.CREATOR.createFromParcel(parcel))
            5 -> {
                parcel.readInt()
                ProductOptionsHolder
            }
            6 -> PostAddCouponSuccess(CartModel.CREATOR.createFromParcel(parcel))
            7 -> {
                parcel.readInt()
                IdleState
            }
            8 -> RequestSpecialPriceSuccess(RequestPriceQuote.CREATOR.createFromParcel(parcel))
            9 -> GetCustomCategoriesSuccess(CustomCategoriesModel.CREATOR.createFromParcel(parcel))
            10 -> {
                val size = parcel.readInt()
                val list = ArrayList<StoreCategory>(size)
                while (i != size) {
                    i = SharedUtils.addFromParcel(StoreCategory.CREATOR, parcel, list, i, 1)
                }
                GetDefaultCategoriesSuccess(list)
            }
            11 -> {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                while (i != size) {
                    // Items are read one by one with this class's loader, so their concrete types
                    // may vary; the count is stepped here rather than by a helper.
                    list.add(parcel.readParcelable<Parcelable>(GetSearchProductSuccess::class.java.classLoader))
                    i++
                }
                // The cast is unchecked and does not inspect the items.
                GetSearchProductSuccess(list as ArrayList<Parcelable>)
            }
            12 -> {
                val size = parcel.readInt()
                val list = ArrayList<HomePageModel>(size)
                while (i != size) {
                    i = SharedUtils.addFromParcel(HomePageModel.CREATOR, parcel, list, i, 1)
                }
                HomePageListSuccess(list)
            }
            // Kotlin evaluates arguments left to right, so the parcel must hold the int id before
            // the category.
            13 -> StoreCategoryWithIdSuccess(parcel.readInt(), StoreCategory.CREATOR.createFromParcel(parcel))
            14 -> {
                parcel.readInt()
                EmptyStateSuccess
            }
            15 -> LoyaltyProgramWrapperSuccess(LoyaltyProgram.CREATOR.createFromParcel(parcel))
            // readValue may return null, which the nullable cast keeps, giving a wrapper around
            // null paging data.
            16 -> ValueWrapperSuccess(parcel.readValue(ValueWrapperSuccess::class.java.classLoader) as PagingData<Notification>?)
            17 -> ProductDetailsSuccess(ProductDetails.CREATOR.createFromParcel(parcel))
            18 -> {
                parcel.readInt()
                EmptyDetailsSuccess
            }
            19 -> CancelOrderSuccess(parcel.readString()!!)
            // Five strings are read in order: the action type's enum name, two required strings,
            // one optional string, then cartId, set by apply after construction. An unknown enum
            // name makes valueOf throw IllegalArgumentException.
            20 -> OrderActionItem(OrderActionType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()).apply { cartId = parcel.readString() }
            21 -> GetOrderDetailsSuccess(OrderDetails.CREATOR.createFromParcel(parcel))
            22 -> ReOrderSuccess(parcel.readString()!!, parcel.readLong())
            23 -> {
                parcel.readInt()
                // Unlike the other empty cases, this one builds a new instance on every read after
                // discarding the int.
                EmptyResultSuccess()
            }
            24 -> SingleStringSuccess(parcel.readString())
            // Kinds 25 and 26 read like kind 16, differing only in the class loader and wrapper
            // type.
            25 -> ValueWrapperSuccessAlt(parcel.readValue(ValueWrapperSuccessAlt::class.java.classLoader) as PagingData<Any>?)
            26 -> ValueWrapperSuccessBeta(parcel.readValue(ValueWrapperSuccessBeta::class.java.classLoader) as PagingData<Any>?)
            27 -> {
                val size = parcel.readInt()
                val list = ArrayList<Comment>(size)
                while (i != size) {
                    i = SharedUtils.addFromParcel(Comment.CREATOR, parcel, list, i, 1)
                }
                CommentsSuccess(list)
            }
            28 -> PageSuccess(Page.CREATOR.createFromParcel(parcel))
            else -> {
                // Catch-all branch: reads a size-prefixed list of parcelables with
                // GetMaybeYouLikeProducts' loader and casts it to a product list without checking
                // items.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                while (i != size) {
                    list.add(parcel.readParcelable<Parcelable>(GetMaybeYouLikeProducts::class.java.classLoader))
                    i++
                }
                GetMaybeYouLikeProducts(list as ArrayList<Product>)
            }
        }
    }

    /**
     * Creates a null-filled array whose element type matches the class createFromParcel builds for
     * the same kind.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<GetCartItemsFailure>(size)
            1 -> arrayOfNulls<GetCartItemsSuccess>(size)
            2 -> arrayOfNulls<GetSpecialOfferSuccess>(size)
            3 -> arrayOfNulls<LoadingState>(size)
            4 -> arrayOfNulls<OnGetLoyaltyProgramSuccess>(size)
            5 -> arrayOfNulls<ProductOptionsHolder>(size)
            6 -> arrayOfNulls<PostAddCouponSuccess>(size)
            7 -> arrayOfNulls<IdleState>(size)
            8 -> arrayOfNulls<RequestSpecialPriceSuccess>(size)
            9 -> arrayOfNulls<GetCustomCategoriesSuccess>(size)
            10 -> arrayOfNulls<GetDefaultCategoriesSuccess>(size)
            11 -> arrayOfNulls<GetSearchProductSuccess>(size)
            12 -> arrayOfNulls<HomePageListSuccess>(size)
            13 -> arrayOfNulls<StoreCategoryWithIdSuccess>(size)
            14 -> arrayOfNulls<EmptyStateSuccess>(size)
            15 -> arrayOfNulls<LoyaltyProgramWrapperSuccess>(size)
            16 -> arrayOfNulls<ValueWrapperSuccess>(size)
            17 -> arrayOfNulls<ProductDetailsSuccess>(size)
            18 -> arrayOfNulls<EmptyDetailsSuccess>(size)
            19 -> arrayOfNulls<CancelOrderSuccess>(size)
            20 -> arrayOfNulls<OrderActionItem>(size)
            21 -> arrayOfNulls<GetOrderDetailsSuccess>(size)
            22 -> arrayOfNulls<ReOrderSuccess>(size)
            23 -> arrayOfNulls<EmptyResultSuccess>(size)
            24 -> arrayOfNulls<SingleStringSuccess>(size)
            // Generic wrapper classes take a star projection as the array element type.
            25 -> arrayOfNulls<ValueWrapperSuccessAlt<*>>(size)
            26 -> arrayOfNulls<ValueWrapperSuccessBeta<*>>(size)
            27 -> arrayOfNulls<CommentsSuccess>(size)
            28 -> arrayOfNulls<PageSuccess>(size)
            else -> arrayOfNulls<GetMaybeYouLikeProducts>(size)
        }
    }
}
