/*
 * Reads and writes the store schema as Gson JSON in the default shared preferences. Every getter
 * re-reads and re-parses the stored string, so nothing is cached between calls. Saving the schema
 * also runs AppStyles.init. Home page sections come from a separate list through PreferenceStore,
 * and clearData drops either the schema alone or the whole preferences file.
 */
package data.storage

import android.content.Context
import android.preference.PreferenceManager
import app.di.AppStyles
import app.di.BranchShared
import com.elmerio.models.AppSetting
import app.storage.PreferenceStore
import com.elmerio.models.Currency
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader

/**
 * The store schema (app data, app settings, currencies and languages) as last loaded, kept in
 * the default preferences under "schema_model".
 */
class AppSchemaStore(val context: Context) {

    /**
     * Property forms of the getters, exposed to Java as appData() and appSetting().
     */
    val appData: AppData
        @JvmName("appData") get() = getAppData()

    val appSetting: AppSetting
        @JvmName("appSetting") get() = getAppSetting()

    /** The stored schema, or an empty one before the first load. */
    fun getSchema(): SchemaModel {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // Parsed leniently; when nothing has been stored the parse yields null, and an empty
        // SchemaModel is returned instead.
        val reader = JsonReader(StringReader(prefs.getString("schema_model", "") ?: ""))
        reader.isLenient = true
        return Gson().fromJson<SchemaModel>(reader, SchemaModel::class.java) ?: SchemaModel()
    }

    fun setSchema(schema: SchemaModel) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().putString("schema_model", Gson().toJson(schema)).apply()
        // apply() updates the in-memory values at once, so anything AppStyles.init reads from
        // these preferences already sees the new schema.
        AppStyles.init(context)
    }

    /**
     * Each of these re-parses the whole schema. A null section gives a fresh empty object or list
     * rather than null.
     */
    fun getAppData(): AppData = getSchema().appData ?: AppData()

    fun getAppSetting(): AppSetting = getSchema().appSetting ?: AppSetting()

    /** The schema, read for its supported languages and the default language code. */
    fun getLanguages(): SchemaModel = getSchema()

    fun getCurrencies(): ArrayList<Currency> = getSchema().currencies ?: arrayListOf()

    /** The home page sections kept under "schema_items"; empty when none are stored. */
    fun getSchemaItems(): ArrayList<HomePageModel> = PreferenceStore(context).getList(HomePageModel::class.java, "schema_items")

    /** The address of the store API the app talks to. */
    fun getBaseUrl(): String = BranchShared.baseUrl

    /**
     * Forgets the stored schema; with [reset] everything else kept in the default preferences
     * goes too.
     */
    fun clearData(reset: Boolean) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        // A reset clears the whole file synchronously with commit(). Otherwise only the schema key
        // is removed, written in the background with apply().
        if (reset) prefs.edit().clear().commit() else prefs.edit().remove("schema_model").apply()
    }
}
