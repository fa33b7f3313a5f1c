/*
 * Checks how LanguagePrefs picks the current language. With nothing saved and no schema it is
 * Arabic. A stored schema's default takes over next, and a saved choice beats both.
 */
package data.storage

import android.app.Application
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The current language that the splash's first-run language choice and every request's language
 * header rest on: the saved one, else the schema's default, else Arabic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguagePrefsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = LanguagePrefs(context)

    @Test
    fun withNothingChosenTheSchemaDefaultThenArabicIsCurrent() {
        // No saved language and no schema yet, so the fallback "ar" applies.
        assertEquals("ar", prefs.language.isoCode)
        val english = SchemaModel.Supported(isoCode = "en", rtl = false)
        // The schema is stored after prefs was built. The next check relies on language being
        // worked out on every read, not at construction.
        AppSchemaStore(context).setSchema(SchemaModel(supported = arrayListOf(english), default = "en"))
        assertEquals("en", prefs.language.isoCode)
    }

    @Test
    fun aSavedLanguageWins() {
        AppSchemaStore(context).setSchema(SchemaModel(supported = arrayListOf(SchemaModel.Supported(isoCode = "en")), default = "en"))
        // The saved "ar" wins over the schema default "en".
        prefs.saveLanguage(SchemaModel.Supported(isoCode = "ar", rtl = true))
        assertEquals("ar", prefs.language.isoCode)
    }
}
