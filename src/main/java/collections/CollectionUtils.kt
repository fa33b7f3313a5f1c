/*
 * Thin static wrappers over Kotlin's list extensions. first and last throw NoSuchElementException
 * on an empty list, while getOrNull returns null for an out-of-range index.
 */
package collections

/**
 * List helpers the app's merged callback classes and its DI call from Java-style code.
 */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()

    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()
}
