/*
 * Type token fixing ResponseListModel<BankOffer> as a subclass so the generic argument survives
 * erasure.
 */
package app.cart

import app.reflect.TypeReference
import com.elmerio.models.BankOffer
import com.elmerio.models.ResponseListModel

class BankOfferListTypeToken : TypeReference<ResponseListModel<BankOffer>>()
