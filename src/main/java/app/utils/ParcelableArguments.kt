package app.utils

import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.os.BundleCompat
import com.elmerio.models.LoyaltyProgram

/** Typed read of the loyalty program passed in fragment arguments (API 33 and above). */
object ParcelableArguments {

    /** The program passed under "arg_loyalty_program", or null. */
    @RequiresApi(33)
    @JvmStatic
    fun getLoyaltyProgram(bundle: Bundle): LoyaltyProgram? =
        BundleCompat.getParcelable(bundle, "arg_loyalty_program", LoyaltyProgram::class.java)
}
