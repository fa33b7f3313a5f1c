/*
 * Maps an incoming Intent's data URI to a DeepLinking destination, or to null when no rule yields
 * one. The raw URI string is logged as a Sentry breadcrumb, and then rules are tested in a fixed
 * order where the first match wins. UTM links only store their campaign values in AppStyles. The
 * fallback branch classifies the link by path segment names and then by the leading letter of the
 * last segment.
 */
package app.deeplink

import android.content.Intent
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import app.di.AppStyles
import io.sentry.Sentry

object DeepLinkParser {
    @JvmStatic
    fun parseDeepLink(
        activity: MainActivity,
        intent: Intent?
    ): DeepLinking? {
        // A null intent, or an intent without a data URI, yields null.
        if (intent == null) return null
        val data = intent.data
        return data?.let { uri ->
            val rawPath = intent.dataString.orEmpty()
            // The breadcrumb is recorded for every URI before matching, including ones that end up
            // mapped to null.
            Sentry.addBreadcrumb(rawPath, "DeepLinking")

            when {
                // This searches the whole URI string, including the host and query, so "checkout"
                // anywhere matches. The slug is the last path segment, or "" when there are none.
                intent.dataString?.contains("checkout") == true -> {
                    val uriList = ArrayList(uri.pathSegments)
                    DeepLinking(
                        type = DeepLinking.DeepLinkType.Checkout,
                        slug = uriList.lastOrNull().orEmpty(),
                        url = intent.dataString.toString(),
                    )
                }

                // Both parameters must be present. A match stops parsing with null even if the
                // path would route elsewhere, after storing the values in AppStyles.
                uri.queryParameterNames.contains("utm_source") && uri.queryParameterNames.contains(
                    "utm_campaign"
                ) -> {
                    AppStyles.utmSource = uri.getQueryParameter("utm_source")
                    AppStyles.utmCampaign = uri.getQueryParameter("utm_campaign")
                    null
                }
                // The slug comes from the query parameter c, or is "" when that parameter is
                // absent.
                uri.pathSegments.contains("check_rating") -> {
                    DeepLinking(
                        type = DeepLinking.DeepLinkType.RatingDetails,
                        slug = uri.getQueryParameter("c").orEmpty()
                    )
                }

                uri.pathSegments.contains("rating") -> {
                    // Only a numeric last segment gives a result: /rating/42 maps to id 42, while
                    // /rating/abc returns null.
                    uri.pathSegments.lastOrNull()?.toLongOrNull()?.let {
                        DeepLinking(
                            type = DeepLinking.DeepLinkType.RatingDetails,
                            id = it
                        )
                    }
                }

                // For example, /news/a-sale gives the slug "news/a-sale". With a single segment,
                // takeLast(2) keeps just that one.
                uri.pathSegments.contains("blog") || uri.pathSegments.lastOrNull()
                    ?.contains("a-") == true -> {
                    val uriList = ArrayList(uri.pathSegments)
                    DeepLinking(
                        type = DeepLinking.DeepLinkType.Blogs,
                        slug = uriList.takeLast(2)
                            .joinToString("/")
                    )
                }

                // The "lp" test also covers "lp-", so any last segment containing "lp" matches,
                // such as "help". The full data string is passed on as the url.
                uri.pathSegments.lastOrNull()
                    ?.contains("lp-") == true || uri.pathSegments.lastOrNull()
                    ?.contains("lp") == true || intent.dataString?.contains(
                        "gift"
                    ) == true || uri.pathSegments.contains("gift") -> {
                    DeepLinking(
                        type = DeepLinking.DeepLinkType.ExternalPage,
                        url = intent.dataString.toString()
                    )
                }

                else -> {
                    val uriList = ArrayList(uri.pathSegments)
                    val typeEnum = when {
                        // Segments are matched by substring in the order category, page, tags, so
                        // /x/subcategory-shoes becomes Category with the slug "subcategory-shoes".
                        uriList.any { it.contains("category") } -> DeepLinking.DeepLinkType.Category
                        // Matches any segment containing "page", ahead of the "tags" check below.
                        uriList.any { it.contains("page") } -> DeepLinking.DeepLinkType.Page
                        uriList.any { it.contains("tags") } -> DeepLinking.DeepLinkType.Tags
                        else -> null
                    }
                    // This is false only when a segment equals exactly "offers" or "cart".
                    val isProduct =
                        !(uriList.contains("offers") || uriList.contains("cart"))
                    // A typed segment, a single segment, or two segments whose first has at most
                    // three characters (for example /en/red-shoe) maps to a slug. Untyped matches
                    // become ProductDetails, so /en/red-shoe gives ProductDetails with the slug
                    // "red-shoe".
                    if (typeEnum != null || ((uriList.size == 1 || (uriList.size == 2 && uriList[0].length <= 3)) && isProduct)) {
                        val deepLinkType = typeEnum ?: DeepLinking.DeepLinkType.ProductDetails
                        DeepLinking(
                            type = deepLinkType,
                            slug = uriList.lastOrNull().orEmpty()
                        )
                    } else if (uriList.any { it == "brands" }) {
                        DeepLinking(
                            type = DeepLinking.DeepLinkType.Brand,
                            id = uriList.lastOrNull()?.toLongOrNull() ?: 0L
                        )
                    } else if (uriList.contains("redirect") && uriList.contains("cart")) {
                        DeepLinking(
                            type = DeepLinking.DeepLinkType.Cart,
                            slug = uriList.lastOrNull().orEmpty()
                        )
                    } else {
                        // The leading letter of the last segment picks the target type
                        uriList.lastOrNull()?.let { query ->
                            when {
                                // An exact "offers" last segment maps to Offers with neither an id
                                // nor a slug.
                                query == "offers" ->
                                    DeepLinking(type = DeepLinking.DeepLinkType.Offers)

                                query[0].lowercaseChar().toString() == "p" -> {
                                    if (query.contains("page")) {
                                        query.drop(5).toLongOrNull()?.let { searchId ->
                                            DeepLinking(
                                                type = DeepLinking.DeepLinkType.Page,
                                                id = searchId
                                            )
                                        }
                                    } else {
                                        // The first character is dropped, so "p345" maps to
                                        // ProductDetails id 345, and a non-numeric rest gives
                                        // null.
                                        query.substring(1).toLongOrNull()?.let { searchId ->
                                            DeepLinking(
                                                type = DeepLinking.DeepLinkType.ProductDetails,
                                                id = searchId
                                            )
                                        }
                                    }
                                }

                                // Segments containing "category" were already handled above, so
                                // this covers forms such as "c12", which maps to id 12.
                                query[0].lowercaseChar().toString() == "c" ->
                                    query.substring(1).toLongOrNull()?.let { searchId ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Category,
                                            id = searchId
                                        )
                                    }

                                // The first six characters are dropped, so "brand-7" maps to Brand
                                // id 7. An exact "brands" segment was handled earlier.
                                query[0].lowercaseChar().toString() == "b" ->
                                    query.drop(6).toLongOrNull()?.let { searchId ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Brand,
                                            id = searchId
                                        )
                                    }

                                // The first four characters are dropped, so "tag-9" maps to id 9
                                // with the type Category.
                                query[0].lowercaseChar().toString() == "t" ->
                                    query.drop(4).toLongOrNull()?.let { searchId ->
                                        DeepLinking(
                                            type = DeepLinking.DeepLinkType.Category,
                                            id = searchId
                                        )
                                    }

                                else -> null
                            }
                        }
                    }
                }
            }
        }
    }
}
