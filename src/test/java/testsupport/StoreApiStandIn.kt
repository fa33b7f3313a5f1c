/*
 * Starts the Python server process on the first read of url, waits until it accepts connections,
 * then publishes its address, so every test in the JVM shares one server and its state.
 */
package testsupport

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * The store API stand-in (stubs/store-server) for the tests: started once per test JVM on a free
 * local port, which the app's base URL setting (`store.api.url`) points at.
 */
object StoreApiStandIn {
    val url: String by lazy {
        // Port 0 lets the OS choose a free port. The socket is closed at once so the server can
        // bind it.
        val port = ServerSocket(0).use { it.localPort }
        // The server's output and errors go to a log file in the temp folder, named by port.
        val process = ProcessBuilder("python3", "stubs/store-server/server.py", "--port", "$port")
            .redirectErrorStream(true)
            .redirectOutput(File(System.getProperty("java.io.tmpdir"), "store-server-$port.log"))
            .start()
        // The server process is stopped when the JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 10_000
        // Tries to connect every 50 ms until the server listens. It gives up after 10 seconds, or
        // sooner if the process has died.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < deadline && process.isAlive) { "the store API stand-in did not start" }
            Thread.sleep(50)
        }
        "http://127.0.0.1:$port/".also { System.setProperty("store.api.url", it) }
    }
}
