/*
 * Holds one of several unrelated behaviours in a single class. The constructor picks an int kind,
 * and the kind decides how the two untyped slots, primary and secondary, are read. Each method
 * casts those slots to the types it needs, so it only works on an instance built by the matching
 * constructor; on any other role it fails with a ClassCastException. The queue methods treat
 * primary as the tail and secondary as the head of a QueueNode chain, guarded by the instance
 * monitor. The debug-meta loader, JSON output, header builder, permission helpers and lazy payload
 * each read their own slot layout.
 */
package app.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.badrsystems.lahmetak.R
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import utils.LayoutUtils
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.util.Locale
import java.util.Properties
import java.util.concurrent.Callable
import viewmodels.SerializerFactory
import events.CategoryBinding
import events.EventDispatcher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import binding.BindingState
import permissions.PermissionResultTask
import permissions.SnackbarDuration
import queue.QueueNode
import shared.HeaderList
import zendesk.belvedere.ImageStream
import zm.CategoriesShared

/**
 * Holder that plays one of several roles; [kind] selects the role and how
 * [primary] and [secondary] are interpreted.
 */
class MultiRoleHolder : ObjectConstructor<Any?>, EventDispatcher, io.sentry.internal.debugmeta.IDebugMetaLoader {
    /**
     * Selects the role. construct, toString and loadDebugMeta branch on it; the other methods rely
     * on the caller using an instance built for them.
     */
    @JvmField
    var kind: Int
    /**
     * Holds, depending on role, the queue tail, the HeaderList, the in-app message ids, a
     * ClassLoader or ILogger, a BindingState, or the payload Callable.
     */
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor(e: ILogger) : this(e, MultiRoleHolder::class.java.classLoader) {
    }

    /**
     * primary gets the loader returned by LayoutUtils.classLoaderOrDefault, and secondary gets the
     * logger. This kind takes the class-loader branch of loadDebugMeta, which reads resources from
     * primary and logs to secondary.
     */
    constructor(e: ILogger, loader: ClassLoader?) : this(13, LayoutUtils.classLoaderOrDefault(loader), e)

    constructor(e: CategoriesShared) : this(16, 0)

    constructor(o: Any?) : this(1, 0)

    constructor(f: SharedUtils) : this(7, 0)

    constructor(f: Callable<*>) : this(11, f, null)

    /**
     * primary keeps the map and secondary ends up with the parsed URL. A string that parses as a
     * URI but cannot become a URL is rethrown as IllegalArgumentException with the cause attached.
     */
    constructor(s: String, f: HashMap<*, *>) : this(10, f, null) {
        SerializerFactory.requireNonNull(s, "url is required")
        val u: URL
        try {
            u = URI.create(s).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException(
                "Failed to compose the Sentry's server URL.",
                e
            )
        }
        secondary = u
    }

    constructor(majorKind: Int, data: Any?, code: Any?) {
        kind = majorKind
        primary = data
        secondary = code
    }

    /**
     * Same as the three-argument constructor with the first and last arguments swapped: data goes
     * to primary and code to secondary.
     */
    constructor(code: Any?, data: Any?, majorKind: Int) : this(majorKind, data, code)

    // Role 8 starts with an empty header list.
    constructor(type: Int) : this(type, if (type == 8) HeaderList(3) else null, null)

    constructor(type: Int, minor: Int) : this(type, null, null) {
    }

    /**
     * primary gets a Handler bound to the main looper, so anything posted through it runs on the
     * UI thread; secondary keeps the listener.
     */
    constructor(e: MainThreadListener) : this(0, Handler(Looper.getMainLooper()), e) {
    }

    /**
     * Both slots start as empty JSONArrays: secondary for notification ids and primary for in-app
     * message ids, as toJson and toString read them.
     */
    constructor() : this(5, JSONArray(), JSONArray()) {
    }

