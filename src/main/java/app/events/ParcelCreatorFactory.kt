/*
 * One Parcelable.Creator shared by many event types, where internalTag picks the type
 * createFromParcel builds and the array type newArray returns. An event's CREATOR passes its own
 * tag; tags 0 to 28 are listed, and any other tag builds CartItemsCountSuccess. Each branch reads
 * fields in the order the event wrote them: lists as a count then that many items, nullable
 * objects as an int flag then the object, and booleans as ints where nonzero means true.
 */
package app.events

import android.os.Parcel
import android.os.Parcelable
import app.hostmenu.actions.AddBookingProductToCart
import app.hostmenu.actions.NavigateToCheckout
import hostmenu.ClearCartAction as SimpleAction
import hostmenu.CartRefreshAction as SimpleCommand
import app.hostmenu.actions.PostQuickAddToCart
import app.menu.handlers.CartItemsSuccess
import app.menu.handlers.CategoriesSuccess
import app.menutheme.contactsheet.StoreAboutSuccess
import app.products.search.GetProductDetailsSuccess as ProductDetailsSuccess
import app.products.search.SearchProductsSuccess
import store.cart.results.GetCartItemsCountSuccess as CartItemsCountSuccess
import com.elmerio.models.ArticleModel
import com.elmerio.models.Branch
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import com.elmerio.models.Comment
import products.RestaurantProductDetailsSuccess as ProductDetailsAction
import productlist.ProductsCategoryLoaded as ProductsCategoryAction
import splash.LoadData as AppDataHolder
import splash.BranchShared as EmptyItem
import splash.StartNavigate as StatusHolder
import splash.StartDestination as StatusType
import listing.IdHolder
import comments.SubmitAction as ListingValueHolder
import comments.ReportAction as ListingValueEvent
import app.blog.events.GetArticleByIdSuccess as ArticleHolder
import app.blog.events.OnShareArticle as TextHolder
import blogs.BlogsCategoriesAction as BlogHolder
import blogs.BlogsAction as BlogsValueHolder
import blogs.CategoryBlogsAction as BlogsValueEvent
import blogtags.PageAction as PagesValueHolder
import brands.BrandsWithDetail
import brandlist.BrandsList

/**
 * internalTag is fixed at construction, so one instance only ever builds one type.
 */
