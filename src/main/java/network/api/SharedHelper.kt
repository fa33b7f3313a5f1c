/*
 * Collects small, unrelated pieces behind one class that implements many callback interfaces, plus
 * a companion of shared instances and static helpers. The companion merges cached and network HTTP
 * headers, rebuilds a SavedStateHandle from a Bundle, walks a navigation graph to its last start
 * destination, caches navigator names read from annotations and widens text selections to
 * boundaries. Instance methods write a ByteBuffer to a file, open files as streams, build SQLite
 * open helpers and InstallationsService objects, turn WorkInfoPojo lists into WorkInfo and map Alt
 * arrow keys to editing commands. The class has no instance fields, so first through fifteenth all
 * behave alike.
 */
package network.api

import keymapping.KeyCommand
import keymapping.KeyMapping
import keymapping.KeyMappings
import keymapping.MappedKeys

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.l4_2
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

import com.google.android.gms.tasks.OnFailureListener

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.ndk.NativeModuleListLoader
import io.sentry.j2_2
import io.sentry.j3_2
import io.sentry.u1_2
import io.sentry.y3_2

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

import okhttp3.Headers

import work.Data
import work.WorkInfo
import workspec.WorkInfoPojo

import checks.Preconditions

import extensions.FileStreamFactory

import app.shared.SharedUtils
import verification.VerificationMode

import logging.ConsoleLogger

import archutil.MappingFunction
import bytes.ByteBufferUtil
import cache.DiskCacheWriter
import callbacks.ItemCallback
import components.ComponentFactory
import continuation.CoroutineContextKey
import diskcache.DiskCache
import engine.EngineHook
import executor.ThrowableHandler
import helpers.IndexedHandler
import installations.InstallationsConfig
import installations.InstallationsService
import keyframes.KeyframesWrapper
import load.CacheKeyUpdater
import load.Encoder
import load.Key
import load.Options
import modelloader.DelegatingModelLoader
import modelloader.FileOpener
import modelloader.ModelLoader
import modelloader.ModelLoaderFactory
import modelloader.MultiModelLoaderFactory
import navhelpers.StartDestinationLambdas
import platform.PlatformClock
import platform.PlatformInfo
import registrar.RegistrarHook
import selection.BoundaryFunction
import selection.SelectionAdjustmentImpl
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import startup.StartupHook
import textdirection.DirectionAlgorithm
import textlayout.TextLayoutResult
import textlayout.TextRange
import textrange.TextRangeFactory

/**
 * Neither secondary constructor stores its arguments, so every instance behaves the same whichever
 * constructor built it.
 */
