package helpers

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.AuthModel

/** Arguments of the screens reached from the account screens. */
object IconUtils {

    /**
     * Arguments of the verification screen: the [authModel] the code was sent for, whether it
     * confirms a changed contact ([isUpdate]) rather than a sign-in, and the screen [title].
     */
    @JvmStatic
    fun verificationBundle(authModel: AuthModel, isUpdate: Boolean, title: String?): Bundle =
        bundleOf("auth_model" to authModel, "is_update" to isUpdate, "arg_title" to title)
}
