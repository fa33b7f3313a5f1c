/*
 * Gathers static helpers in one companion. They cover building a channel from capacity and
 * overflow settings, polymorphic JSON decoding and its discriminator checks, and parsing service
 * config into status codes and load-balancing policies. They also copy files from content URIs,
 * prompt for permissions through snackbars, and route errors for reactive and coroutine code. The
 * load-balancing helpers chain together: collectLoadBalancingConfigs yields single-entry maps,
 * parseLoadBalancingConfigs turns each into an LbConfig, and selectPolicy picks the first one with
 * a registered provider. copyUriToFile relies on writeToFile for the byte copy, and
 * decodePolymorphic relies on getClassDiscriminator.
 */
package app.util.bridge

import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.View

import arrays.ArrayWrapper
import callbacks.CallbackAction
import channels.ArrayChannel
import channels.BufferOverflow
import channels.Channel
import channels.ChannelDefaults
import channels.ConflatedChannel
import channels.LinkedListChannel
import checks.Guards
import clicks.ClickAction
import com.badrsystems.lahmetak.R
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.common.base.VerifyException
import common.Marker
import compat.PermissionCompat
import coroutines.CancellableContinuationImpl
import coroutines.Checks
import coroutines.EmptyState
import coroutines.IncompleteStateBox
import descriptors.Descriptor
import descriptors.EnumKind
import descriptors.Kind
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import errors.ExceptionHelper
import files.FileStreams

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.sentry.ILogger
import io.sentry.SentryLevel

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import json.Json
import json.JsonClassDiscriminator
import json.JsonDecoder
import json.JsonObject
import json.JsonPrimitive
import jsontree.JsonTreeDecoder

import kotlin.coroutines.Continuation

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.serialization.MissingFieldException

import names.SerialNames
import polymorphic.PolymorphicSerializer
import rpc.ConfigOrError
import rpc.LoadBalancerRegistry
import rpc.Status
import rpc.StatusCode
import scheduling.Scheduler
import serial.Deserializer
import serial.SealedSerializer
import serial.Serializer
import shared.JsonErrors
import shared.Palette
import snackbar.Snackbar
import support.Contract
import tasks.SchedulerSupplier

abstract class Utils : Contract {

