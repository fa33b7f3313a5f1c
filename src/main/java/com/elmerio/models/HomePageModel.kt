/*
 * Models the home page as a list of components that Gson reads from JSON: type picks what is
 * drawn, and settings carries everything the component needs. Which settings fields matter depends
 * on the type; for example, a products section reads products and productsList, a countdown reads
 * remainingSeconds and a YouTube section reads videoId. Every design enum maps its wire strings
 * through @SerializedName, and a string not listed leaves that field null, so drawing code has to
 * handle null for each choice. All classes are Parcelable, so a component can travel in a Bundle.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One component of the store's home page (GET home page): its kind and the settings it is drawn
 * with.
 */
@Parcelize
data class HomePageModel(
    @SerializedName("type") val type: ComponentType? = null,
    @SerializedName("settings") val settings: Settings = Settings(),
) : Parcelable {

    /** What a component is and how it looks. */
    @Parcelize
    data class Settings(
        @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("category_id") val categoryId: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("images_url") val imagesUrl: ArrayList<PhotoItem>? = null,
        @SerializedName("products") val products: ArrayList<Int>? = null,
        @SerializedName("design") val design: Design? = null,
        @SerializedName("store_features") val storeFeatures: ArrayList<StoreFeatures>? = null,
        @SerializedName("testimonials") val testimonials: ArrayList<Testimonial>? = null,
        /** The products of a products section, in the order of [products]. */
        @SerializedName("products_list") val productsList: ArrayList<Product>? = null,
        /** The categories of a categories section. */
        @SerializedName("categories") val categories: ArrayList<StoreCategory>? = null,
        /** The brands of a brands section. */
        @SerializedName("brands") val brands: ArrayList<Brand>? = null,
        /** The articles of a blog section. */
        @SerializedName("articles") val articles: ArrayList<BlogArticle>? = null,
        /** The seconds left of a countdown section. */
        @SerializedName("remaining_seconds") val remainingSeconds: Long? = null,
        /** The video of a YouTube section. */
        @SerializedName("video_id") val videoId: String? = null,
    ) : Parcelable

    /** Design choices of a component. */
    @Parcelize
    data class Design(
        @SerializedName("photos_slider_design") val photosSliderDesign: PhotosSliderDesign? = null,
        @SerializedName("image_dimension") val imageDimension: ImageDimensionDesign? = null,
        @SerializedName("banner_design") val bannerDesign: FixedBannerDesign? = null,
        @SerializedName("store_features_design") val storeFeaturesDesign: StoreFeatureDesign? = null,
        @SerializedName("testimonial_design") val testimonialDesign: TestimonialDesign? = null,
        @SerializedName("square_images_design") val squareImagesDesign: SquareImagesDesign? = null,
        @SerializedName("count_square_images") val countSquareImages: CountSquareImagesDesign? = null,
    ) : Parcelable

    /** An image of a slider or of a square images component. */
    @Parcelize
    data class PhotoItem(
        @SerializedName("image") val image: String? = null,
        @SerializedName("link") val link: Link? = null,
    ) : Parcelable

    /** Where an image leads: the category [value], shown under [label]. */
    @Parcelize
    data class Link(
        @SerializedName("value") val value: String? = null,
        @SerializedName("label") val label: String? = null,
    ) : Parcelable

    /** A feature the store advertises: an icon, a title and a subtitle. */
    @Parcelize
    data class StoreFeatures(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("main_title") val mainTitle: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
    ) : Parcelable

    /** A customer's testimonial. */
    @Parcelize
    data class Testimonial(
        @SerializedName("customer") val customer: Customer? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("rating") val rating: Double? = null,
    ) : Parcelable

    /** Kinds of home page component. */
    enum class ComponentType {
        /**
         * A component whose type string is not listed here gets a null type, so code that switches
         * on it needs a branch for null.
         */
        @SerializedName("photos_slider") PhotosSlider,
        /**
         * This constant shares its name with the nested StoreFeatures class; in a type position,
         * as in Settings, the name means the class.
         */
        @SerializedName("store_features") StoreFeatures,
        @SerializedName("testimonials") Testimonials,
        @SerializedName("products") Products,
        @SerializedName("square_images") SquareImages,
        @SerializedName("blog") Blog,
        @SerializedName("youtube") Youtube,
        @SerializedName("countdown") Countdown,
        @SerializedName("categories") Categories,
        @SerializedName("brands") Brands,
    }

    /** How a photo slider lays out its photos. */
    enum class PhotosSliderDesign {
        /**
         * Each design enum is reached through Settings.design, which is itself nullable, so a
         * choice can be missing at two levels.
         */
        @SerializedName("wide") Wide,
        @SerializedName("sides") Sides,
        @SerializedName("boxed") Boxed,
    }

    /** Aspect of the images of a component. */
    enum class ImageDimensionDesign {
        @SerializedName("horizontal") Horizontal,
        @SerializedName("one_to_one") OneToOne,
        @SerializedName("two_to_one") TwoToOne,
    }

    /** How a banner sits in the page. */
    enum class FixedBannerDesign {
        /**
         * Only one value is listed, so any other banner_design string reads as null.
         */
        @SerializedName("fixed") Fixed,
    }

    /** How many square images a row holds. */
    enum class CountSquareImagesDesign {
        /**
         * Double is a constant here that matches "double", not the number type. Inside this enum
         * the plain name Double means the constant, so any code added here that needs the number
         * type must write kotlin.Double.
         */
        @SerializedName("one") One,
        @SerializedName("two") Two,
        @SerializedName("three") Three,
        @SerializedName("four") Four,
        @SerializedName("double") Double,
    }

    /** Shape of the square images and where their titles go. */
    enum class SquareImagesDesign {
        /**
         * Read from Design.squareImagesDesign, while the number per row comes separately from
         * Design.countSquareImages.
         */
        @SerializedName("circle") Circle,
        @SerializedName("title_up") TitleUp,
        @SerializedName("title_down") TitleDown,
        @SerializedName("title_none") TitleNone,
    }

    /** How store features are drawn. */
    enum class StoreFeatureDesign {
        @SerializedName("simple") Simple,
        @SerializedName("center") Center,
        @SerializedName("title_only") TitleOnly,
        @SerializedName("detail") Detail,
    }

    /** How testimonials are drawn. */
    enum class TestimonialDesign {
        @SerializedName("classic") Classic,
        @SerializedName("simple") Simple,
        @SerializedName("no_quotation") NoQuotation,
    }

    companion object {
        /**
         * This is a getter, so each read calls parcelizeCreator() again.
         */
        val CREATOR: Parcelable.Creator<HomePageModel> get() = parcelizeCreator()
    }
}
