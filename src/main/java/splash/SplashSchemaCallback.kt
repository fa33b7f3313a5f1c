/*
 * Passes the supported schema language it receives, unchanged, to the fragment's
 * applyDefaultLanguage.
 */
package splash

import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel

class SplashSchemaCallback(
    private val fragment: SplashFragment
) : (SchemaModel.Supported) -> Unit {
    override fun invoke(supported: SchemaModel.Supported) {
        val currentLang = supported

        fragment.applyDefaultLanguage(currentLang)
    }
}
