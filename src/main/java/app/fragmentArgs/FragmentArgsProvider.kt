package app.fragmentArgs

import android.os.Build
import android.os.Parcelable
import ag.a_2
import bq.d_2
import app.widgets.ClickDispatcher
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import compat.BundleArgs
import cp.h0_2
import dq.b_2
import dq.c_2
import dq.g_2
import dq.h_2
import on.c0_2
import selection.ItemTransform
import selection.MaxItemSelector
import selection.SelectableItem
import state.LoadingState
import views.PriceViewsContainer
import views.SaveOfferView
import vp.p_2

/**
 * Lazy value supplier keyed by id; target is cast per id, so a target of the wrong type for its id
 * throws ClassCastException.
 */
class FragmentArgsProvider(val target: Any, val id: Int) : () -> Any? {

    val argBoolean: Boolean?
        get() = when (id) {
            // Missing arguments default to true here, unlike id 8 which yields null.
            3 -> {
                (target as ProductOptionSheetFragment).arguments
                    ?.getBoolean("arg_is_from_product_details") ?: true
            }
            8 -> {
                (target as SelectLanguageSheetFragment).arguments
                    ?.getBoolean("from_settings", false)
            }
            else -> {
                // Covers id 11; without arguments this is false, otherwise true unless
                // "is_update_phone" is set.
                val arguments = (target as UpdateUserInfoFragment).arguments
                arguments != null && !arguments.getBoolean("is_update_phone", false)
            }
        }

    val argCurrencyList: ArrayList<*>?
        get() {
            val bundle =
                (if (id == 7) (target as SelectCurrencySheetFragment) else (target as SettingsCurrencySheetFragment)).arguments
                    ?: return null
            // API 33 deprecated the untyped getParcelableArrayList, so newer devices read through
            // BundleArgs.
            return if (Build.VERSION.SDK_INT >= 33) BundleArgs.getCurrencyList(bundle)
            else bundle.getParcelableArrayList<Parcelable>(
                "currency_list"
            )
        }

    val argLong: Long
        get() = when (id) {
            // Id 6 falls to the else branch; a missing bundle or key gives 0.
            0 -> {
                (target as QuickOrderSheetFragment).arguments?.getLong("product_id") ?: 0L
            }
            else -> {
                (target as RatingDetailsFragment).arguments?.getLong("arg_rating") ?: 0L
            }
        }

    val argString: String?
        get() = when (id) {
            // Ids 1, 12 and 13 read the symbol from the target's current currency rather than from
            // arguments.
            1 -> {
                (target as GiftingSystemSheetFragment).userCurrency.getCurrencySymbol()
            }
            // Missing text becomes an empty string, while id 4 can return null.
            2 -> {
                (target as SelectGiftMessagesSheetFragment).arguments?.getString("old_gift_text")
                    ?: ""
            }
            4 -> {
                (target as SelectColorBottomSheetFragment).arguments?.getString("hex_color")
            }
            10 -> {
                (target as SortingSheetFragment).arguments?.getString("selected_sort")
                    ?: ""
            }
            12 -> {
                (target as SaveOfferView).userCurrency.getCurrencySymbol()
            }
            else -> {
                (target as PriceViewsContainer).userCurrency.getCurrencySymbol()
            }
        }

    override operator fun invoke(): Any? {
        return when (id) {
            0 -> argLong
            1 -> argString
            2 -> argString
            3 -> argBoolean
            8 -> argBoolean
            11 -> argBoolean
            4 -> argString
            // Side effect only: clears loading in both the flag and the view state, then returns
            // Unit.
            5 -> {
                val model = target as ProductsCategoryViewModel
                model.isLoading = false
                model.setViewState(LoadingState(false))
                Unit
            }
            10 -> argString
            6 -> argLong
            7 -> argCurrencyList
            9 -> argCurrencyList
            12 -> argString
            13 -> argString
            // Later matches overwrite earlier ones, so with limits 1, 3, 5 and a current limit of
            // 4 the item with limit 3 wins; no match gives null.
            14 -> {
                val selector = target as MaxItemSelector
                // Last item whose minimum limit does not exceed the selector's current limit
                var selected: SelectableItem? = null
                for (element in p_2.k(h0_2.x(selector.source.getRegistry().getItems()), ItemTransform.INSTANCE)) {
                    val item = element as SelectableItem
                    // The limit is recomputed per item, since limitProvider receives the item.
                    if (item.spec.minLimit <= selector.limitProvider(selector, item)) {
                        selected = item
                    }
                }
                selected
            }
            15 -> {
                val serializer = target as d_2
                val descriptor = c0_2.f(
                    "kotlinx.serialization.Polymorphic",
                    c_2.a,
                    arrayOf<g_2>(),
                    ClickDispatcher(serializer, 20)
                )
                // Built on each invocation; nothing is cached here.
                b_2(descriptor, serializer.a)
            }
            else -> {
                // Every unlisted id, including unknown ones, lands here and must hold an h_2.
                val descriptor = target as h_2
                a_2.E(descriptor, descriptor.k)
            }
        }
    }
}
