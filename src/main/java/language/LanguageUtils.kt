/*
 * getWord searches the groups of a LanguageWords object in a fixed order. The two StringBuilder
 * helpers are independent of it.
 */
package language

import com.elmerio.models.LanguageWords

/**
 * Looks up the store's translated words, and builds texts.
 */
object LanguageUtils {

    /**
     * The text of [key] in [words]: the app's strings first, then the common, page and block
     * texts; null when no group has it.
     */
    @JvmStatic
    fun getWord(words: LanguageWords, key: String): String? {
        // The list order is the priority. A key present in several groups gives the earliest
        // group's text, so a key in both mobileApp.strings and common.titles returns the
        // mobileApp.strings text.
        val groups = with(words) {
            listOf(
                mobileApp.strings,
                common.elements, common.titles, common.messages, common.errors,
                pages.products, pages.cart, pages.orders, pages.checkout, pages.profile, pages.rating,
                pages.loyaltyProgram, pages.notifications, pages.offer, pages.customers, pages.blogArticles,
                pages.categories,
                blocks.home, blocks.header, blocks.footer, blocks.scope, blocks.comments, blocks.buyAsGift,
            )
        }
        // firstNotNullOfOrNull stops at the first group with a non-null value for the key. A key
        // mapped to null is skipped just like a missing one, and when no group matches the result
        // is null.
        return groups.firstNotNullOfOrNull { it[key] }
    }

    /** The text of [builder] followed by [value] and [suffix]. */
    @JvmStatic
    fun appendAndToString(builder: StringBuilder, value: String, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** A builder that starts with [text]. */
    @JvmStatic
    fun stringBuilderOf(text: String): StringBuilder = StringBuilder(text)
}
