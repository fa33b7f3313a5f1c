/*
 * Header pairs kept in one flat, presized list.
 */
package shared

/** Header names and values stored flat as name, value, name, value... */
class HeaderList(capacity: Int) {
    /**
     * Name number i sits at index 2i, its value at 2i + 1.
     */
    @JvmField
    val namesAndValues: ArrayList<String> = ArrayList(capacity)
}
