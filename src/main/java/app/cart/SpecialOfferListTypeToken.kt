package app.cart

import app.reflect.TypeReference
import com.elmerio.models.ResponseListModel
import com.elmerio.models.SpecialOffer

/**
 * The subclass keeps ResponseListModel<SpecialOffer>, which a class literal would lose to erasure.
 */
class SpecialOfferListTypeToken: TypeReference<ResponseListModel<SpecialOffer>>()
