/*
 * Routes a one-argument callback to one of many actions chosen by the integer kind. The actions
 * are view clicks, option picks, product search, barcode results, reference updates, and building
 * or describing kotlinx.serialization descriptors. invoke casts the argument and the target to the
 * types its kind expects. It acts inline, or passes view clicks to onClick and list responses to
 * onResponse. Each kind must be paired with a target of the matching class, or a cast throws
 * ClassCastException. The file-level suppressions and opt-in let the serialization kinds use
 * internal library classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.widgets

import android.view.View
import app.network.AlertError
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.builtins.serializer
import ui.viewholders.CallbackViewHolder
import collections.CollectionUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Currency
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import com.elmerio.models.RatingList
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import okio.ForwardingFileSystem
import okio.Path
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.internal.TaggedEncoder
import app.reflect.callPrivate
import app.reflect.callPrivateWith
import app.reflect.privateField
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import options.ProductOptionsHolder
import qrcode.ProductsLoaded
import qrcode.QrCodeSearchCallback
import ratings.RatingsLoaded
import scanner.ActionHolder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import settings.events.GetStoreAboutSuccess
import app.store.account.SocialMediaView

/** Single-argument callback whose behaviour is chosen by [kind]; most kinds forward to [target]. */
internal class ClickDispatcher(private val target: Any, private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Most kinds return Unit. Kinds 21 and 23 return a String, and kind 27 returns the target
     * itself.
     */
    override operator fun invoke(p1: Any?): Any? {
return when (kind) {
            // Kind 16 has no branch in onClick, so it falls to the else case there and calls
            // callOnClick on an ElmerioButtonView target.
            0,1,2,4,5,14,15,16 -> {p1 as View

        this.onClick(p1)}
    // The index may arrive as any Number and is narrowed with toInt. Nothing happens when
    // onOptionSelected is null.
    3 -> {(p1 as Number).toInt().let { idx ->
        (target as ProductOptionsHolder).onOptionSelected?.invoke(idx)
    }
    Unit
    }
    6 -> {p1 as String

        // Searches products for the scanned text. The result goes to a new kind-7 dispatcher
        // around the same view model, and QrCodeSearchCallback receives the view model with a null
        // second argument.
        val vm = (target as QrCodeFragment).viewModel
        vm.launchFlow(
            vm.productsRepository.searchProducts(p1),
            { ClickDispatcher(vm, 7)(it) },
            QrCodeSearchCallback(vm, null),
        )
        Unit
    }
    // Wraps the loaded category in ProductsLoaded and dispatches it through the QR view model.
    7 -> {p1 as ProductsCategory

        (target as QrCodeViewModel).dispatchDelegate(ProductsLoaded(p1))
        Unit}
    8, 9 -> {p1 as ResponseListModel<*>
        this.onResponse(p1)}
    10 -> {p1 as StoreAbout

        (target as SocialMediaView).argSocialMediaItemClick?.invoke(p1)
        Unit}
    11 -> {p1 as Currency

        (target as SettingsCurrencySheetFragment).dismiss()
        Unit
    }
    12 -> {p1 as Product

        (target as WishListFragment).openProductDetails(p1)
        Unit}
    // Only the first raw value that is not blank after trimming reaches onResult. For example
    // [null, "  ", "A1", "B2"] delivers "A1" alone. If no barcode qualifies, onResult is never
    // called.
    13 -> {p1 as List<Barcode?>
        for (element in p1) {
            if (element == null) continue
            // Barcode.getRawValue reads the value from the barcode's source, a scanned or a plain
            // barcode parcel.
            val rawValue = element.rawValue
            if (rawValue != null && !rawValue.trim().isBlank()) {
                (target as ActionHolder).onResult.invoke(rawValue)
                break
            }
        }
        Unit}
    // Stores the number as a Long in the shared reference, so 3.9 becomes 3. Kind 18 does the
    // same.
    17 -> {p1 as Number

        (target as Ref.LongRef).element = p1.toLong()
        Unit}
    18 -> {p1 as Number

        (target as Ref.LongRef).element = p1.toLong()
        Unit}
    // Any throwable releases one permit of the target semaphore, and the throwable is not
    // inspected.
    19 -> {p1 as Throwable

        (target as Semaphore).release()
        Unit}
    // Builds a polymorphic descriptor: a string element named type, then a contextual element
    // named value. The value element's serial name embeds the base class's simple name, e.g.
    // kotlinx.serialization.Polymorphic<Shape> for base class Shape. The annotations are copied
    // through reflection from the serializer's private _annotations field.
    20 -> {p1 as ClassSerialDescriptorBuilder
        val serializer = target as PolymorphicSerializer<*>
        String.serializer()
        p1.element("type", StringSerializer.descriptor)
        p1.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassReference).simpleName + ">", SerialKind.CONTEXTUAL, *emptyArray<SerialDescriptor>()) {})
        p1.annotations = serializer.privateField("_annotations") as List<Annotation>
        Unit}
    // Describes one element as name, colon, serial name. For example, an element id with a String
    // descriptor gives "id: kotlin.String".
    21 -> {val index = (p1 as Number).toInt()
        val descriptor = target as SerialDescriptorImpl

        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName}
    // Only copies the object serializer's private annotations onto the builder and adds no
    // elements.
    22 -> {p1 as ClassSerialDescriptorBuilder
        p1.annotations = (target as ObjectSerializer<*>).privateField("_annotations") as List<Annotation>
        Unit
         }
         23 -> {val index = (p1 as Number).toInt()
        val descriptor = target as PluginGeneratedSerialDescriptor

        // Same format as kind 21.
        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName}
         // Declares elements first, second and third at indices 0, 1 and 2. Each uses the
         // descriptor of the matching private component serializer.
         24 -> {p1 as ClassSerialDescriptorBuilder
        val serializer = target as TripleSerializer<*, *, *>
        p1.element("first", (serializer.privateField("aSerializer") as KSerializer<*>).descriptor)
        p1.element("second", (serializer.privateField("bSerializer") as KSerializer<*>).descriptor)
        p1.element("third", (serializer.privateField("cSerializer") as KSerializer<*>).descriptor)
        Unit
        }
    25 -> {p1 as JsonElement

        // The encoder's class is private to kotlinx-serialization-json and currentTag protected.
        val collector = target as NamedValueEncoder
        // getCurrentTag is read through TaggedEncoder and used as the key for putElement on the
        // JSON tree encoder. The element is therefore stored under the tag the encoder is
        // positioned at.
        collector.callPrivateWith("putElement", Class.forName("kotlinx.serialization.json.internal.AbstractJsonTreeEncoder"), arrayOf(String::class.java, JsonElement::class.java), collector.callPrivate("getCurrentTag", TaggedEncoder::class.java), p1)
        Unit
    }
    // Stores the element in the shared reference so the caller can read it after the call.
    26 -> {p1 as JsonElement

        (target as Ref.ObjectRef<JsonElement>).element = p1
        Unit
    }
    27 -> {p1 as List<*>

     target as KSerializer<*>

    }
    else -> {p1 as Path

        (target as ForwardingFileSystem).onPathResult(p1, "listRecursively")}
}
}
/**
 * Performs the click action for the view kinds. The clicked view itself is never read.
 */
