/*
 * Wraps a target object and an integer id as a no-argument function whose result depends on the
 * id. For most ids it reads a value from a fragment's argument bundle or a view's currency symbol.
 * Other ids clear a view model's loading state, pick a selectable item, or build serializer data.
 * invoke sends each id to a typed getter or an inline branch, and each getter casts target to the
 * class that id implies, so a target of the wrong class for its id throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.fragmentArgs

import android.os.Build
import android.os.Parcelable
import app.reflect.privateField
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
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import selection.ItemTransform
import selection.MaxItemSelector
import selection.SelectableItem
import app.network.LoadingState
import views.PriceViewsContainer
import views.SaveOfferView

class FragmentArgsProvider(val target: Any, val id: Int) : () -> Any? {

    /**
     * Ids 3 and 8 read flags from their fragments' bundles; every other id (11 from invoke) reads
     * from UpdateUserInfoFragment.
     */
    val argBoolean: Boolean?
        get() = when (id) {
            // A missing bundle yields true here, but a bundle without the key yields false.
            3 -> {
                (target as ProductOptionSheetFragment).arguments
                    ?.getBoolean("arg_is_from_product_details") ?: true
            }
            // Unlike id 3, a missing bundle makes this branch null, and a missing key gives false.
            8 -> {
                (target as SelectLanguageSheetFragment).arguments
                    ?.getBoolean("from_settings", false)
            }
            else -> {
                // True only when arguments exist and is_update_phone is false or absent, so a null
                // bundle gives false, never null.
                val arguments = (target as UpdateUserInfoFragment).arguments
                arguments != null && !arguments.getBoolean("is_update_phone", false)
            }
        }

    /**
     * Id 7 reads from SelectCurrencySheetFragment and any other id (9 from invoke) from
     * SettingsCurrencySheetFragment; the result is null when the fragment has no arguments.
     */
    val argCurrencyList: ArrayList<*>?
        get() {
            val bundle =
                (if (id == 7) (target as SelectCurrencySheetFragment) else (target as SettingsCurrencySheetFragment)).arguments
                    ?: return null
            // On API 33 and above the list comes through BundleArgs; older versions use the
            // untyped getParcelableArrayList under currency_list.
            return if (Build.VERSION.SDK_INT >= 33) BundleArgs.getCurrencyList(bundle)
            else bundle.getParcelableArrayList<Parcelable>(
                "currency_list"
            )
        }

    /**
     * Id 0 reads product_id and every other id (6 from invoke) reads arg_rating; a missing bundle
     * gives 0.
     */
    val argLong: Long
        get() = when (id) {
            0 -> {
                (target as QuickOrderSheetFragment).arguments?.getLong("product_id") ?: 0L
            }
            else -> {
                (target as RatingDetailsFragment).arguments?.getLong("arg_rating") ?: 0L
            }
        }

    /**
     * Ids 2 and 10 turn a missing value into an empty string, while id 4 can return null. Ids 1
     * and 12 and the fallback (13 from invoke) read a currency symbol instead of a bundle.
     */
    val argString: String?
        get() = when (id) {
            1 -> {
                (target as GiftingSystemSheetFragment).mediaPicker.currencySymbol
            }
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
                (target as SaveOfferView).userCurrency.currencySymbol
            }
            else -> {
                (target as PriceViewsContainer).userCurrency.currencySymbol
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
            // Clears the loading flag before dispatching LoadingState(false), then returns Unit in
            // place of a value.
            5 -> {
                val model = target as ProductsCategoryViewModel
                model.loading = false
                model.dispatchDelegate(LoadingState(false))
                Unit
            }
            10 -> argString
            6 -> argLong
            7 -> argCurrencyList
            9 -> argCurrencyList
            12 -> argString
            13 -> argString
            14 -> {
                val selector = target as MaxItemSelector
                // Last item whose minimum limit does not exceed the selector's current limit
                var selected: SelectableItem? = null
                // Every item is visited, so later matches overwrite earlier ones. For example,
                // with minimum limits 1, 5 and 3 each checked against a limit of 4, the third item
                // wins. If no item qualifies, the result is null.
                for (element in selector.source.registry.items.asSequence().map(ItemTransform)) {
                    // The cast throws if the transform yields anything that is not a
                    // SelectableItem.
                    val item = element as SelectableItem
                    if (item.spec.minLimit <= selector.limitProvider(selector, item)) {
                        selected = item
                    }
                }
                selected
            }
            15 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type parameters, using
                // ClickDispatcher(serializer, 20) as the builder block, then binds it to the
                // serializer's base class with withContext.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>(),
                    builder = ClickDispatcher(serializer, 20) as ClassSerialDescriptorBuilder.() -> Unit
                )
                descriptor.withContext(serializer.baseClass)
            }
            else -> {
                // Every unlisted id, including unknown ones, lands here and must hold a
                // SerialDescriptorImpl.
                val descriptor = target as SerialDescriptorImpl
                // Passes the array fetched by privateField to hashCodeImpl; the cast fails if that
                // field is not an Array<SerialDescriptor>.
                descriptor.hashCodeImpl(descriptor.privateField("typeParametersDescriptors") as Array<SerialDescriptor>)
            }
        }
    }
}