    companion object {

        @JvmField
        var ownerThread: Thread? = null

        @JvmField
        val defaultSentinel = Marker(3)

        @JvmField
        val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

        @JvmField
        val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

        @JvmField
        val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

        @JvmField
        val SEALED = Symbol("SEALED")

        @JvmField
        val EMPTY_INACTIVE = EmptyState(false)

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        /**
         * Bit 0 of [mask] replaces [capacity] with 0, bit 1 replaces [onBufferOverflow] with SUSPEND.
         */
        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): Channel {
            // Worked example: capacity 5, overflow DROP_OLDEST and mask 2 give size 5 with
            // SUSPEND, so the final branch builds ArrayChannel(5, SUSPEND); mask 1 would instead
            // force size 0 and take the zero-size branch.
            val size = if ((mask and 1) != 0) 0 else capacity
            val overflow = if ((mask and 2) != 0) BufferOverflow.SUSPEND else onBufferOverflow
            // The special sizes are matched first; any other size reaches the final branch. For
            // size -2 the buffer is ChannelDefaults.CAPACITY under SUSPEND and a single slot under
            // any other overflow.
            return when (size) {
                -2 -> ArrayChannel(
                    if (overflow == BufferOverflow.SUSPEND) ChannelDefaults.CAPACITY else 1,
                    overflow,
                    null,
                )
                -1 -> {
                    // The conflated size accepts only SUSPEND once the mask has been applied; any
                    // other overflow throws IllegalArgumentException before a channel exists.
                    require(overflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedChannel(null)
                }
                // Size 0 with SUSPEND gives LinkedListChannel(null, 1); with any other overflow it
                // is built as a one-slot ArrayChannel carrying that overflow.
                0 -> if (overflow == BufferOverflow.SUSPEND) LinkedListChannel(null, 1) else ArrayChannel(1, overflow, null)
                // Int.MAX_VALUE is matched before the final branch, so it never reaches
                // ArrayChannel.
                Int.MAX_VALUE -> LinkedListChannel(null, 0)
                else -> if (size == 1 && overflow == BufferOverflow.DROP_OLDEST) {
                    // A single slot that drops its oldest element is served by ConflatedChannel
                    // rather than by ArrayChannel(1, DROP_OLDEST).
                    ConflatedChannel(null)
                } else {
                    ArrayChannel(size, overflow, null)
                }
            }
        }

        @JvmStatic
        fun checkDiscriminatorConflict(
            superDescriptor: Serializer,
            subDescriptor: Serializer,
            discriminator: String,
        ) {
            // Only sealed base serializers are checked; for any other base the call returns
            // without effect.
            if (superDescriptor is SealedSerializer) {
                val descriptor = subDescriptor.descriptor
                // A conflict exists when a subclass property serializes under the same name as the
                // discriminator, for example a property "type" with discriminator "type", since
                // both would be keys of one JSON object; error throws IllegalStateException.
                if (SerialNames.cachedSerialNames(descriptor).contains(discriminator)) {
                    val baseName = superDescriptor.descriptor.serialName
                    val actualName = subDescriptor.descriptor.serialName
                    error(
                        "Sealed class '$actualName' cannot be serialized as base class '$baseName' because it has property name that conflicts with JSON class discriminator '$discriminator'. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                    )
                }
            }
        }

        @JvmStatic
        fun visibilityStateOf(view: View): androidx.fragment.app.y1_2 {
            // This is checked before the switch: a VISIBLE view at alpha 0 reports INVISIBLE, so
            // fully transparent views count as hidden.
            if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
                return androidx.fragment.app.y1_2.INVISIBLE
            }
            // Any visibility value other than VISIBLE, INVISIBLE or GONE throws
            // IllegalArgumentException.
            return when (val visibility = view.visibility) {
                View.VISIBLE -> androidx.fragment.app.y1_2.VISIBLE
                View.INVISIBLE -> androidx.fragment.app.y1_2.INVISIBLE
                View.GONE -> androidx.fragment.app.y1_2.GONE
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        @JvmStatic
        fun callSchedulerFactory(callable: SchedulerSupplier): Scheduler {
            // Every Throwable, whether from the call or from the null check, goes through
            // ExceptionHelper.wrapOrThrow and its result is thrown, so this method either returns
            // a Scheduler or throws.
            try {
                val result = callable.call()
                Guards.requireNonNull(result, "Scheduler Callable result can't be null")
                return result as Scheduler
            } catch (e: Throwable) {
                throw ExceptionHelper.wrapOrThrow(e)
            }
        }

        @JvmStatic
        fun checkPolymorphicKind(kind: Kind) {
            // Each rejected kind throws IllegalStateException through error; enum, primitive and
            // polymorphic kinds are refused, and every other kind passes silently.
            if (kind is EnumKind) {
                error("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is PrimitiveKind) {
                error("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            }
            if (kind is PolymorphicKind) {
                error("Actual serializer for polymorphic cannot be polymorphic itself")
            }
        }

        /**
         * Passes the permissions to [perms] when all are granted; otherwise shows a snackbar
         * for every missing permission.
         */
        @JvmStatic
        fun checkPermissions(
            activity: androidx.fragment.app.c0_2,
            permissionList: Array<String>,
            mainView: View,
            message: String,
            perms: (List<String>) -> Unit,
        ) {
            // Collects, in input order, the permissions whose check result is anything other than
            // 0.
            val list = ArrayList<String>()
            for (permission in permissionList) {
                if (PermissionCompat.checkSelfPermission(activity, permission) != 0) {
                    list.add(permission)
                }
            }
            if (list.isEmpty()) {
                // With nothing missing, the callback receives an empty list. Otherwise perms is
                // not called here directly; only the rationale branch passes it, with the missing
                // list, into its CallbackAction.
                perms(list)
            } else {
                // One snackbar is built and shown per missing permission, so three missing
                // permissions lead to three show calls, all with the same message.
                for (permission in list) {
                    // Both branches style the snackbar the same way and differ only in the action:
                    // a CallbackAction holding perms and the missing list when a rationale should
                    // be shown, otherwise a ClickAction bound to the activity.
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        val snackbar = Snackbar.make(mainView, message, -1)
                        snackbar.setAction(activity.getString(R.string.ok), CallbackAction(8, perms, list))
                        val textColor = Palette.textColor()
                        // The first child of the snackbar view is cast to SnackbarContentLayout to
                        // reach the message and action views. Both texts take Palette.textColor,
                        // and the background tint takes Palette.backgroundColor.
                        val layout = snackbar.view
                        (layout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                        val actionColor = Palette.textColor()
                        (layout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
                        layout.backgroundTintList = ColorStateList.valueOf(Palette.backgroundColor())
                        snackbar.show()
                    } else {
                        val snackbar = Snackbar.make(mainView, message, -1)
                        snackbar.setAction(activity.getString(R.string.ok), ClickAction(activity, 8))
                        val textColor = Palette.textColor()
                        val layout = snackbar.view
                        (layout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                        val actionColor = Palette.textColor()
                        (layout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
                        layout.backgroundTintList = ColorStateList.valueOf(Palette.backgroundColor())
                        snackbar.show()
                    }
                }
            }
        }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            // Passes only when both values are positive. The message names both values when they
            // differ and only size when they are equal: size 0 with step 2 gives "Both size 0 and
            // step 2 must be greater than zero.", while size 0 with step 0 gives "size 0 must be
            // greater than zero."
            require(size > 0 && step > 0) {
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
            }
        }

        @JvmStatic
        fun getClassDiscriminator(descriptor: Descriptor, json: Json): String {
            // The first JsonClassDiscriminator annotation on the descriptor overrides the
            // Json-wide setting; without one, the configuration value is used.
            for (annotation in descriptor.annotations) {
                if (annotation is JsonClassDiscriminator) return annotation.discriminator
            }
            return json.configuration.classDiscriminator
        }

        @JvmStatic
        fun createBackend(): Backend {
            // DefaultBackend is returned only when its static failure field is null; otherwise
            // FallbackBackend(0) is built.
            if (DefaultBackend.failure == null) {
                return DefaultBackend()
            }
            return FallbackBackend(0)
        }

        @JvmStatic
        fun writeToFile(file: File, stream: InputStream) {
            try {
                // An existing file is made writable again so that FileOutputStream can open it;
                // opening a read-only file left by an earlier copy would otherwise fail. The file
                // is set read-only once the stream is open.
                if (file.exists()) file.setWritable(true)
                // use closes the wrapped stream even when the copy throws.
                FileStreams.wrapOutputStream(FileOutputStream(file), file).use { output ->
                    file.setReadOnly()
                    // Copies in 4096-byte chunks until read returns 0 or less; -1 marks the end of
                    // the stream.
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            } catch (e: Exception) {
                // Failures are logged under "Save File" and not rethrown, so callers cannot tell a
                // partial or failed copy from a complete one.
                Log.e("Save File", e.message.toString())
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun decodePolymorphic(decoder: JsonDecoder, deserializer: Deserializer): Any? {
            // Tree-based decoding applies only to a PolymorphicSerializer with array polymorphism
            // turned off; every other case falls through to the plain deserialize at the end.
            if (deserializer is PolymorphicSerializer && !decoder.json.configuration.useArrayPolymorphism) {
                val discriminator = getClassDiscriminator(deserializer.descriptor, decoder.json)
                val element = decoder.decodeJsonElement()
                val descriptor = deserializer.descriptor
                // The body must be a JSON object, because the discriminator is read as one of its
                // keys; anything else throws a decoding exception at position -1.
                if (element !is JsonObject) {
                    throw JsonErrors.decodingException(
                        -1,
                        "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, but had ${element::class}",
                    )
                }
                // A missing discriminator key leaves type null, and null is still passed to the
                // lookup. A present key must hold a primitive, so {"type":"circle"} yields type
                // "circle" and a nested object throws IllegalArgumentException.
                val discriminatorElement = element[discriminator]
                var type: String? = null
                if (discriminatorElement != null) {
                    val primitive = discriminatorElement as? JsonPrimitive
                        ?: throw IllegalArgumentException("Element ${discriminatorElement::class} is not a JsonPrimitive")
                    type = primitive.content
                }
                // If no serializer matches the type, this throws with the element text as input,
                // naming either the missing discriminator or the given one.
                val actualSerializer = deserializer.findPolymorphicSerializerOrNull(decoder, type)
                    ?: throw JsonErrors.decodingExceptionWithInput(
                        "Polymorphic serializer was not found for " +
                            (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"),
                        element.toString(),
                        -1,
                    )
                // The same element is decoded again through a tree decoder that is given the
                // discriminator name; the recursive call repeats the polymorphic check with the
                // actual serializer.
                val treeDecoder = JsonTreeDecoder(decoder.json, element, discriminator, actualSerializer.descriptor)
                return decodePolymorphic(treeDecoder, actualSerializer)
            }
            return deserializer.deserialize(decoder)
        }

        @JvmStatic
        fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
            // The continuation is resumed with the failure first and the same throwable is then
            // thrown to the caller, so this function never returns normally.
            completion.resumeWith(Result.failure(e))
            throw e
        }

        /**
         * Copies the content behind [uri] into the app's files directory under its display name.
         */
        @JvmStatic
        fun copyUriToFile(context: dagger.hilt.android.internal.managers.h_2, uri: Uri): File {
            val path = context.filesDir.path
            val separatorChar = File.separatorChar
            // Reads the "_display_name" column of the first row; the cursor is closed before any
            // file work starts.
            val cursor = context.contentResolver.query(uri, null, null, null, null)!!
            val columnIndex = cursor.getColumnIndex("_display_name")
            cursor.moveToFirst()
            val string: String = cursor.getString(columnIndex)
            cursor.close()
            // Only the last path part of the display name is kept, so "../x.txt" becomes "x.txt";
            // the require below also checks that the canonical parent is the files directory.
            val file = File(path + separatorChar + File(string).name)
            // A failed check or copy is logged and not rethrown, and the File is still returned,
            // so it may be missing or incomplete.
            try {
                require(file.canonicalFile.parentFile == File(path).canonicalFile) {
                    "Display name $string does not resolve to a file in ${context.filesDir}"
                }
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    writeToFile(file, stream)
                }
            } catch (e: Exception) {
                Log.e("Save File", e.message.toString())
                e.printStackTrace()
            }
            return file
        }

        @JvmStatic
        fun parseStatusCodes(key: String, map: Map<String, *>): Set<StatusCode>? {
            // A missing key gives null rather than an empty set.
            val list = JsonConfigUtil.getList(key, map) ?: return null
            val set = EnumSet.noneOf(StatusCode::class.java)
            for (value in list) {
                val code: StatusCode
                // JSON numbers arrive as Double. 4.0 passes the integral check as 4, while 4.5
                // fails it because toInt gives 4; the second check requires the code that is
                // looked up to carry that same value.
                if (value is Double) {
                    val intValue = value.toInt()
                    Checks.verify("Status code %s is not integral", value, intValue.toDouble() == value)
                    code = Status.fromCodeValue(intValue).code
                    Checks.verify("Status code %s is not valid", value, code.value == value.toInt())
                } else {
                    // A string must match a StatusCode constant name exactly. Other types throw
                    // VerifyException naming the type, and unknown names throw VerifyException
                    // with the IllegalArgumentException kept as its cause.
                    if (value !is String) {
                        throw VerifyException(
                            "Can not convert status code $value to Status.Code, because its type is ${value!!.javaClass}"
                        )
                    }
                    code = try {
                        StatusCode.valueOf(value)
                    } catch (e: IllegalArgumentException) {
                        throw VerifyException("Status code $value is not valid", e)
                    }
                }
                // EnumSet drops duplicates, so a code listed twice, once as a number and once by
                // name, yields one entry.
                set.add(code)
            }
            return Collections.unmodifiableSet(set)
        }

        @JvmStatic
        fun collectLoadBalancingConfigs(map: Map<String, *>): List<*> {
            val list = ArrayList<Any?>()
            // An explicit loadBalancingConfig list is checked to hold only objects and is taken as
            // is; loadBalancingPolicy is consulted only when that leaves the result empty, which
            // includes a present but empty list.
            if (map.containsKey("loadBalancingConfig")) {
                val configs = JsonConfigUtil.getList("loadBalancingConfig", map)
                if (configs != null) {
                    JsonConfigUtil.checkObjectList(configs)
                }
                list.addAll(configs!!)
            }
            if (list.isEmpty()) {
                val policy = JsonConfigUtil.getString("loadBalancingPolicy", map)
                if (policy != null) {
                    // The policy name is lowercased with Locale.ROOT and wrapped as a single-entry
                    // map with an empty config, so "ROUND_ROBIN" becomes {round_robin={}}, the
                    // shape parseLoadBalancingConfigs expects.
                    list.add(Collections.singletonMap(policy.lowercase(Locale.ROOT), Collections.emptyMap<Any, Any>()))
                }
            }
            return Collections.unmodifiableList(list)
        }

        @JvmStatic
        fun <T> obtainCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
            // A continuation that is not a DispatchedContinuation gets a fresh
            // CancellableContinuationImpl with 1 as its second argument.
            if (delegate !is DispatchedContinuation<T>) {
                return CancellableContinuationImpl(delegate, 1)
            }
            // A dispatched continuation first offers a reusable instance, which is returned only
            // if resetStateReusable succeeds; otherwise a fresh one is built with 2.
            val reusable = delegate.claimReusableCancellableContinuation()
            if (reusable != null && reusable.resetStateReusable()) {
                return reusable
            }
            return CancellableContinuationImpl(delegate, 2)
        }

        @JvmStatic
        fun wrapArray(array: Array<Any?>) = ArrayWrapper(array)

        @JvmStatic
        fun logNotInstance(logger: ILogger, clazz: Class<*>, hint: Any?) {
            // Logs at DEBUG with the hint's canonical class name and the expected class, using the
            // literal "Hint" when no hint is given.
            logger.log(
                SentryLevel.DEBUG,
                "%s is not %s",
                if (hint != null) hint.javaClass.canonicalName else "Hint",
                clazz.canonicalName,
            )
        }

        @JvmStatic
        fun reportUncaught(error: Throwable?) {
            // Null becomes a NullPointerException. The six listed types and their subclasses pass
            // through unchanged, and anything else, such as an IOException, is wrapped in
            // UndeliverableException.
            val e: Throwable = if (error == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (!(error is OnErrorNotImplementedException || error is MissingBackpressureException ||
                    error is IllegalStateException || error is NullPointerException ||
                    error is IllegalArgumentException || error is CompositeException)
            ) {
                UndeliverableException(error)
            } else {
                error
            }
            e.printStackTrace()
            // The error goes to the current thread's uncaught handler rather than being thrown.
            // Thread.getUncaughtExceptionHandler falls back to the thread group when no handler is
            // set, so the call has a target.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        @JvmStatic
        fun requireRunnable(runnable: Runnable?) {
            // Throws with the fixed message "run is null"; any non-null runnable passes.
            if (runnable == null) {
                throw NullPointerException("run is null")
            }
        }

        /**
         * Returns the first policy whose provider is registered, or an error naming all that were tried.
         */
        @JvmStatic
        fun selectPolicy(configs: List<LbConfig>, registry: LoadBalancerRegistry): ConfigOrError {
            // Configs are tried in list order; names without a registered provider are collected
            // and skipped.
            val policiesTried = ArrayList<String>()
            for (config in configs) {
                val policy = config.policyName
                val provider = registry.getProvider(policy)
                if (provider == null) {
                    policiesTried.add(policy)
                    continue
                }
                // The skipped names are logged at FINEST only when a later config has a provider.
                if (policiesTried.isNotEmpty()) {
                    Logger.getLogger(Utils::class.java.name)
                        .log(Level.FINEST, "{0} specified by Service Config are not available", policiesTried)
                }
                val parsed = provider.parseLoadBalancingPolicyConfig(config.rawConfigValue)
                // A parse error from the first available provider is returned as is, and later
                // configs are not tried.
                if (parsed.error != null) {
                    return parsed
                }
                return ConfigOrError(PolicySelection(provider, parsed.config))
            }
            // Reached when no config has a provider, including an empty list. For example, unknown
            // policies a and b give "None of [a, b] specified by Service Config are available."
            val status = Status.UNKNOWN.withDescription("None of $policiesTried specified by Service Config are available.")
            return ConfigOrError(status)
        }

        @JvmStatic
        fun throwMissingFields(seen0: Int, seen1: Int, descriptor: Descriptor) {
            val missingFields = ArrayList<String>()
            // A bit that is set in seen1 but clear in seen0 marks a missing element. For example,
            // seen0 = 0b0101 and seen1 = 0b0111 leave 0b0010, so only element 1 is reported.
            var missingBits = seen0.inv() and seen1
            // All 32 bits are scanned with a right shift after each one, so bit j maps to element
            // index j.
            for (j in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields += descriptor.getElementName(j)
                }
                missingBits = missingBits ushr 1
            }
            val name = descriptor.serialName

            // Exactly one missing name uses the singular message; any other count, including zero,
            // uses the plural list form.
            val message = when (missingFields.size) {
                1 -> "Field '${missingFields[0]}' is required for type with serial name '$name', but it was missing"
                else -> "Fields $missingFields are required for type with serial name '$name', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        @JvmStatic
        fun unboxState(state: Any?): Any? {
            // Values wrapped in IncompleteStateBox are unwrapped to their inner state; any other
            // value is returned unchanged.
            val box = state as? IncompleteStateBox
            return box?.state ?: state
        }

        @JvmStatic
        fun parseLoadBalancingConfigs(list: List<Map<String, *>>?): List<LbConfig>? {
            if (list == null) {
                return null
            }
            val result = ArrayList<LbConfig>()
            for (map in list) {
                // Each map must have exactly one entry, whose key is the policy name; an empty map
                // or one with two keys throws a RuntimeException that quotes the map.
                if (map.size != 1) {
                    throw RuntimeException(
                        "There are ${map.size} fields in a LoadBalancingConfig object. Exactly one is expected. Config=$map"
                    )
                }
                val key = map.entries.iterator().next().key
                // The single value is read with getObject, so {round_robin={}} becomes
                // LbConfig("round_robin", {}).
                result.add(LbConfig(key, JsonConfigUtil.getObject(key, map)))
            }
            return Collections.unmodifiableList(result)
        }
    }
}