fun onClick(view: View) {
    when (kind) {
        0 -> (target as ImageSliderZoomActivity).finish()
        1 -> (target as WeightAndSizeTableView).onTableSizeClicked?.invoke()
        2 -> (target as CallbackViewHolder).onClick?.invoke()

        // Updates the user only when the trimmed first and last names are both non-empty; a first
        // name of "  " fails, for example. Otherwise it sends an alert with the required_fields
        // message. The birth date is passed without trimming.
        4 -> {
            (target as ProfileFragment).apply {
                val firstName =
                    binding?.etFirstName?.text.toString().trim()
                val lastName =
                    binding?.etLastName?.text.toString().trim()

                if (firstName.isNotEmpty() && lastName.isNotEmpty()) {

                    viewModel.apply {
                        updateUser(
                            firstName,
                            lastName,
                            imageFile,
                            imagePath,
                            binding?.etBirthDate?.text.toString(),
                            gender
                        )
                    }

                } else {
                    sendMainAction(
                        AlertError(
                            ApplicationError(
                                languageWords.common.messages["required_fields"]
                            )
                        )
                    )
                }
            }

        }

        5 -> (target as DeleteAccountSheetFragment).dismiss()
        14 -> (target as SendCommentCell).argOnSignClick?.invoke()
        15 -> (target as TagView).onTagItemClick?.invoke()
        else -> (target as ElmerioButtonView).callOnClick()
    }
}

/**
 * Dispatches the response data as an ArrayList, and uses an empty list when data is null. Kinds
 * other than 8 and 9 do nothing.
 */
fun onResponse(price: ResponseListModel<*>) {
    when (kind) {
        8 -> (target as RatingViewModel).dispatchDelegate(

            RatingsLoaded(
                (price.data ?: arrayListOf<RatingList>()) as ArrayList<RatingList>
            )
        )
        9 -> (target as SettingsViewModel).dispatchDelegate(

            GetStoreAboutSuccess(
                (price.data ?: arrayListOf<StoreAbout>()) as ArrayList<StoreAbout>
            )
        )
    }
}
}