class SharedHelper() : Converter, KeyMapping, CoroutineContextKey, ThrowableHandler, MappingFunction,
        KeyframesWrapper, DiskCache, EngineHook, Encoder, FileOpener, ModelLoaderFactory,
        OnFailureListener, DirectionAlgorithm, StartupHook, OpenHelperFactory, ItemCallback,
        ComponentFactory, RegistrarHook, CacheKeyUpdater, io.sentry.h0_2, io.sentry.o0_2, io.sentry.r0_2,
        y3_2, io.sentry.android.core.j0_2, io.sentry.util.thread.a_2, io.sentry.transport.h_2 {


    /**
     * Companion properties are initialized in textual order when the class loads, so first through
     * fourth exist before the init block runs and fifth onward are built after it.
     */
    companion object {
        @JvmField
        var instance: SharedHelper? = null

        @JvmField
        var currentName: String? = null

        @JvmField
        val first = SharedHelper()
        @JvmField
        val second = SharedHelper()
        @JvmField
        val third = SharedHelper()
        @JvmField
        val fourth = SharedHelper()

        @JvmField
        val defaultAdjustment: SelectionAdjustmentImpl
        @JvmField
        val extendedAdjustment: SelectionAdjustmentImpl

        init {
            SelectionAdjustmentImpl(2)
            // defaultAdjustment is built with argument 0 and extendedAdjustment with 4; both are
            // assigned once here and never change.
            defaultAdjustment = SelectionAdjustmentImpl(0)
            extendedAdjustment = SelectionAdjustmentImpl(4)
            SelectionAdjustmentImpl(3)
            SelectionAdjustmentImpl(1)
        }

        @JvmField
        val fifth = SharedHelper()
        @JvmField
        val sixth = SharedHelper()
        @JvmField
        val seventh = SharedHelper()

        /** All the available codes. */
        @JvmField
        val ROUTE_CODES = intArrayOf(8, 13, 11, 2, 0, 1, 7)

        @JvmField
        val eighth = SharedHelper()
        @JvmField
        val indexedHandler = IndexedHandler(18)
        @JvmField
        val ninth = SharedHelper()
        @JvmField
        val tenth = SharedHelper()
        @JvmField
        val eleventh = SharedHelper()
        @JvmField
        val twelfth = SharedHelper()
        @JvmField
        val thirteenth = SharedHelper()
        @JvmField
        val fourteenth = SharedHelper()
        @JvmField
        val fifteenth = SharedHelper()

        /** Widens [rawSelection] to the ranges given by [boundary], keeping its direction. */
        @JvmStatic
        fun transformedOffset(
            transformedText: TextLayoutResult,
            rawSelection: Long,
            boundary: BoundaryFunction
        ): Long {
            val text = transformedText.layoutInput.text
            if (text.length == 0) {
                return TextRange.ZERO
            }
            val lastIndex = text.lastIndex
            // The upper 32 bits of the packed Long hold the selection start and TextRange.end
            // reads its end; each is clamped into 0..lastIndex so the boundary lookup always gets
            // a valid character index, e.g. an end equal to text.length becomes lastIndex.
            val startBoundary = boundary.invoke((rawSelection shr 32).toInt().coerceIn(0, lastIndex)) as TextRange
            val endBoundary = boundary.invoke(TextRange.end(rawSelection).coerceIn(0, lastIndex)) as TextRange
            val startValue = startBoundary.packedValue
            // For a reversed selection the start side takes the end of its boundary range and the
            // end side takes the start, so the widened range stays reversed; e.g. forward 2..7
            // with word ranges 0..4 and 5..9 gives 0..9, while reversed 7..2 gives 9..0.
            val start = if (TextRange.isReversed(rawSelection)) TextRange.end(startValue) else (startValue shr 32).toInt()
            val endValue = endBoundary.packedValue
            val end = if (TextRange.isReversed(rawSelection)) (endValue shr 32).toInt() else TextRange.end(endValue)
            return TextRangeFactory.textRange(start, end)
        }

        /**
         * Adds x to list only when x is one of ROUTE_CODES and not already present, so list holds
         * each route code at most once; e.g. x = 7 is appended on the first call and skipped after
         * that, while x = 3 is never added.
         */
        @JvmStatic
        fun addUniqueCode(x: Int, list: ArrayList<Int>) {
            for (i in ROUTE_CODES.indices) {
                if (ROUTE_CODES[i] == x) {
                    if (!list.contains(x)) list.add(x)
                    return
                }
            }
        }

        /** Merges cached headers with the headers of a newer network response. */
        @JvmStatic
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val builder = Headers.Builder()
            // A cached header survives when it is a content header, a hop-by-hop header, or a name
            // the network response lacks; any other end-to-end header is dropped here so the
            // second loop can supply the network value instead.
            for (index in 0 until cachedHeaders.size) {
                val name = cachedHeaders.name(index)
                val value = cachedHeaders.value(index)
                // Warnings with code 1xx are dropped
                if ("Warning".equals(name, ignoreCase = true) && value.startsWith("1")) {
                    continue
                }
                val isContentHeader = "Content-Length".equals(name, ignoreCase = true)
                        || "Content-Encoding".equals(name, ignoreCase = true)
                        || "Content-Type".equals(name, ignoreCase = true)
                if (isContentHeader || !isEndToEndHeader(name) || networkHeaders[name] == null) {
                    builder.add(name, value)
                }
            }
            // Every end-to-end, non-content network header is appended after the kept cached ones;
            // e.g. cached Content-Type and ETag plus a network ETag give the cached Content-Type
            // and the network ETag, and hop-by-hop network headers never get in.
            for (index in 0 until networkHeaders.size) {
                val name = networkHeaders.name(index)
                val isContentHeader = "Content-Length".equals(name, ignoreCase = true)
                        || "Content-Encoding".equals(name, ignoreCase = true)
                        || "Content-Type".equals(name, ignoreCase = true)
                if (!isContentHeader && isEndToEndHeader(name)) {
                    builder.add(name, networkHeaders.value(index))
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun restoreViewModelState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without a restored bundle the handle starts from a copy of defaultState's entries,
            // or empty when that is null too; defaultState is ignored once a restored bundle
            // exists.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // The restored bundle must hold parallel "keys" and "values" lists of equal size,
            // otherwise check throws IllegalStateException with this message.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // LinkedHashMap keeps the saved order; each key is cast to String, so a non-String key
            // throws ClassCastException, and a repeated key keeps its last value.
            val state = LinkedHashMap<String, Any?>()
            for (index in 0 until keys.size) {
                state[keys[index] as String] = values[index]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun findLastEntry(navGraph: NavGraph): NavDestination {
            // Starts at the graph's start destination and applies NEXT_START_DESTINATION until it
            // yields null, returning the final node; if findNode returns null the sequence is
            // empty and last() throws NoSuchElementException.
            return generateSequence(
                navGraph.findNode(navGraph.startDestinationId, true),
                StartDestinationLambdas.NEXT_START_DESTINATION
            ).last()
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val annotationNames = NavigatorProvider.b
            // A cached name is returned directly; on a miss the @Navigator.Name annotation is
            // read, require throws IllegalArgumentException if it is absent or empty, and the name
            // is stored so later calls for the same class skip reflection.
            var name = annotationNames[navigatorClass]
            if (name == null) {
                name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
                require(hasText(name)) { "No @Navigator.Name annotation found for " + navigatorClass.simpleName }
                annotationNames[navigatorClass] = name
            }
            return name!!
        }

        /** Hop-by-hop headers are not end-to-end. */
        @JvmStatic
        fun isEndToEndHeader(name: String): Boolean {
            // Names compare case-insensitively; any name outside these eight, such as
            // Cache-Control or ETag, counts as end-to-end.
            return !"Connection".equals(name, ignoreCase = true)
                    && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true)
                    && !"TE".equals(name, ignoreCase = true)
                    && !"Trailers".equals(name, ignoreCase = true)
                    && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun newVerifier(
            target: Any,
            verificationMode: VerificationMode
        ) = SharedUtils(target, verificationMode, ConsoleLogger.INSTANCE)

        @JvmStatic
        fun updateViewLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
            windowManager.updateViewLayout(popupView, params)
        }

        @JvmStatic
        fun hasText(s: String?): Boolean {
            // True only for a non-null, non-empty string; a string of spaces counts as text.
            return !s.isNullOrEmpty()
        }
    }

    constructor(o: Any?) : this()

    constructor(options: SentryAndroidOptions, loader: NativeModuleListLoader) : this() {
        // Only options is checked; neither argument is kept.
        Preconditions.requireNonNull(options, "The SentryAndroidOptions is required.")
    }

    override fun handle(obj: Throwable?) {
        // Any throwable, null included, is wrapped and rethrown, so this handler never returns
        // normally.
        throw RuntimeException("Request threw uncaught throwable", obj)
    }

    override fun B(destination: BufferedWriter, o: Any?) {
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        // data must be a ByteBuffer; a wrong type throws ClassCastException, which the catch below
        // does not cover.
        val buffer = data as ByteBuffer
        return try {
            ByteBufferUtil.toFile(buffer, file)
            true
        } catch (e: IOException) {
            // A write failure is logged only when the ByteBufferEncoder tag allows debug output
            // and is reported to the caller as false.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val context = configuration.context
        // Each call returns a new FrameworkOpenHelper built from the configuration's context,
        // name, callback and no-backup flag.
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory)
    }

    override fun E(from: BufferedInputStream): j2_2? {
        return null
    }

    override fun onFailure(exception: Exception) {
        // The failure is logged and swallowed; nothing is rethrown to the caller.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception)
    }

    fun clearState() {
    }

    fun isActive(): Boolean = false

    fun setEnabledFlag(z: Boolean) {
    }

    fun setVisibleFlag(z: Boolean) {
    }

    fun onComposeViewSizeChanged(composeView: View, width: Int, height: Int) {
    }

    /**
     * getDataClass, open and close agree on InputStream: open wraps a FileInputStream on the file
     * and close casts data back to InputStream before closing it.
     */
    override fun getDataClass(): Class<*> = InputStream::class.java

    override fun apply(o: Any?): Any? {
        // A null list gives null rather than an empty list; otherwise the result has one WorkInfo
        // per pojo, in the same order.
        val list = o as List<WorkInfoPojo>? ?: return null
        val infos = ArrayList<WorkInfo>(list.size)
        for (pojo in list) {
            val progress = pojo.progress
            // Only the first progress entry is used, and Data.EMPTY stands in when there is none.
            val data = if (progress != null && progress.isNotEmpty()) pojo.progress[0] as Data else Data.EMPTY
            // pojo.id must be a UUID string; UUID.fromString throws IllegalArgumentException
            // otherwise.
            infos.add(WorkInfo(UUID.fromString(pojo.id), pojo.state, pojo.output, pojo.tags, data, pojo.runAttemptCount))
        }
        return infos
    }

    override fun close(data: Any) {
        (data as InputStream).close()
    }

    override fun c(transaction: io.sentry.q0_2, list: List<*>): u1_2? {
        return null
    }

    override fun close() {

    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /** Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong direction is found. */
    override fun checkRtl(keyString: CharSequence, offset: Int): Int {
        // Indexes 0 until offset are scanned, so offset acts as a count from the start and must
        // not exceed keyString's length; the loop stops at the first character mapping to 0 or 1.
        // E.g. "12ab" with offset 4 gives 1, since digits map to 2 and 'a' is left-to-right, and
        // offset 0 gives 2.
        val length = offset + 0
        var result = 2
        for (i in 0..<length) {
            if (result != 2) break

            result = when (Character.getDirectionality(keyString[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
        }

        return result
    }

    override fun f(envelope: j2_2, to: OutputStream) {
    }

    override fun convert(o: Any): Any {
        return o.toString()
    }

    override fun create(container: l4_2): Any {
        // Builds a new InstallationsService each call from the three values container.a returns
        // for InstallationsConfig, PlatformInfo and PlatformClock, each cast to that type, so a
        // mismatched value throws ClassCastException here.
        return InstallationsService(
            container.a(InstallationsConfig::class.java) as InstallationsConfig,
            container.a(PlatformInfo::class.java) as PlatformInfo,
            container.a(PlatformClock::class.java) as PlatformClock
        )
    }

    override fun i(threadId: Long): Boolean {
        // True only when threadId matches the id of the main looper's thread.
        return Looper.getMainLooper().thread.id == threadId
    }

    override fun isConnected(): Boolean = true

    override fun isEmpty(): Boolean = true

    override fun isCachedValueEnabled(f: Float): Boolean = throw IllegalStateException("not implemented")

    override fun getCurrentKeyframe(): com.airbnb.lottie.value.a_2 = throw IllegalStateException("not implemented")

    override fun teardown() {}

    override fun onValue(i: Int, value: Any?) {
    }

    override fun open(file: File): Any {
        // FileInputStream throws FileNotFoundException when the file cannot be opened, before any
        // stream is created.
        return FileStreamFactory.createFromStream(FileInputStream(file), file)
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        // Asks factory for a loader from Uri to ParcelFileDescriptor and wraps it in a
        // DelegatingModelLoader.
        return DelegatingModelLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    override fun isValueChanged(f: Float): Boolean = false

    override fun put(key: Key, writer: DiskCacheWriter) {}

    override fun map(event: KeyEvent): KeyCommand? {
        // Shift+Alt is tested before Alt alone, since Alt alone would also match it; e.g.
        // Shift+Alt+Up gives SELECT_HOME and Alt+Up gives HOME. Other keys under these modifiers,
        // and every event without Alt, fall through the elvis to KeyMappings.defaultKeyMapping.
        return (if (event.isShiftPressed && event.isAltPressed) {
            when (androidx.compose.ui.input.key.a_2.b(event)) {
                MappedKeys.DirectionLeft -> KeyCommand.SELECT_LINE_LEFT
                MappedKeys.DirectionRight -> KeyCommand.SELECT_LINE_RIGHT
                MappedKeys.DirectionUp -> KeyCommand.SELECT_HOME
                MappedKeys.DirectionDown -> KeyCommand.SELECT_END
                else -> null
            }
        } else if (event.isAltPressed) {
            when (androidx.compose.ui.input.key.a_2.b(event)) {
                MappedKeys.DirectionLeft -> KeyCommand.LINE_LEFT
                MappedKeys.DirectionRight -> KeyCommand.LINE_RIGHT
                MappedKeys.DirectionUp -> KeyCommand.HOME
                MappedKeys.DirectionDown -> KeyCommand.END
                else -> null
            }
        } else {
            null
        }) ?: KeyMappings.defaultKeyMapping.map(event)
    }

    override fun s(reader: Reader, type: Class<*>): Any? {
        return null
    }

    override fun t(from: BufferedInputStream): j2_2? {
        return null
    }

    override fun getEndProgress(): Float = 1.0F

    override fun get(key: Key): File? {
        return null
    }

    override fun w(map: Map<*, *>): String {
        return ""
    }

    override fun x(reader: BufferedReader, type: Class<*>, deserializer: io.sentry.f_2): Any? {
        return null
    }

    override fun y(value: j3_2) {}

    override fun getStartDelayProgress(): Float = 0f
}
