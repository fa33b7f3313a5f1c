package testsupport

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the store API stand-in (stubs/store-server) once per test JVM on a free port of this
 * machine and points the app's base URL (system property store.api.url) at it.
 */
object StoreApiStandIn {
    /** What the stand-in printed, e.g. the verification codes it sent. */
    val output = CopyOnWriteArrayList<String>()

    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("python3", "stubs/store-server/server.py", "--port", "$port")
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val lines = process.inputStream.bufferedReader()
        val first = lines.readLine() ?: error("the store API stand-in did not start")
        output += first
        Thread { lines.forEachLine { output += it } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port/".also { System.setProperty("store.api.url", it) }
    }
}
