/*
 * Routes one async result to RalbeZaViewModel by a kind code that is fixed when the callback is
 * built. invoke casts the untyped argument to the type that kind expects. It then either stores
 * the value in a shared holder (cart id, bank offers, categories) or dispatches a delegate event.
 * Kinds 1 and 3 go through onListResponse and kinds 2 and 5 through onResponse, and both of those
 * branch on kind again. Any other kind is cast to BaseModel, and its message is shown as an alert.
 */
package app.ralbeZa

import android.text.TextUtils
import androidx.preference.PreferenceManager
import app.network.AlertSuccess
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScopeModel

/**
 * The kind chosen here decides the branch for every call; a p1 whose type does not match that kind
 * throws ClassCastException.
 */
class RalbeZaCallback2(val viewModel: RalbeZaViewModel,val kind:Int) : Function1<Any?, Unit> {
     /**
      * Kind 1 stores bank offers. Every other kind, kind 3 in invoke, saves the data as
      * categories, and null data is saved as an empty list.
      */
     fun onListResponse(model: ResponseListModel<*>) {
        when (kind) {
            1 -> {
                val offers = model.data
                // When the data is null, the stored offers are left as they were.
                if (offers != null) {
                    // Bank offers are kept in the default preferences as JSON strings joined by a fixed separator
                    val context = viewModel.bankOffersShared.context
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val gson = Gson()
                    val list = ArrayList<String>()
                    for (offer in offers) {
                        list.add(gson.toJson(offer))
                    }
                    // Each offer is serialized on its own, so readers must split on this same
                    // separator; apply writes asynchronously.
                    sharedPreferences.edit().putString("bank_offers", TextUtils.join("\u201a\u2017\u201a", list.toTypedArray()))
                        .apply()
                }
            }
            else -> {
                // The cast is unchecked, so the list elements are not verified to be StoreCategory
                // here.
                @Suppress("UNCHECKED_CAST")
                viewModel.categoriesShared.saveCategories((model.data ?: arrayListOf<Any?>()) as ArrayList<StoreCategory>)
            }
        }
    }

    /**
     * Kind 2 looks for a redirect url; every other kind, kind 5 in invoke, forwards the data as
     * scopes.
     */
    fun onResponse(model: ResponseModel<*>) {
        when (kind) {
            2 -> {
                val data = model.data as JsonObject?
                if (data!=null){
                    // Nothing is dispatched unless both redirect and redirect.url are present.
                    if (data.has("redirect")) {
                        if (data.getAsJsonObject("redirect").has("url")) {
                            val url = data.getAsJsonObject("redirect").get("url").asString
                            viewModel.dispatchDelegate(NavigateToCheckout(withGenerateNewCart = true,url = url))
                        }
                    }
                }
            }
            else -> {
                viewModel.dispatchDelegate( OnGetScopes(model.data as StoreScopeModel?))
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 gets a numeric cart id. The cart is saved with 0 as its second value and
                // the current login state, and then RalbeZaUiEvent is sent.
                val id = (p1 as Number).toLong()
                viewModel.cartIdShared.saveCart(GenerateCart(id,0,viewModel.userShared.isLoggedIn()))
                viewModel.dispatchDelegate(RalbeZaUiEvent)
            }
            1 -> onListResponse(p1 as ResponseListModel<*>)
            2 -> onResponse(p1 as ResponseModel<*>)
            3 -> onListResponse(p1 as ResponseListModel<*>)
            4 -> {
                // When the product data is null, GetSearchProductSuccess gets an empty list.
                viewModel.dispatchDelegate(GetSearchProductSuccess(ArrayList<Any?>((p1 as ProductsCategory).data ?: arrayListOf())))
            }
            5->{
                onResponse(p1 as ResponseModel<*>)
            }
            else -> viewModel.dispatchAction(AlertSuccess((p1 as BaseModel).message))
        }

    }

}
