/*
 * Applies a gender picked in the sheet to the profile screen: the fragment keeps the value, and
 * the row shows its word from the store's translations.
 */
package profile

import app.databinding.FragmentProfileBinding
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.models.User

/**
 * The gender sheet's choice on the profile screen: keeps it as the fragment's gender and shows
 * its name in the gender row.
 */
class GenderSelectionHandler(
    private val fragment: ProfileFragment,
    private val binding: FragmentProfileBinding
) : (User.GenderType) -> Unit {

    override fun invoke(gender: User.GenderType) {
        fragment.gender = gender
        // Any value other than Male falls back to the female word.
        binding.tvGender.text = if (gender == User.GenderType.Male) {
            fragment.languageWords.pages.profile["male"]
        } else {
            fragment.languageWords.pages.profile["female"]
        }
    }
}
