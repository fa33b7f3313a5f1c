package compat

import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.os.BundleCompat
import com.elmerio.models.AuthModel

/** Typed reads of the sign-in screens' parcelable arguments (API 33 and above). */
object BundleHelpers {

    /** The sign-in details passed under "auth_model", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getAuthModel(bundle: Bundle): AuthModel? =
        BundleCompat.getParcelable(bundle, "auth_model", AuthModel::class.java)
}
