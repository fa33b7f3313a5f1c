/*
 * Calls the local server's HTTP API directly, bypassing the app, to set up and undo orders.
 * standIn is the single request helper and returns the parsed JSON envelope. placeOrder,
 * setOrderStatus and cancelOrder chain its calls. A status of 400 or above does not throw here. It
 * returns the error body, so a refused call shows up only when a caller reads a field missing from
 * it, such as "data".
 */
package testsupport

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * Places an order for the customer of [token] through the stand-in's own cart and checkout routes,
 * as its checkout page does: [productId] × 1 alone in her open cart, then cash on delivery to her first
 * address (the order waits for review, so it can still be cancelled). Returns the order id.
 */
fun placeOrder(token: String, productId: Long = 201): Long {
    // The customer's open cart id, read from data.id.
    val cartId = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
    // The order holds this product alone: what an earlier test left in her open cart is taken out.
    standIn("GET", "cart/$cartId", token).getAsJsonObject("data").getAsJsonArray("items")
        .forEach { standIn("DELETE", "cart/$cartId/item/${it.asJsonObject.get("id").asLong}", token) }
    standIn("POST", "cart/$cartId/item/$productId/add", token, """{"quantity": 1}""")
    // Cash on delivery; the new order's id is read from data.id.
    return standIn("POST", "checkout/$cartId", token, """{"payment_method": "cod"}""").getAsJsonObject("data").get("id").asLong
}

/** Moves order [orderId] on to [status] as the store's staff would (the stand-in's test route), e.g. "delivered". */
fun setOrderStatus(orderId: Long, status: String) {
    // A test route, called without a token.
    standIn("POST", "_test/orders/$orderId/status", null, """{"status": "$status"}""")
}

/**
 * Cancels order [orderId] of the customer of [token] as she would (POST orders/cancel/{id}: its stock and
 * the points it earned go back), so a test leaves the stand-in as it found it. An order the store moved on
 * (e.g. delivered) is set back to under review first; one already cancelled is left as it is.
 */
fun cancelOrder(token: String, orderId: Long) {
    val status = standIn("GET", "orders/$orderId", token).getAsJsonObject("data").getAsJsonObject("status").get("slug").asString
    // An order already cancelled is skipped, so a second call does nothing.
    if (status == "canceled") return
    // Example: "delivered" is first moved back to "under_review". "payment_pending" and
    // "under_review" are cancelled as they are.
    if (status != "payment_pending" && status != "under_review") setOrderStatus(orderId, "under_review")
    standIn("POST", "orders/cancel/$orderId", token)
}

/** One call of the stand-in's JSON API; answers its whole envelope. */
fun standIn(method: String, path: String, token: String?, body: String? = null): JsonObject {
    val connection = URL(StoreApiStandIn.url + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Accept", "application/json")
    // Only a non-null token adds the header.
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
        // doOutput must be set before the output stream is opened. toByteArray writes UTF-8.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    // Reading responseCode sends the request. Codes of 400 and above must be read from
    // errorStream, because inputStream throws for them.
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    // The body must be a JSON object, or asJsonObject throws IllegalStateException.
    return stream.bufferedReader().use { JsonParser.parseString(it.readText()).asJsonObject }
}
