/*
 * Rebuilds events from a parcel, and kind chooses both the class that createFromParcel builds and
 * the typed array that newArray returns, so the two whens must give the same class for each kind.
 * Kinds 0 to 28 each map to one class, and any other value, negatives included, builds
 * OnDeleteMyAddressSuccess. Object events read one int and return the shared object, and flag
 * events read an int in which any nonzero value means true. List events read a count and then that
 * many items, and optional models read a presence int in which 0 means null. Every read must
 * follow the writer's field order exactly, or later fields come back misaligned.
 */
package app.ralbeZa

import android.os.Parcel
import android.os.Parcelable
import app.auth.AuthCancelled
import app.auth.AuthEvent
import app.branches.BranchChanged
import app.branches.BranchSelected
import app.branches.BranchesCleared
import app.events.GetHomePageSuccess
import app.events.OnDeleteMyAddressSuccess
import app.hostEvents.HostEventTriggered
import app.productsCategory.ProductsCategoryClosed
import app.productsCategory.ProductsCategoryLoading
import app.productsCategory.ProductsCategoryRefresh
import app.productsCategory.ProductsCategoryReset
import app.productsCategory.ProductsCategoryUiEvent
import com.elmerio.models.AdModel
import com.elmerio.models.AuthModel
import com.elmerio.models.Branch
import com.elmerio.models.DeepLinking
import com.elmerio.models.HomePageModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScopeModel

