/*
 * Maps the store's settings from the schema answer through Gson, with one nested class per group.
 * Every property has a default, which gives each class a no-argument constructor, so a missing key
 * leaves null or a fixed fallback. For example, rating becomes a Rating with all three flags
 * false, products.showMoreDetail becomes false, and browseProductsScope becomes ALL. Boolean?
 * flags keep three states (true, false and not sent), so any caller choosing a value for null
 * decides the behaviour. Only QuickCheckout, with its Data and Customize, is Parcelable, so that
 * part alone can go into a Bundle or Intent. The enums take the server's lowercase names through
 * @SerializedName, and a name that none of their constants lists reads as null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The store's settings, part of the store schema: availability and maintenance, sign-in,
 * products and stock scopes, feedback, loyalty, quick checkout and third-party services.
 */
data class AppSetting(
    @SerializedName("store_status") val storeStatus: MaintenanceType? = null,
    @SerializedName("availability") val availability: Boolean? = null,
    @SerializedName("maintenance") val maintenance: Maintenance? = null,
    @SerializedName("auth") val auth: Auth? = null,
    @SerializedName("providers") val providers: ArrayList<String>? = null,
    @SerializedName("guest") val guest: Guest? = null,
    @SerializedName("products") val products: Products? = null,
    @SerializedName("stock_management") val stockManagement: StockManagement? = null,
    @SerializedName("rating") val rating: Rating = Rating(),
    @SerializedName("services") val services: Services? = null,
    @SerializedName("identifications") val identifications: Identifications? = null,
    @SerializedName("quick_checkout") val quickCheckout: QuickCheckout? = null,
    @SerializedName("is_feedback_enabled") val isFeedbackEnabled: Boolean? = null,
    @SerializedName("is_feedback_reporting_enabled") val isFeedbackReportingEnabled: Boolean? = null,
    @SerializedName("is_bank_offers_enabled") val isBankOffersEnabled: Boolean? = null,
    @SerializedName("is_digital_cards") val isDigitalCards: Boolean? = null,
    @SerializedName("loyalty_program") val loyaltyProgram: Boolean? = null,
    @SerializedName("can_re_order") val canReOrder: Boolean? = null,
) {

    /** Whether the store is open or under maintenance. */
    enum class MaintenanceType {
        /**
         * This is the only listed status, so any other store_status string reads as null and a
         * comparison with Active is false for it.
         */
        @SerializedName("active") Active,
    }

    /** What products the shopper sees: all, or those of a branch, city or country. */
    enum class ProductScope {
        /**
         * Listed first and used as the fallback of browseProductsScope: a schema without the key
         * browses ALL, the same as one that sends "all".
         */
        @SerializedName("all") ALL,
        @SerializedName("branch") BRANCH,
        @SerializedName("city") CITY,
        @SerializedName("country") COUNTRY,
    }

    /** How the shopper picks the scope. */
    enum class ProductScopeMethod {
        /**
         * The only method listed; any other browse_product_scope_method name leaves
         * browseProductScopeMethod null.
         */
        @SerializedName("popup") POPUP,
    }

    /** Background of the quick checkout button. */
    enum class QuickCheckoutTheme {
        /**
         * Read from quickCheckout.data.customize.color. Gray and White are the only names, and
         * anything else yields null.
         */
        @SerializedName("gray") Gray,
        @SerializedName("white") White,
    }

    /** The text shown while the store is under maintenance. */
    data class Maintenance(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
    )

    /** Sign-in rules. */
    data class Auth(
        @SerializedName("forced") val forced: Boolean? = null,
        @SerializedName("mobile_allowed") val mobileAllowed: Boolean? = null,
        @SerializedName("email_required") val emailRequired: Boolean? = null,
    )

    /** What a shopper who has not signed in may do. */
    data class Guest(
        @SerializedName("can_add_feedback") val canAddFeedback: Boolean? = null,
    )

    /** How products are shown. */
    data class Products(
        @SerializedName("show_price_as_dash") val showPriceAsDash: Boolean? = null,
        @SerializedName("show_more_detail") val showMoreDetail: Boolean = false,
    )

    /** Stock kept per scope, and how the shopper's scope is chosen. */
    data class StockManagement(
        @SerializedName("is_enabled") val isEnabled: Boolean? = null,
        @SerializedName("browse_products_scope") val browseProductsScope: ProductScope = ProductScope.ALL,
        @SerializedName("browse_product_scope_method") val browseProductScopeMethod: ProductScopeMethod? = null,
    )

    /** Which ratings the store asks for. */
    data class Rating(
        @SerializedName("products_enabled") val productsEnabled: Boolean = false,
        @SerializedName("testimonials_enabled") val testimonialsEnabled: Boolean = false,
        @SerializedName("shipping_enabled") val shippingEnabled: Boolean = false,
    )

    /** Third-party services the app uses. */
    data class Services(
        @SerializedName("google_maps") val googleMaps: GoogleMaps? = null,
        @SerializedName("intercom") val intercom: IntercomModel? = null,
        @SerializedName("zendesk") val zendesk: ZendeskModel? = null,
        @SerializedName("smart_look") val smartLook: SmartLook? = null,
    ) {
        /** Google Maps key. */
        data class GoogleMaps(
            @SerializedName("api_key") val apiKey: String? = null,
        )

        /** Smartlook key. */
        data class SmartLook(
            @SerializedName("api_key") val apiKey: String? = null,
        )
    }

    /** Official identifications of the store. */
    data class Identifications(
        @SerializedName("saudi_business_center") val saudiBusinessCenter: String? = null,
    )

    /** Quick checkout from the product page: whether it is on and its texts. */
    @Parcelize
    data class QuickCheckout(
        @SerializedName("status") val status: Boolean? = null,
        @SerializedName("data") val data: Data? = null,
    ) : Parcelable {
        /** Texts of the quick checkout and whether it asks for the e-mail (1). */
        @Parcelize
        data class Data(
            @SerializedName("title") val title: String? = null,
            @SerializedName("sub_title") val subTitle: String? = null,
            @SerializedName("button_placeholder") val buttonPlaceholder: String? = null,
            @SerializedName("button_alert_placeholder") val buttonAlertPlaceholder: String? = null,
            @SerializedName("email_required") val emailRequired: Long? = null,
            @SerializedName("customize") val customize: Customize? = null,
        ) : Parcelable

        /** Look of the quick checkout button. */
        @Parcelize
        data class Customize(
            @SerializedName("color") val color: QuickCheckoutTheme? = null,
        ) : Parcelable
    }

    /** Intercom chat ids. */
    data class IntercomModel(
        @SerializedName("android_sdk_id") val androidSdkId: String? = null,
        @SerializedName("app_id") val appId: String? = null,
    )

    /** Zendesk support ids. */
    data class ZendeskModel(
        @SerializedName("client_id") val clientId: String? = null,
        @SerializedName("app_id") val appId: String? = null,
        @SerializedName("zendesk_url") val zendeskUrl: String? = null,
    )
}
