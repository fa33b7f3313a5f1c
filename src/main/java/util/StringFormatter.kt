/*
 * Plain string concatenation; a null value shows as "null".
 */
package util

/**
 * Joins a message and a value into one text, as the data binder mapper's error messages need.
 */
object StringFormatter {

    @JvmStatic
    fun concat(text: String, value: Any?): String = text + value
}