// One creator shared by several event classes; kind selects the class to build.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {


    /**
     * The class of the result depends only on kind and never on the parcel's contents.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The int is read and dropped only so the parcel position moves past it; every kind
            // that returns a shared object does the same.
            parcel.readInt()
            RalbeZaStarted
        }
        1 -> {
            parcel.readInt()
            RalbeZaResumed
        }
        2 -> {
            // A count of 0 gives an empty list. A negative count makes the ArrayList constructor
            // throw IllegalArgumentException before any item is read, as in kinds 11 and 28 and
            // the default case.
            val readInt = parcel.readInt()
            val arrayList = ArrayList<Any?>(readInt)
            var i = 0
            while (i != readInt) {
                // Items are loaded with the class loader of GetSearchProductSuccess, so each
                // item's class must be reachable through that loader; a null item comes back as
                // null.
                arrayList.add(parcel.readParcelable<Parcelable>(GetSearchProductSuccess::class.java.classLoader))
                i++
            }
            GetSearchProductSuccess(arrayList)
        }
        3 -> {
            parcel.readInt()
            RalbeZaRefreshEvent
        }
        4 -> {
            parcel.readInt()
            RalbeZaReset
        }
        // No presence int is read here, unlike kinds 12 and 15; DeepLinking's creator reads
        // straight from the current position.
        5 -> NavigateFromDeepLinking(
            DeepLinking.CREATOR.createFromParcel(parcel)
        )
        6 -> {
            parcel.readInt()
            RalbeZaCleared
        }
        7 -> {
            // Any nonzero int counts as true; for example, 2 gives i = 1 and a true flag, while
            // only 0 gives false.
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            // The flag is read before the url, which matches the order written.
            NavigateToCheckout(
                i != 0,
                parcel.readString() ?: ""
            )
        }
        8 -> {
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            LoadingStateChanged(
                i != 0
            )
        }
        9 -> {
            // The long comes before the flag; kind 13 uses the same layout for ProductFlagChanged.
            val readLong = parcel.readLong()
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            ProductStateChanged(
                readLong,
                i != 0
            )
        }
        10 -> {
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            VisibilityChanged(
                i != 0
            )
        }
        11 -> {
            // Categories are read one after another through StoreCategory's creator, with no
            // presence int per item.
            val readInt = parcel.readInt()
            val arrayList = ArrayList<StoreCategory>(readInt)
            for (i in 0..<readInt) {
                arrayList.add(StoreCategory.CREATOR.createFromParcel(parcel))
            }
            StoreCategoriesLoaded(arrayList)
        }
        // A leading 0 gives a null scope and nothing more is read; any other value is followed by
        // a StoreScopeModel. Kind 15 uses the same layout.
        12 -> StoreScopeLoaded(
            if (parcel.readInt() == 0) null else StoreScopeModel.CREATOR.createFromParcel(
                parcel
            )
        )
        13 -> {
            val readLong = parcel.readLong()
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            ProductFlagChanged(
                readLong,
                i != 0
            )
        }
        14 -> ShowAds(
            AdModel.CREATOR.createFromParcel(parcel)
        )
        15 -> OnGetScopes(
            if (parcel.readInt() == 0) null else StoreScopeModel.CREATOR.createFromParcel(parcel)
        )
        16 -> {
            parcel.readInt()
            RalbeZaHidden
        }
        17 -> {
            parcel.readInt()
            HostEventTriggered
        }
        // The model is read with no presence int first, as in kinds 14, 25 and 26.
        18 -> AuthEvent(
            AuthModel.CREATOR.createFromParcel(parcel)
        )
        19 -> {
            parcel.readInt()
            AuthCancelled
        }
        20 -> {
            parcel.readInt()
            ProductsCategoryRefresh
        }
        21 -> {
            parcel.readInt()
            ProductsCategoryUiEvent
        }
        22 -> {
            parcel.readInt()
            ProductsCategoryReset
        }
        23 -> {
            val i = if (parcel.readInt() != 0) {
                1
            } else {
                0
            }
            ProductsCategoryLoading(
                i != 0
            )
        }
        24 -> {
            parcel.readInt()
            ProductsCategoryClosed
        }
        25 -> BranchSelected(
            Branch.CREATOR.createFromParcel(parcel)
        )
        26 -> BranchChanged(
            Branch.CREATOR.createFromParcel(parcel)
        )
        27 -> {
            parcel.readInt()
            BranchesCleared
        }
        28 -> {
            val readInt = parcel.readInt()
            val arrayList = ArrayList<HomePageModel>(readInt)
            for (i in 0..<readInt) {
                arrayList.add(HomePageModel.CREATOR.createFromParcel(parcel))
            }
            GetHomePageSuccess(arrayList)
        }
        else -> {
            // Any kind outside 0 to 28 lands here and reads a Branch list, made of a count and
            // then that many Branch records.
            val readInt = parcel.readInt()
            val arrayList = ArrayList<Branch>(readInt)
            for (i in 0..<readInt) {
                arrayList.add(Branch.CREATOR.createFromParcel(parcel))
            }
            OnDeleteMyAddressSuccess(arrayList)
        }
    }

    /**
     * Returns an array whose runtime element type is the event class for kind, cast to
     * Array<Any?>. Storing an object of another class in it throws ArrayStoreException. The cast
     * is unchecked, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<RalbeZaStarted>(i)
        1 -> arrayOfNulls<RalbeZaResumed>(i)
        2 -> arrayOfNulls<GetSearchProductSuccess>(i)
        3 -> arrayOfNulls<RalbeZaRefreshEvent>(i)
        4 -> arrayOfNulls<RalbeZaReset>(i)
        5 -> arrayOfNulls<NavigateFromDeepLinking>(i)
        6 -> arrayOfNulls<RalbeZaCleared>(i)
        7 -> arrayOfNulls<NavigateToCheckout>(i)
        8 -> arrayOfNulls<LoadingStateChanged>(i)
        9 -> arrayOfNulls<ProductStateChanged>(i)
        10 -> arrayOfNulls<VisibilityChanged>(i)
        11 -> arrayOfNulls<StoreCategoriesLoaded>(i)
        12 -> arrayOfNulls<StoreScopeLoaded>(i)
        13 -> arrayOfNulls<ProductFlagChanged>(i)
        14 -> arrayOfNulls<ShowAds>(i)
        15 -> arrayOfNulls<OnGetScopes>(i)
        16 -> arrayOfNulls<RalbeZaHidden>(i)
        17 -> arrayOfNulls<HostEventTriggered>(i)
        18 -> arrayOfNulls<AuthEvent>(i)
        19 -> arrayOfNulls<AuthCancelled>(i)
        20 -> arrayOfNulls<ProductsCategoryRefresh>(i)
        21 -> arrayOfNulls<ProductsCategoryUiEvent>(i)
        22 -> arrayOfNulls<ProductsCategoryReset>(i)
        23 -> arrayOfNulls<ProductsCategoryLoading>(i)
        24 -> arrayOfNulls<ProductsCategoryClosed>(i)
        25 -> arrayOfNulls<BranchSelected>(i)
        26 -> arrayOfNulls<BranchChanged>(i)
        27 -> arrayOfNulls<BranchesCleared>(i)
        28 -> arrayOfNulls<GetHomePageSuccess>(i)
        else -> arrayOfNulls<OnDeleteMyAddressSuccess>(i)
    } as Array<Any?>
}