    /**
     * Adds a header to the HeaderList in primary, replacing every earlier header whose name
     * matches ignoring case. The name must be nonempty, and both name and value may contain only
     * chars 0x20 to 0x7E. For example, a tab (0x09) at index 2 of the value throws with that code
     * and index.
     */
    fun addHeader(s1: String, s2: String?) {
        val headers = primary as HeaderList
        if (s1.isEmpty()) {
            throw java.lang.IllegalArgumentException("name is empty")
        } else {
            var i = 0
            var j = s1.length
            var ch: Char

            while (i < j) {
                ch = s1.get(i)
                if (ch.code <= 31 || ch.code >= 127) {
                    throw java.lang.IllegalArgumentException(
                        java.lang.String.format(
                            Locale.US,
                            "Unexpected char %#04x at %d in header name: %s",
                            *arrayOf<Any>((ch.code), (i), s1)
                        )
                    )
                }

                ++i
            }

            if (s2 == null) {
                throw java.lang.IllegalArgumentException("value == null")
            } else {
                i = 0
                j = s2.length

                while (i < j) {
                    ch = s2.get(i)
                    if (ch.code <= 31 || ch.code >= 127) {
                        throw java.lang.IllegalArgumentException(
                            java.lang.String.format(
                                Locale.US,
                                "Unexpected char %#04x at %d in header value: %s",
                                *arrayOf<Any>((ch.code), (i), s2)
                            )
                        )
                    }

                    ++i
                }

                // A flat list that alternates name and value, so pairs start at even indices.
                val namesAndValues = headers.namesAndValues

                // Drop every existing name/value pair with the same name before appending.
                j = 0
                // Removing a pair shifts the rest left by two, so j steps back two and then
                // forward two to land on the next pair. For example, adding "a" to [X,1,A,2,Y,3]
                // removes A,2 at j=2, and j then returns to 2 to check Y.
                while (j < namesAndValues.size) {
                    if (s1.equals(namesAndValues.get(j) as String?, ignoreCase = true)) {
                        namesAndValues.removeAt(j)
                        namesAndValues.removeAt(j)
                        j -= 2
                    }

                    j += 2
                }

                namesAndValues.add(s1)
                // Only the value is trimmed, and only after the character check, so leading and
                // trailing spaces pass the check and are then dropped.
                namesAndValues.add(s2.trim())
            }
        }
    }

    /**
     * When there is no head, waits up to one second for enqueue's notifyAll, then polls once. The
     * result is null if nothing was enqueued in time.
     */
    @Throws(InterruptedException::class)
    @Synchronized
    fun pollBlocking(): QueueNode? {
        if (secondary == null) {
            (this as java.lang.Object).wait(1000L)
        }

        return poll()
    }

    /**
     * For kind 3, allocates the Class in secondary through Gson's UnsafeAllocator without running
     * any constructor, and wraps any failure in a RuntimeException. Every other kind throws
     * JsonIOException with the message held in secondary.
     */
    override fun construct(): Any? {
        when (kind) {
            3 -> {
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(secondary as Class<*>?)
                } catch (e: Exception) {
                    throw RuntimeException(
                        (("Unable to create instance of " + secondary as Class<*>?) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."),
                        e
                    )
                }
            }

            else -> throw JsonIOException(secondary as String?)
        }
    }

    /**
     * Puts secondary under notification_ids and primary under in_app_message_ids, matching the
     * layout set by the no-argument constructor.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObj = JSONObject()
            .put("notification_ids", secondary as JSONArray?)
            .put("in_app_message_ids", primary as JSONArray?)
        return jsonObj
    }

    /**
     * Only kind 5 gets the custom form; every other kind falls back to Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                return "OSOutcomeSourceBody{notificationIds=" + secondary as JSONArray? + ", inAppMessagesIds=" + primary as JSONArray? + "}"
            }

            else -> return super.toString()
        }
    }

    /**
     * Always records the binding as current in the BindingState. It forwards to the dispatcher in
     * secondary only while that state is not disposed, so a disposed state still holds the latest
     * binding.
     */
    override fun dispatchEvent(binding: CategoryBinding?) {
        (primary as BindingState).current = binding
        if (!(primary as BindingState).disposed) {
            (secondary as EventDispatcher).dispatchEvent(binding)
        }
    }