class ParcelCreatorFactory(val internalTag: Int) :
    Parcelable.Creator<Any> {
    /**
     * For every tag this must give an array of the type createFromParcel builds for that tag,
     * including the shared else case.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (internalTag) {
            0 -> arrayOfNulls<OnGetBranchesSuccess>(size)
            1 -> arrayOfNulls<OnGetMyAddressSuccess>(size)
            2 -> arrayOfNulls<OnPostAssignShippingSuccess>(size)
            3 -> arrayOfNulls<StoreAboutSuccess>(size)
            4 -> arrayOfNulls<AddBookingProductToCart>(size)
            5 -> arrayOfNulls<NavigateToCheckout>(size)
            6 -> arrayOfNulls<SimpleAction>(size)
            7 -> arrayOfNulls<PostQuickAddToCart>(size)
            8 -> arrayOfNulls<SimpleCommand>(size)
            9 -> arrayOfNulls<CartItemsSuccess>(size)
            10 -> arrayOfNulls<CategoriesSuccess>(size)
            11 -> arrayOfNulls<ProductDetailsAction>(size)
            12 -> arrayOfNulls<ProductsCategoryAction>(size)
            13 -> arrayOfNulls<ProductDetailsSuccess>(size)
            14 -> arrayOfNulls<SearchProductsSuccess>(size)
            15 -> arrayOfNulls<EmptyItem>(size)
            16 -> arrayOfNulls<AppDataHolder>(size)
            17 -> arrayOfNulls<StatusHolder>(size)
            18 -> arrayOfNulls<ListingValueHolder>(size)
            19 -> arrayOfNulls<ListingValueEvent>(size)
            20 -> arrayOfNulls<IdHolder>(size)
            21 -> arrayOfNulls<ArticleHolder>(size)
            22 -> arrayOfNulls<TextHolder>(size)
            23 -> arrayOfNulls<BlogsValueHolder>(size)
            24 -> arrayOfNulls<BlogsValueEvent>(size)
            25 -> arrayOfNulls<BlogHolder>(size)
            26 -> arrayOfNulls<PagesValueHolder>(size)
            27 -> arrayOfNulls<BrandsWithDetail>(size)
            28 -> arrayOfNulls<BrandsList>(size)
            else -> arrayOfNulls<CartItemsCountSuccess>(size)
        }
    }

    override fun createFromParcel(source: Parcel): Any {
        return when (internalTag) {
            0 -> {
                // Count then items; a count of 0 gives an empty list. ArrayList(size) only sets
                // capacity, and a negative count throws IllegalArgumentException.
                val size = source.readInt()
                val branches = ArrayList<Branch>(size)
                repeat(size) { branches.add(Branch.CREATOR.createFromParcel(source)) }
                OnGetBranchesSuccess(branches)
            }
            1 -> {
                val size = source.readInt()
                val addresses = ArrayList<Branch>(size)
                repeat(size) { addresses.add(Branch.CREATOR.createFromParcel(source)) }
                OnGetMyAddressSuccess(addresses)
            }
            2 -> {
                // No count here: the parcel holds one Branch.
                OnPostAssignShippingSuccess(Branch.CREATOR.createFromParcel(source))
            }
            3 -> {
                val size = source.readInt()
                val abouts = ArrayList<StoreAbout>(size)
                repeat(size) { abouts.add(StoreAbout.CREATOR.createFromParcel(source)) }
                StoreAboutSuccess(abouts)
            }
            4 -> {
                // A single long is the only field this event reads.
                AddBookingProductToCart(source.readLong())
            }
            5 -> {
                // the flag is written before the string
                val flag = source.readInt() != 0
                // readString()!! throws NullPointerException if a null url was written.
                NavigateToCheckout(
                    url = source.readString()!!,
                    withGenerateNewCart = flag,
                )
            }
            6 -> {
                // Tags 6, 8 and 15 read and drop one int so the parcel stays aligned, then return
                // the named value itself with no constructor call.
                source.readInt()
                SimpleAction
            }
            7 -> {
                // Arguments are evaluated left to right, so the long is read before the int flag;
                // swapping them would misread the parcel.
                PostQuickAddToCart(source.readLong(), source.readInt() != 0)
            }
            8 -> {
                source.readInt()
                SimpleCommand
            }
            9 -> {
                // Tags 9, 11, 13, 16, 21 and 25 each wrap one object read by its type's CREATOR
                // with no presence flag, so a null must never be written there.
                CartItemsSuccess(CartModel.CREATOR.createFromParcel(source))
            }
            10 -> {
                val size = source.readInt()
                val categories = ArrayList<StoreCategory>(size)
                repeat(size) { categories.add(StoreCategory.CREATOR.createFromParcel(source)) }
                CategoriesSuccess(categories)
            }
            11 -> {
                ProductDetailsAction(ProductDetails.CREATOR.createFromParcel(source))
            }
            12 -> {
                // A presence flag comes first and 0 means null with no category bytes; a second
                // int then becomes the boolean. Example: ints 1, a category, then 0 give that
                // category and false.
                ProductsCategoryAction(
                    if (source.readInt() != 0) ProductsCategory.CREATOR.createFromParcel(source) else null,
                    source.readInt() != 0
                )
            }
            13 -> {
                ProductDetailsSuccess(ProductDetails.CREATOR.createFromParcel(source))
            }
            14 -> {
                val size = source.readInt()
                // readParcelable also reads each item's class name, so the writer must use
                // writeParcelable; a null item stays in the list, and the cast to
                // ArrayList<Product> is not checked at runtime.
                val myBaseResponses = ArrayList<Parcelable?>(size)
                repeat(size) {
                    myBaseResponses.add(
                        source.readParcelable(SearchProductsSuccess::class.java.classLoader)
                    )
                }
                SearchProductsSuccess(myBaseResponses as ArrayList<Product>)
            }
            15 -> {
                source.readInt()
                EmptyItem
            }
            16 -> {
                AppDataHolder(AppData.CREATOR.createFromParcel(source))
            }
            17 -> {
                // The enum is stored by name; valueOf throws IllegalArgumentException for a name
                // not among StatusType's constants.
                StatusHolder(StatusType.valueOf(source.readString()!!))
            }
            18 -> {
                // readValue reads a type marker, then the value; the cast to PagingData<Comment>
                // cannot check the type argument at runtime, and tags 19, 23, 24 and 26 work the
                // same way.
                ListingValueHolder(
                    source.readValue(ListingValueHolder::class.java.classLoader) as PagingData<Comment>
                )
            }
            19 -> {
                ListingValueEvent(
                    source.readValue(ListingValueEvent::class.java.classLoader) as PagingData<Comment>
                )
            }
            20 -> {
                IdHolder(source.readLong())
            }
            21 -> {
                ArticleHolder(ArticleModel.CREATOR.createFromParcel(source))
            }
            22 -> {
                TextHolder(source.readString()!!)
            }
            23 -> {
                BlogsValueHolder(
                    source.readValue(BlogsValueHolder::class.java.classLoader) as PagingData<BlogArticle>
                )
            }
            24 -> {
                BlogsValueEvent(
                    source.readValue(BlogsValueEvent::class.java.classLoader) as PagingData<BlogArticle>
                )
            }
            25 -> {
                BlogHolder(CustomBlogsModel.CREATOR.createFromParcel(source))
            }
            26 -> {
                PagesValueHolder(
                    source.readValue(PagesValueHolder::class.java.classLoader) as PagingData<BlogArticle>
                )
            }
            27 -> {
                // Counted items read with readParcelable, then a flag-guarded optional Brand: a
                // flag of 0 gives null and reads nothing more.
                val size = source.readInt()
                val items = ArrayList<Parcelable?>(size)
                repeat(size) {
                    items.add(source.readParcelable(BrandsWithDetail::class.java.classLoader))
                }
                BrandsWithDetail(
                    items,
                    if (source.readInt() != 0) Brand.CREATOR.createFromParcel(source) else null
                )
            }
            28 -> {
                // Count then Brand items read straight through Brand.CREATOR, so no class names
                // are in the parcel.
                val size = source.readInt()
                val brands = ArrayList<Brand>(size)
                repeat(size) { brands.add(Brand.CREATOR.createFromParcel(source)) }
                BrandsList(brands)
            }
            else -> {
                // Any unlisted tag, negative ones included, reads one int.
                CartItemsCountSuccess(source.readInt())
            }
        }
    }
}
