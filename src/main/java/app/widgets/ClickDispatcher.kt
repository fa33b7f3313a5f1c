package app.widgets

import android.view.View
import app.network.AlertError
import builders.buildSerialDescriptor
import builtins.serializer
import ui.viewholders.CallbackViewHolder
import collections.CollectionUtils
import com.google.android.gms.internal.mlkit_vision_barcode.BarcodeParcel
import com.google.android.gms.internal.mlkit_vision_barcode.ScannedBarcodeParcel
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
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView
import descriptors.ContextualKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import filesystem.PathResolver
import filesystem.PathResult
import io.sentry.protocol.LongValueHolder
import io.sentry.protocol.LongValueRecord
import jsonencoding.NodeCollector
import jsontree.DocumentNode
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import options.ProductOptionsHolder
import qrcode.CategorySelected
import qrcode.QrCodeSearchCallback
import ratings.RatingsLoaded
import scan.ResultItem
import scanner.ActionHolder
import scanresult.ResultWrapper
import serialinternal.IndexedDescriptor
import serialinternal.ListDescriptorHolder
import serialinternal.StringSerializer
import serialinternal.TripleSerializer
import serializers.PolymorphicContextProvider
import serializers.PolymorphicSerializer
import settings.events.StoreAboutSuccess
import app.store.account.SocialMediaView

/** Single-argument callback whose behaviour is chosen by [kind]; most kinds forward to [target]. */
internal class ClickDispatcher(private val target: Any, private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each kind fixes the expected types of both p1 and target. A mismatched pair throws
     * ClassCastException at the cast.
     */
    override operator fun invoke(p1: Any?): Any? {
return when (kind) {
            // View clicks go to onClick, which again picks the target type by kind.
            0,1,2,4,5,14,15,16 -> {p1 as View

        this.onClick(p1)}
    3 -> {(p1 as Number).toInt().let { idx ->
        (target as ProductOptionsHolder).onOptionSelected?.invoke(idx)
    }
    Unit
    }
    6 -> {p1 as String

        val vm = (target as QrCodeFragment).viewModel.value
        vm.launchFlow(
            vm.productsRepository.searchProducts(p1),
            ClickDispatcher(vm,7),
            QrCodeSearchCallback(vm, null),
        )
        Unit
    }
    7 -> {p1 as ProductsCategory

        (target as QrCodeViewModel).dispatchDelegate(CategorySelected(p1))
        Unit}
    8, 9 -> {p1 as ResponseListModel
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
    // Only the first non-null result whose raw value is not blank is reported. The loop stops
    // there, so later results are ignored.
    13 -> {p1 as List<ResultItem?>
        for (element in p1) {
            if (element == null) continue
            val wrapper = element.value as ResultWrapper
            // Wrapper kind 0 carries a scanned parcel; every other kind carries a plain barcode
            // parcel.
            val rawValue = when (wrapper.kind) {
                0 -> (wrapper.parcel as ScannedBarcodeParcel).rawValue
                else -> (wrapper.parcel as BarcodeParcel).rawValue
            }
            if (rawValue != null && !rawValue.trim().isBlank()) {
                (target as ActionHolder).onResult.invoke(rawValue)
                break
            }
        }
        Unit}
    17 -> {p1 as Number

        (target as LongValueHolder).value = p1.toLong()
        Unit}
    18 -> {p1 as Number

        (target as LongValueRecord).value = p1.toLong()
        Unit}
    // Any failure releases one permit, so other waiters on the semaphore are not left blocked.
    19 -> {p1 as Throwable

        (target as Semaphore).release()
        Unit}
    20 -> {p1 as SerialDescriptorBuilder
        val serializer = target as PolymorphicSerializer
        String.serializer()
        p1.element("type", StringSerializer.descriptor)
        // The value element is contextual and named after the base class. For example, base class
        // Shape gives Polymorphic<Shape>.
        p1.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassReference).simpleName + ">", ContextualKind, emptyArray<SerialDescriptor>()) {})
        p1.annotations = serializer.annotations
        Unit}
    21 -> {val index = (p1 as Number).toInt()
        val descriptor = target as SerialDescriptorImpl

        // Renders one element as "name: serialName", for example "id: kotlin.Int". An index
        // outside the element range throws.
        descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName}
    22 -> {p1 as SerialDescriptorBuilder
        p1.annotations = (target as ListDescriptorHolder).annotations as List<Annotation>
        Unit
         }
         23 -> {val index = (p1 as Number).toInt()
        val descriptor = target as IndexedDescriptor

        // Same format as kind 21, but the child descriptor is taken through getElementDescriptor.
        descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName}
         24 -> {p1 as SerialDescriptorBuilder
        val serializer = target as TripleSerializer
        // Elements are declared in the order first, second, third, and encoded positions follow
        // that order.
        p1.element("first", serializer.firstSerializer.descriptor)
        p1.element("second", serializer.secondSerializer.descriptor)
        p1.element("third", serializer.thirdSerializer.descriptor)
        Unit
        }
    25 -> {p1 as DocumentNode

        val collector = target as NodeCollector
        // The node is stored under the most recently added tag.
        collector.addNode(CollectionUtils.last(collector.tags) as String, p1)
        Unit
    }
    26 -> {p1 as DocumentNode

        (target as Ref.ObjectRef<DocumentNode>).element = p1
        Unit
    }
    27 -> {p1 as List<*>

     target as PolymorphicContextProvider

    }
    else -> {p1 as PathResult

        (target as PathResolver).onPathResult(p1, "listRecursively")}
}
}
fun onClick(view: View) {
    when (kind) {
        0 -> (target as ImageSliderZoomActivity).finish()
        1 -> (target as WeightAndSizeTableView).onTableSizeClicked?.invoke()
        2 -> (target as CallbackViewHolder).onClick?.invoke()

        4 -> {
            (target as ProfileFragment).apply {
                val firstName =
                    binding?.firstNameInput?.text.toString().trim()
                val lastName =
                    binding?.lastNameInput?.text.toString().trim()

                // Both names must be non-empty after trimming. Otherwise the required_fields
                // message is sent and no update runs.
                if (firstName.isNotEmpty() && lastName.isNotEmpty()) {

                    viewModel.value.apply {
                        updateUser(
                            firstName,
                            lastName,
                            imageFile,
                            imagePath,
                            binding?.birthDayView?.text.toString(),
                            gender
                        )
                    }

                } else {
                    sendMainAction(
                        AlertError(
                            ApplicationError(
                                languageWords.common.messages["required_fields"] as String?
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

fun onResponse(price: ResponseListModel) {
    when (kind) {
        // Null data is replaced by an empty list, so each event always carries a list.
        8 -> (target as RatingViewModel).dispatchDelegate(

            RatingsLoaded(
                price.data ?: arrayListOf()
            )
        )
        9 -> (target as SettingsViewModel).dispatchDelegate(

            StoreAboutSuccess(
                price.data ?: arrayListOf()
            )
        )
    }
}
}