    /**
     * Kind 12 reads the properties file from the app's assets through the Context in secondary and
     * logs to primary. Every other kind reads it as a class-loader resource from primary and logs
     * to secondary. A missing, unreadable or malformed file is logged and yields null; success
     * yields a one-element list.
     */
    override fun loadDebugMeta(): List<Properties>? = when (this.kind) {
        12 -> {
            val assets = ((secondary as Context).getAssets())

            // The FileNotFoundException catch has to stay ahead of the IOException catch because
            // it is a subclass. This way a missing asset is logged at INFO rather than ERROR.
            try {
                BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                    val properties = Properties()
                    properties.load(stream)
                    properties
                }
            } catch (e: FileNotFoundException) {
                (primary as ILogger).log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties")
                null
            } catch (e: IOException) {
                (primary as ILogger).log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
                null
            } catch (e: RuntimeException) {
                (primary as ILogger).log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
                null
            }
        }

        else -> {
            val inputStream = (primary as ClassLoader).getResourceAsStream("sentry-debug-meta.properties")
            // getResourceAsStream returns null for a missing resource, so in this branch a missing
            // file is detected here rather than by an exception.
            if (inputStream == null) {
                (secondary as ILogger).log(SentryLevel.INFO, "%s file was not found.", "sentry-debug-meta.properties")
                null
            } else {
                try {
                    BufferedInputStream(inputStream).use { stream ->
                        val properties = Properties()
                        properties.load(stream)
                        properties
                    }
                } catch (e: IOException) {
                    (secondary as ILogger).log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties")
                    null
                } catch (e: RuntimeException) {
                    (secondary as ILogger).log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
                    null
                }
            }
        }
    }?.let { listOf(it) }

    /**
     * Does nothing when the ImageStream in secondary has no activity. Otherwise it shows a
     * snackbar on the content view whose action opens this app's system settings page, built from
     * the package name.
     */
    fun showPermissionRationale() {
        val activity = (secondary as ImageStream).activity
        if (activity != null) {
            SerializerFactory.showSnackbar(
                activity.findViewById<ViewGroup>(android.R.id.content),
                activity.getString(R.string.belvedere_permissions_rationale),
                SnackbarDuration.DEFAULT,
                activity.getString(R.string.belvedere_navigate_to_settings),
                android.view.View.OnClickListener { activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", activity.packageName, null))) }
            )
        }
    }

    /**
     * Skips the post while the activity is being recreated for a configuration change. Otherwise
     * it runs PermissionResultTask later on the decor view's queue, handing it this holder, the
     * list, the activity and the decor.
     */
    fun postToDecorView(list: ArrayList<Any?>?) {
        val activity = (secondary as ImageStream).activity
        if (activity != null && !activity.isChangingConfigurations()) {
            val decor = activity.getWindow().getDecorView() as ViewGroup
            decor.post(PermissionResultTask(this, list, activity, decor))
        }
    }

    /**
     * Appending links the old tail to c and makes c the tail; on an empty queue c becomes both
     * head and tail. A head without a tail breaks the queue's invariant and throws. notifyAll
     * wakes any thread waiting in pollBlocking.
     */
    @Synchronized
    fun enqueue(c: QueueNode?) {
        val t: Any? = primary
        if (t != null) {
            (t as QueueNode).next = c
            primary = c
        } else if (secondary != null) {
            throw IllegalStateException("Head present, but no tail")
        } else {
            primary = c
            secondary = c
        }

        (this as java.lang.Object).notifyAll()
    }

    /**
     * Removes and returns the head. When that node has no successor the tail is cleared as well,
     * so an emptied queue has both slots null. On an empty queue it returns null.
     */
    @Synchronized
    fun poll(): QueueNode? {
        val n: Any? = secondary
        val res = n as QueueNode?
        if (n != null) {
            var next = (n as QueueNode).next
            secondary = next
            if (next == null) {
                primary = null
            }
        }

        return res
    }

    /**
     * Calls the Callable in primary and caches its bytes in secondary, so later calls return the
     * cache. A null result is not cached: the callable runs again next time, and an empty array is
     * returned. Exceptions from call propagate.
     */
    @Throws(Exception::class)
    fun getPayload(): ByteArray {
        if (secondary == null) {
            if (primary != null) {
                secondary = (primary as Callable<*>).call() as ByteArray?
            }
        }

        return secondary as ByteArray? ?: ByteArray(0)
    }
}
