/*
 * Adapts a Kotlin (Any?) -> Boolean to a java.util.function.Predicate; every type value calls the
 * function the same way.
 */
package order

import java.util.function.Predicate

class PredicateFunction(val function: (Any?) -> Boolean, val type: Int) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = when (type) {
        0 -> function(t)
        else -> function(t)
    }
}
