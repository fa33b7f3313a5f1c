/*
 * Saves the user from a ResponseModel and asks for a phone number when the stored one looks
 * incomplete.
 */
package app.ralbeZa

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

class RalbeZaUserCheck(val viewModel: RalbeZaViewModel) :Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // When the data is null, nothing is saved and no event is sent.
        val model = (p1 as ResponseModel<*>).data as User?
        if (model != null) {
            viewModel.userShared.saveUser(model)
            // A null phone or number turns into the text "null", which has length 4, so it also
            // triggers CompletePhoneNumber.
            val phone = model.phone
            // A missing or too short phone number
            if (phone?.number.toString().length < 5) {
                viewModel.dispatchDelegate(CompletePhoneNumber)
            }
        }
    }
}
