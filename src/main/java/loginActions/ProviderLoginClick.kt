package loginActions

import app.network.FragmentAction
import kotlinx.parcelize.Parcelize

/** A social sign-in button was tapped; [provider] is "apple", "google" or "facebook". */
@Parcelize
data class ProviderLoginClick(val provider: String) : FragmentAction
