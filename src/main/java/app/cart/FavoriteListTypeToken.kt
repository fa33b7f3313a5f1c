package app.cart

import app.reflect.TypeReference
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * The subclass keeps the generic type ResponseListModel<Product.Favorite>, which a class literal
 * would lose to erasure.
 */
class FavoriteListTypeToken: TypeReference<ResponseListModel<Product.Favorite>>()
