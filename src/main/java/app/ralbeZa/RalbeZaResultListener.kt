/*
 * Fragment result listener whose kind, fixed at construction, selects one reaction. The reactions
 * are: start and refresh the fragment, reload the store, open a deep link carried in the result
 * bundle, run an action parcelled in the bundle, or reload store settings for any other kind. The
 * request key is ignored; only kind decides.
 */
package app.ralbeZa

import ralbeza.handleAction
import app.network.FragmentAction
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking

@Suppress("DEPRECATION")
class RalbeZaResultListener(
    val fragment: RalbeZaFragment,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                handleAction(RalbeZaStarted, fragment)
                handleAction(RalbeZaRefreshEvent, fragment)
            }
            1 -> fragment.reloadStore()
            2 -> {
                // API 33 added the typed getParcelable overload and deprecated the untyped one,
                // hence the version check and the class-level suppression.
                val deepLinking: DeepLinking? = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("deep_linking", DeepLinking::class.java)
                } else {
                    result.getParcelable("deep_linking")
                }
                // A missing deep-link entry yields null, and then nothing happens.
                deepLinking?.let {link ->
                    if (
                        link.decodeId.isNotEmpty() &&
                        link.type != DeepLinking.DeepLinkType.Checkout &&
                        link.type != DeepLinking.DeepLinkType.Blogs
                    ) {
                        fragment.viewModel.getDeepLinkDetails(link)
                    } else fragment.navigate(
                        NavigateFromDeepLinking(
                            link
                        )
                    )
                }
            }
            3 -> {
                val action: FragmentAction? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        result.getParcelable("action", FragmentAction::class.java)
                    } else {
                        result.getParcelable("action")
                    }
                // With no action in the bundle, the result is dropped.
                action?.let {
                    handleAction(it, fragment)
                }
            }
            else -> {
                // Any kind outside 0 to 3 ends up here.
                fragment.viewModel.reloadStoreSettings()
            }
        }
    }
}
