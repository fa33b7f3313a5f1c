package app.product.sections

import com.elmerio.models.SpecialOffer

// True when the offer has no products, no tags and no discounts table
internal object OfferEmptyCheck: (SpecialOffer) -> Boolean {
    override fun invoke(offer: SpecialOffer): Boolean {
        val model = offer.offerModel
        // A missing model or a null list counts as empty, so an offer without a model is always
        // empty.
        val noProducts = model?.products?.isEmpty() ?: true
        val noTags = model?.tags?.isEmpty() ?: true
        val noDiscounts = model?.discountsTable?.isEmpty() ?: true
        return noProducts && noTags && noDiscounts
    }
}
