/*
 * Dispatches one two-argument callback to unrelated behaviours chosen by kind, with layoutId
 * holding the object each behaviour works on: an alignment, a state, a saver function, a snapshot
 * observer, a composer, a view, a paging hint, a fragment, a view holder or a flow collector.
 * invoke(p1, p2) casts its arguments for the selected kind and either does the work inline or
 * forwards to invoke(composer, changed), clipboardData or handleSelectedClick, which switch on
 * kind again. The kind must match what layoutId and the arguments really are, or the casts throw
 * ClassCastException. Several kinds reach private library members by reflection, so they depend on
 * those members' names and signatures.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package u0

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.materializeImpl
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.fragment.findNavController
import androidx.paging.HintHandler
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver
import args.ArgumentsBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.bases.BaseViewFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.Branch
import com.elmerio.models.MapLocation
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreCategory
import app.compat.BundleArguments
import app.network.AlertSuccess
import home.StoreCategoryWithIdSuccess
import app.order.view.OrderDetailsView
import app.order.view.OrderProductView
import product.details.ProductDetailsHolder
import product.details.ProductDetailsViewHolder
import product.details.ProductDetailsViewHolder2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import java.util.concurrent.atomic.AtomicReference
import app.reflect.callPrivate
import app.reflect.callPrivateWith
import app.reflect.callPrivateStatic
import app.reflect.privateField

/** A two-argument callback whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class IndexedCallback(
    val layoutId: Any?,
    val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Kinds 0, 4, 6, 8 and the final branch return a computed value; every other kind returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? { return when (kind) {
        // Aligning a zero-sized box inside size yields the alignment point itself, e.g.
        // Alignment.Center in 100x40 gives offset (50, 20).
        0 -> {
            val size = p1 as IntSize
            val layoutDirection = p2 as LayoutDirection
            (layoutId as Alignment).align(IntSize.Zero, size, layoutDirection)
        }
        1 -> {
            val parentBounds = p1 as IntRect
            val menuBounds = p2 as IntRect
            val transformOrigin = layoutId as MutableState<TransformOrigin>
            // pivotX is where the horizontal overlap of menu and parent sits across the menu, from
            // 0 at its left edge to 1 at its right. Example: parent x 0..100 and menu x 50..150
            // overlap on 50..100 with centre 75, giving (75-50)/100 = 0.25. A menu wholly left of
            // the parent gets 1, one wholly right gets 0, and a zero-width menu gets 0 rather than
            // dividing by zero.
            val pivotX: Float = if (menuBounds.left < parentBounds.right) {
                if (menuBounds.right <= parentBounds.left) {
                    1.0f
                } else if (menuBounds.right - menuBounds.left != 0) {
                    val center = (max(parentBounds.left, menuBounds.left) + min(parentBounds.right, menuBounds.right)) / 2
                    (center - menuBounds.left).toFloat() / (menuBounds.right - menuBounds.left)
                } else {
                    0.0f
                }
            } else {
                0.0f
            }
            // pivotY works the same way vertically: it stays 1 when the menu ends at or above the
            // parent's top, and becomes 0 when the menu starts at or below the parent's bottom.
            var pivotY = 1.0f
            if (menuBounds.top < parentBounds.bottom) {
                if (menuBounds.bottom > parentBounds.top) {
                    val height = menuBounds.bottom - menuBounds.top
                    pivotY = if (height != 0) {
                        val center = (min(parentBounds.bottom, menuBounds.bottom) + max(parentBounds.top, menuBounds.top)) / 2
                        (center - menuBounds.top).toFloat() / height
                    } else {
                        0.0f
                    }
                }
            } else {
                pivotY = 0.0f
            }
            transformOrigin.value = TransformOrigin(pivotX, pivotY)
            Unit
        }
        // Kinds 2, 3 and 7 carry a composer and change flags into the composable overload below.
        2 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        3 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        // Runs the wrapped saver function, then requires every non-null entry to be saveable by
        // the scope, so an unsaveable item fails here with IllegalArgumentException. The list is
        // copied into an ArrayList, and an empty list saves as null.
        4 -> {
            val scope = p1 as SaverScope
            val list = (layoutId as Function2<SaverScope, Any?, List<Any?>>).invoke(scope, p2)
            for (index in 0 until list.size) {
                val item = list[index]
                if (item != null) {
                    require(scope.canBeSaved(item))
                }
            }
            if (list.isNotEmpty()) ArrayList(list) else null
        }
        // Queues an applied set of snapshot changes for the observer. pendingChanges grows from
        // null to the set itself, then to a list of two sets, then by appending, so sets applied
        // in a burst are kept in order.
        5 -> {
            val applied = p1 as Set<*>
            p2 as Snapshot
            val observer = layoutId as SnapshotStateObserver
            while (true) {
                // pendingChanges, drainChanges and sendNotifications are private to SnapshotStateObserver.
                val pendingChanges = observer.privateField("pendingChanges") as AtomicReference<Any?>
                val old = pendingChanges.get()
                val updated: Any? = when {
                    old == null -> applied
                    old is Set<*> -> listOf(old, applied)
                    old is List<*> -> old + listOf(applied)
                    else -> {
                        composeRuntimeError("Unexpected notification")
                        throw NullPointerException()
                    }
                }
                // Retry the swap while nobody else changed the pending value.
                var swapped = false
                while (true) {
                    if (pendingChanges.compareAndSet(old, updated)) {
                        swapped = true
                        break
                    }
                    // If another thread replaced the value, the merged value is stale, so the
                    // outer loop reads and merges again.
                    if (pendingChanges.get() !== old) {
                        break
                    }
                }
                // Only the thread whose swap succeeded drains the changes. If drainChanges reports
                // work, it sends notifications, then leaves both loops.
                if (swapped) {
                    // sendNotifications hands the notification loop to onChangedExecutor.
                    if (observer.callPrivate("drainChanges") as Boolean) {
                        observer.callPrivate("sendNotifications")
                    }
                    return Unit
                }
            }
        }

        // Chains one element onto the accumulated modifier acc; elements that are not composed are
        // appended unchanged.
        6 -> {
            val acc = p1 as Modifier
            var element: Modifier = p2 as Modifier.Element
            // Such elements are replaced by the modifier their stored factory builds for this
            // composer, and that result is chained in their place.
            // ComposedModifier and materializeImpl are private to compose-ui.
            val composedModifier = Class.forName("androidx.compose.ui.ComposedModifier")
            if (composedModifier.isInstance(element)) {
                val factory = element.privateField("factory", composedModifier) as Function3<Modifier, Composer, Int, Modifier>
                val composer = layoutId as Composer
                // The factory is called with the empty Modifier and the composer from layoutId,
                // and its result goes through materializeImpl before being chained.
                element = Class.forName("androidx.compose.ui.ComposedModifierKt").callPrivateStatic("materializeImpl", arrayOf(Composer::class.java, Modifier::class.java), composer, factory.invoke(Modifier, composer, 0)) as Modifier
            }
            acc.then(element)
        }
        // Kind 7 falls to the else branch of the overload, which composes an AbstractComposeView's
        // content.
        7 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        8 -> {
            // The compose-ui version in pom.xml has no text input plugins, so p1 (the plugin) and
            // p2 (its platform text input) have no type there, and TextInputServiceAndroid takes
            // the view itself as its position calculator.
            val view = layoutId as AndroidComposeView
            val inputService = TextInputServiceAndroid(view, view)
            // The Android service is wrapped in the platform-independent TextInputService, which
            // is the value returned.
            TextInputService(inputService)
        }

        9 -> {
            // Both are HintHandler's private inner HintFlow, whose value is read and set by reflection.
            val prependHint = p1 as Any
            val appendHint = p2 as Any
            val viewportHint = layoutId as ViewportHint
            // For each direction the stored hint is replaced only when the new viewport hint takes
            // priority for that load type. The two checks are independent, so one call can update
            // both hints, either one or neither.
            if (viewportHint.shouldPrioritizeOver(prependHint.callPrivate("getValue") as ViewportHint?, LoadType.PREPEND)) {
                // The value setter also emits the hint to the flow.
                prependHint.callPrivateWith("setValue", prependHint.javaClass, arrayOf(ViewportHint::class.java), viewportHint)
            }
            if (viewportHint.shouldPrioritizeOver(appendHint.callPrivate("getValue") as ViewportHint?, LoadType.APPEND)) {
                // The value setter also emits the hint to the flow.
                appendHint.callPrivateWith("setValue", appendHint.javaClass, arrayOf(ViewportHint::class.java), viewportHint)
            }
            Unit
        }

        // Kinds 10 and 17 to 19 receive two strings and share handleSelectedClick, which switches
        // on kind again.
        10 -> {
            handleSelectedClick(p1 as String, p2 as String)
            Unit
        }

        // The category and its adapter position are wrapped into a success action and handed to
        // the fragment's action handler.
        11 -> {
            val category = p1 as StoreCategory
            val position = (p2 as Number).toInt()
            (layoutId as RalbeZaFragment).handleAction(StoreCategoryWithIdSuccess(position, category))
            Unit
        }

        // Handles a fragment result whose bundle carries a Branch under data and an isNewAddress
        // flag, which defaults to true when absent. A null branch changes nothing.
        12 -> {
            p1 as String
            val bundle = p2 as Bundle
            // On API 33 and above the branch is read through BundleArguments.getData; below that,
            // through getParcelable with the key data.
            val branch = (if (Build.VERSION.SDK_INT >= 33) {
                BundleArguments.getData(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("data")
            }) as Branch?
            val isNewAddress = bundle.getBoolean("isNewAddress", true)
            if (branch != null) {
                val adapter = (layoutId as BranchesFragment).branchesAdapter
                val items = adapter.addresses
                // A new address goes to the top of the list. An edited one replaces the entry with
                // the same id at its position and takes over that entry's selection state, so the
                // edit does not change which branch is selected. If several entries share the id,
                // the last one is replaced.
                if (isNewAddress) {
                    items.add(0, branch)
                } else {
                    var index = 0
                    items.forEachIndexed { position, item ->
                        val current = item as Branch
                        if (current.id == branch.id) {
                            branch.isSelected = current.isSelected
                            index = position
                        }
                    }
                    items.removeAt(index)
                    items.add(index, branch)
                }
                // A full refresh covers both an insertion and a replacement.
                adapter.notifyDataSetChanged()
            }
            Unit
        }

        // Kinds 13 to 15 pass a location and text to clipboardData, where each kind opens a map or
        // calls a view's location callback.
        13, 14, 15 -> {
            clipboardData(p1, p2 as String?)
            Unit
        }

        16 -> {
            p1 as Boolean?
            p2 as Long?
            (layoutId as ProductDetails).selectedProductQuantity
            Unit
        }

        17, 18, 19 -> {
            handleSelectedClick(p1 as String, p2 as String)
            Unit
        }

        else -> {
            // Counts matching context elements: count is the tally so far, and element is one
            // element of the emitting context, compared with the element under the same key in the
            // collector's context. Any mismatch on a key other than Job returns Int.MIN_VALUE.
            val count = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (layoutId as SafeCollector<*>).collectContext[key]
            // For the Job key, scoped coroutines are skipped by climbing parent handles until the
            // collector's job or a job that is not a ScopeCoroutine is reached. Example: emitting
            // from a ScopeCoroutine whose parent is the collecting job climbs one step, finds the
            // collecting job, and returns count + 1.
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionJob = element as Job?
                var emissionParent: Job? = null
                // Walk up through scoped coroutines to the job that actually emits.
                while (emissionJob != null) {
                    if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                        emissionParent = emissionJob
                        break
                    }
                    val parentHandle = emissionJob.parentHandle
                    emissionJob = parentHandle?.parent
                }
                // Ending at any job other than the collector's means the emission comes from a
                // different coroutine, which is rejected with IllegalStateException.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // When the collector has no job, the check passes only if the climb ends with no
                // job, and the count is not incremented.
                if (collectJob != null) count + 1 else count
            } else {
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    } }

    /**
     * Draws the composable content for kinds 2, 3 and 7. In each branch, when the masked change
     * flags equal 2 and the composer is skipping, the group is skipped instead of running the
     * content again.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (layoutId as Function3<Modifier, Composer, Int, Unit>).invoke(Modifier, composer, 54)
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Without the Compose compiler plugin the composer and the default mask are not
                // passed explicitly; every parameter but the text keeps its default.
                Text(layoutId as String)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (layoutId as AbstractComposeView).Content()
            }
        }
    }

    /**
     * Handles a location tap for kinds 13 to 15; for kind 13, location is read as a
     * comma-separated latitude and longitude.
     */
    fun clipboardData(location: Any?, text: String?) {
        when (kind) {
            13 -> {
                val fragment = MapFragment()
                val coordinates = location as String?
                var longitude: Double? = null
                // Example: "30.5,31.2" splits into latitude 30.5 and longitude 31.2, which go into
                // the map arguments with an empty string and false. A null or empty string leaves
                // the fragment without arguments, but it is shown either way.
                val parts: List<String>? = coordinates?.split(",")
                val sequence = location as CharSequence?
                if (!(sequence == null || sequence.isEmpty())) {
                    val latitude = parts?.get(0)?.toDouble()
                    if (parts != null) {
                        longitude = parts[1]?.toDouble()
                    }
                    fragment.arguments = ArgumentsBuilder.mapArgs(MapLocation(latitude, longitude, "", false), true)
                }
                fragment.show((layoutId as OrderDetailsFragment).parentFragmentManager, "MapFragment")
            }
            // Kind 14 forwards both values as given and does nothing when the view has no callback
            // set. Kind 15 asserts that both values are non-null first, so a null throws
            // NullPointerException.
            14 -> {
                (layoutId as OrderDetailsView).onLocationClicked?.invoke(location, text)
            }
            else -> {
                (layoutId as OrderProductView).onLocationClicked?.invoke(location!!, text!!)
            }
        }
    }

    /**
     * Kind 10 handles messages from the registration web view. A success key pops the navigation
     * back stack. An alerts key parses second as JSON and posts details.message as an alert action
     * when that field is not JSON null. Other keys are ignored.
     */
    fun handleSelectedClick(first: String, second: String) {
        when (kind) {
            10 -> {
                val fragment: BaseViewFragment<*, *> = layoutId as RegistrationWebViewFragment
                if (first == "auth::registration.success") {
                    fragment.findNavController().popBackStack()
                } else if (first == "user-web-view-alerts") {
                    val json = Gson().fromJson(second, JsonObject::class.java) as JsonObject
                    if (!json.getAsJsonObject("details").get("message").isJsonNull) {
                        val message = json.getAsJsonObject("details").get("message").asString
                        if (message != null) {
                            fragment.sendMainAction(AlertSuccess(message))
                        }
                    }
                }
            }
            // Kinds 17 to 19 write first as the total and second as the previous price into the
            // matching holder's bindings; the third holder's binding names its previous-price view
            // differently.
            17 -> {
                val holder = layoutId as ProductDetailsHolder
                holder.binding.tvTotal.text = first
                holder.binding.tvPreviousPrice.text = second
            }
            18 -> {
                val holder = layoutId as ProductDetailsViewHolder
                holder.binding.tvTotal.text = first
                holder.binding.tvPreviousPrice.text = second
            }
            else -> {
                val holder = layoutId as ProductDetailsViewHolder2
                holder.binding.tvTotal.text = first
                holder.binding.previousPriceText.text = second
            }
        }
    }
}
