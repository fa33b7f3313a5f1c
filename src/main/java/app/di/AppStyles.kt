/*
 * Gives the app one place to read the store's look and settings from the saved schema. init copies
 * the schema's app data and settings into fields, and every style getter reads those fields on
 * each access, so values follow the latest init. Before init, or where the schema lacks a value,
 * getters return defaults such as black or a fresh default style. onPrimaryColor picks black for
 * colors above luminance 0.5: white gets black, while the black default and pure red (about 0.21)
 * get white. The launch values are plain fields that callers write and init leaves alone.
 */
package app.di

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.elmerio.models.AppSetting
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import data.storage.AppSchemaStore

/**
 * The store's style and settings, read from the saved store schema: the component styles, the
 * brand colors, the font, and the values a launch picks up on the way (preview flag, UTM and QR
 * sources). [init] (re)reads the schema; until then the defaults apply.
 */
object AppStyles {

    /** The brand color when the schema gives none. */
    @ColorInt
    private const val DEFAULT_PRIMARY_COLOR = Color.BLACK

    /** The font file of the tab bar titles, the app's default font. */
    const val TAB_BAR = "DINNextLTArabic-Regular.ttf"

    /** The application context the schema is read with, once [init] has run. */
    var appContext: Context? = null
        /**
         * Written only by init, like appData and appSetting; the private setters keep callers from
         * going around it.
         */
        private set

    /** The schema's app data, once [init] has run. */
    var appData: AppData? = null
        private set

    /** The schema's store settings, once [init] has run. */
    var appSetting: AppSetting? = null
        private set

    /** "0" while a preview build has no store chosen yet (it then opens the QR code screen). */
    var previewFlag: String = "0"

    /** The QR code's "source" parameter of the store opened in a preview build. */
    var source: String? = null

    /** The UTM parameters of the deep link that opened the app. */
    var utmSource: String? = null
    var utmCampaign: String? = null

    /** Reads the saved schema, at start and again whenever a new schema is saved. */
    fun init(context: Context) {
        // Both the store and appContext use the application context, so this singleton never keeps
        // an activity alive.
        val store = AppSchemaStore(context.applicationContext)
        appContext = context.applicationContext
        appData = store.appData
        appSetting = store.appSetting
    }

    /** The store API's base URL. */
    val baseUrl: String get() = BranchShared.baseUrl

    /**
     * An alias of productCellStyle, as is productCell below; both go through its fallback on each
     * read.
     */
    val componentsStyle: ComponentsStyle.ProductCellStyle get() = productCellStyle

    /**
     * While the schema has no product cell style, every read builds a fresh default, so two reads
     * return two different objects.
     */
    val productCellStyle: ComponentsStyle.ProductCellStyle
        get() = appData?.componentsStyle?.productCell ?: ComponentsStyle.ProductCellStyle()

    val productCell: ComponentsStyle.ProductCellStyle get() = productCellStyle

    val productDetailsStyle: ComponentsStyle.ProductDetailsStyle
        get() = appData?.componentsStyle?.productDetails ?: ComponentsStyle.ProductDetailsStyle()

    val productDetails: ComponentsStyle.ProductDetailsStyle get() = productDetailsStyle

    /** The pager indicator design, dots when the schema gives none. */
    val indicator: ComponentsStyle.IndicatorType? get() = appData?.componentsStyle?.indicator

    /** The store's brand color, the color its schema gives the selected tab. */
    @get:ColorInt
    val primaryColor: Int get() = appData?.tabBar?.selectedTabColor?.toInt() ?: DEFAULT_PRIMARY_COLOR

    /**
     * primary and themeColor are aliases of primaryColor and are recomputed on every read. A
     * missing schema, tab bar or selected tab color gives the black default.
     */
    @get:ColorInt
    val primary: Int get() = primaryColor

    @get:ColorInt
    val themeColor: Int get() = primaryColor

    /** Black or white, whichever reads better on the brand color. */
    @get:ColorInt
    val onPrimaryColor: Int
        get() = if (ColorUtils.calculateLuminance(primaryColor) > 0.5) Color.BLACK else Color.WHITE

    /** The product badges, ribbons and their backgrounds take the brand color. */
    @get:ColorInt
    val badgeColor: Int get() = primaryColor

    /**
     * Follows primaryColor, as badgeColor and ribbonColor do, so all three change together once a
     * new schema is read.
     */
    @get:ColorInt
    val badgeBackgroundColor: Int get() = primaryColor

    @get:ColorInt
    val ribbonColor: Int get() = primaryColor

    /** The font file of the texts. */
    val mainFont: String get() = TAB_BAR
}
