/*
 * Companion-only helpers grouped in four kinds: mapping small int codes to constant names or
 * flags, short StringBuilder and String.format compositions, single steps of parcel list loops,
 * and fixed sequences of calls on GroupWriter and related types. The companion has no fields, so
 * no helper keeps state between calls.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.platform.ViewConfiguration
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect
import java.util.Arrays
import lambdas.ComposableBlock
import layout.LayoutBinder
import logging.Logger
import runtime.Applier
import app.network.FragmentEvent
import runtime.GroupScope
import runtime.GroupWriter
import runtime.RememberManager
import runtime.SlotWriter
import shared.UpdateBlock
import state.ValueBox
import values.Element

/** Static helpers: name lookups for int-coded states, string building and short call sequences. */
abstract class SharedUtils {
    companion object {
        /**
         * Maps 1 to 10 to the token names in the order listed. Any other code, including 0 or a
         * negative, returns the literal string "null", not a null reference; for example, 7 gives
         * NUMBER and 11 gives "null".
         */
        @JvmStatic
        fun jsonTokenName(token: Int): String {
            return if (token == 1) {
                "BEGIN_ARRAY"
            } else if (token == 2) {
                "END_ARRAY"
            } else if (token == 3) {
                "BEGIN_OBJECT"
            } else if (token == 4) {
                "END_OBJECT"
            } else if (token == 5) {
                "NAME"
            } else if (token == 6) {
                "STRING"
            } else if (token == 7) {
                "NUMBER"
            } else if (token == 8) {
                "BOOLEAN"
            } else if (token == 9) {
                "NULL"
            } else {
                if (token != 10) {
                    return "null"
                }
                "END_DOCUMENT"
            }
        }

        /**
         * Maps 1 to 5 to the names in the order listed. Any other code returns the string "null".
         */
        @JvmStatic
        fun readyStateName(state: Int): String {
            return if (state == 1) {
                "PENDING_OPEN"
            } else if (state == 2) {
                "OPENING"
            } else if (state == 3) {
                "OPEN"
            } else if (state == 4) {
                "CLOSING"
            } else {
                if (state != 5) {
                    return "null"
                }
                "CLOSED"
            }
        }

        /**
         * Only 1 and 2 have names; anything else returns the string "null".
         */
        @JvmStatic
        fun securityModeName(mode: Int): String {
            return if (mode == 1) {
                "TLS"
            } else {
                if (mode != 2) {
                    return "null"
                }
                "PLAINTEXT"
            }
        }

        /**
         * Only 1 and 2 have names; anything else returns the string "null".
         */
        @JvmStatic
        fun directionName(direction: Int): String {
            return if (direction == 1) {
                "INBOUND"
            } else {
                if (direction != 2) {
                    return "null"
                }
                "OUTBOUND"
            }
        }

        /**
         * Throws ClassCastException for every argument and never returns.
         */
        @JvmStatic
        fun skipToString(o: Element) {
            throw ClassCastException()
        }

        /**
         * Appends prefix joined with suffix, then middle, then the aspect's string form. The
         * append order differs from the parameter order.
         */
        @JvmStatic
        fun appendPrefixed(prefix: String, suffix: String, sb: StringBuilder, middle: String, aspect: LogAspect) {
            sb.append((prefix + suffix))
            sb.append(middle)
            sb.append(aspect)
        }

        /**
         * Logs under tag the prefix followed by the decimal id; for example, "count=" and 3 logs
         * "count=3".
         */
        @JvmStatic
        fun logWithPrefix(prefix: String, id: Int, tag: String) {
            Logger.log(tag, (prefix + id))
        }

        /**
         * Reports the four flags to y one by one, in parameter order.
         */
        @JvmStatic
        fun writeFourBooleans(y: GroupWriter, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
            y.changed(a)
            y.changed(b)
            y.changed(c)
            y.changed(d)
        }

        @JvmStatic
        fun requireNonNullArgs(e: Applier, nameE: String, x: SlotWriter, nameX: String, f: RememberManager, nameF: String) {
        }

        /**
         * The block runs with scope f, writer y and id before y closes the group, so anything the
         * block writes lands inside that group.
         */
        @JvmStatic
        fun invokeAndEmitSimple(id: Int, block: ComposableBlock, f: GroupScope, y: GroupWriter, next: Int) {
            block.invoke(f, y, id)
            y.closeGroup(next)
        }

        /**
         * Same sequence, except the block receives the FragmentEvent x instead of y; y still
         * closes the group afterwards.
         */
        @JvmStatic
        fun invokeAndEmit(id: Int, block: ComposableBlock, f: GroupScope, x: FragmentEvent, y: GroupWriter, next: Int) {
            block.invoke(f, x, id)
            y.closeGroup(next)
        }

        /**
         * Starts a group and applies one update to it, but does not close the group.
         */
        @JvmStatic
        fun applyIntPair(pairIndex: Int, y: GroupWriter, a: Int, b: UpdateBlock) {
            y.startGroup(pairIndex)
            y.applyUpdate(a, b)
        }

        /**
         * Registers the new ValueBox with y before returning it, so the caller and the writer
         * refer to the same instance.
         */
        @JvmStatic
        fun newAttached(y: GroupWriter): ValueBox {
            val n = ValueBox()
            y.updateValue(n)
            return n
        }

        /**
         * Binding and endNode both act on y, while the returned scope wraps e, which may be a
         * different writer.
         */
        @JvmStatic
        fun createChecked(y: GroupWriter, n: ViewConfiguration, start: UpdateBlock, x: GroupWriter, nameX: String, e: GroupWriter): GroupScope {
            LayoutBinder.bind(y, n, start)
            y.endNode()
            return GroupScope(e)
        }

        /**
         * Binds through startEvent, ends the node on startY and returns a scope over startAfter,
         * so three different objects can take part.
         */
        @JvmStatic
        fun createCheckedWithLayout(startEvent: FragmentEvent, n: ViewConfiguration, start: UpdateBlock, startY: GroupWriter, x: FragmentEvent, nameX: String, startAfter: FragmentEvent): GroupScope {
            LayoutBinder.bind(startEvent, n, start)
            startY.endNode()
            return GroupScope(startAfter)
        }

        /**
         * Adds g's hashCode to acc and multiplies by prime, wrapping on overflow. Boolean hash
         * codes are 1231 for true and 1237 for false, so g=true, acc=0, prime=31 gives 38161.
         */
        @JvmStatic
        fun combineHash(g: Boolean, acc: Int, prime: Int): Int {
            return prime * (g.hashCode() + acc)
        }

        /**
         * Reads one element with the creator and appends it to blob before returning the sum of
         * the two flag values.
         */
        @JvmStatic
        fun readParcelableInto(
            readParcelable: Parcelable.Creator<*>,
            parcel: Parcel,
            blob: ArrayList<Any?>,
            newFlags: Int,
            masterFlags: Int
        ): Int {
            val next = readParcelable.createFromParcel(parcel)
            blob.add(next)
            return newFlags + masterFlags
        }

        /**
         * 1 and 3 give true, and 2 and 4 give false. Any other code, such as 0, throws
         * NullPointerException instead of returning.
         */
        @JvmStatic
        fun isActiveMode(mode: Int): Boolean {
            return if (mode == 1) {
                true
            } else if (mode == 2) {
                false
            } else if (mode == 3) {
                true
            } else {
                if (mode != 4) {
                    throw NullPointerException()
                }
                false
            }
        }

        /**
         * 1 and 2 give true, and 3 and 4 give false. Any other code throws NullPointerException.
         */
        @JvmStatic
        fun isOpenState(state: Int): Boolean {
            return if (state == 1) {
                true
            } else if (state == 2) {
                true
            } else if (state == 3) {
                false
            } else {
                if (state != 4) {
                    throw NullPointerException()
                }
                false
            }
        }

        /**
         * Writes the element count first so a reader knows how many to read. The caller must then
         * write each element from the returned iterator in order.
         */
        @JvmStatic
        fun writeSizeAndIterate(list: ArrayList<*>, parcel: Parcel): Iterator<Any?> {
            parcel.writeInt(list.size)
            return list.iterator()
        }

        /**
         * Reads one element with [creator] into [list] and returns [index] moved on by [step], the
         * next index of a read loop that ends once it equals the count.
         */
        @JvmStatic
        fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        /**
         * Returns the builder's whole content, including anything it held before these four
         * appends.
         */
        @JvmStatic
        fun appendTwoStringsAspectChar(sb: StringBuilder, s0: String, s1: String, aspect: LogAspect, c: Char): String {
            sb.append(s0)
            sb.append(s1)
            sb.append(aspect)
            sb.append(c)
            return sb.toString()
        }

        /**
         * The list is appended through its toString, so [a, b] followed by "!" gives "[a, b]!".
         */
        @JvmStatic
        fun appendListAndString(sb: StringBuilder, list: ArrayList<Any?>, s0: String): String {
            sb.append(list)
            sb.append(s0)
            return sb.toString()
        }

        /**
         * Like the other builder helpers, returns everything in sb, not just the two appended
         * parts.
         */
        @JvmStatic
        fun appendAspectAndChar(sb: StringBuilder, aspect: LogAspect, c: Char): String {
            sb.append(aspect)
            sb.append(c)
            return sb.toString()
        }

        /**
         * Appends the decimal form of n, so 42 and ')' add "42)".
         */
        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, n: Int, c: Char): String {
            sb.append(n)
            sb.append(c)
            return sb.toString()
        }

        /**
         * Formats with only the first length entries of args in the default locale. copyOf pads
         * with nulls when length exceeds the array size, so extra %s print "null". A shorter
         * length can leave specifiers without arguments, which makes format throw.
         */
        @JvmStatic
        fun formatWithArgs(args: Array<Any?>, length: Int, format: String, fallback: String): String {
            return String.format(format, *Arrays.copyOf(args, length))
        }

        /**
         * Joins the parts in order: prefix, a, b, c, suffix.
         */
        @JvmStatic
        fun concatStrings(prefix: String, a: String, b: String, c: String, suffix: String): String {
            return StringBuilder(prefix).append(a).append(b).append(c).append(suffix).toString()
        }

        @JvmStatic
        fun appendAspect(prefix: String, aspect: LogAspect, suffix: Char): String {
            return StringBuilder(prefix).append(aspect).append(suffix).toString()
        }

        /**
         * Alternates strings and numbers; for example, "w=", 3, ", h=", 4, "" gives "w=3, h=4".
         */
        @JvmStatic
        fun concatFiveParts(a: String, n: Int, b: String, n2: Int, c: String): String {
            return StringBuilder(a).append(n).append(b).append(n2).append(c).toString()
        }
    }
}
