/*
 * Reads one argument from OblaTecFragment's arguments Bundle, picked by argKind, and returns it
 * from invoke(). Kinds 0 to 2 read booleans, and any other kind reads a scopes list, through
 * BundleArgs on API 33 and above.
 */
package app.oblatec.args

import android.os.Build
import android.os.Parcelable
import bundles.BundleArgs
import com.elmerio.features.ralbeZaFragment.branches.OblaTecFragment
import kotlin.jvm.internal.Lambda

class BranchArgsReader(
    val fragment: OblaTecFragment,
    val argKind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    fun readBooleanArg(): Boolean {
        return when (argKind) {
            // getBoolean gives false for a missing key, so the default true applies only when
            // arguments is null.
            0 -> fragment.arguments?.getBoolean("cancelable") ?: true
            1 -> fragment.arguments?.getBoolean("edit_mode") ?: false
            else -> fragment.arguments?.getBoolean("read_only") ?: false
        }
    }

    override fun invoke(): Any? {
        return when (argKind) {
            0, 1, 2 -> readBooleanArg()
            else -> {
                val args = fragment.arguments ?: return null
                if (Build.VERSION.SDK_INT >= 33) {
                    BundleArgs.getScopes(args)
                } else {
                    args.getParcelableArrayList<Parcelable>("scopes")
                }
            }
        }
    }
}
