package app.ralbeZa

import qrpreview.BaseResponse

/**
 * Base of the store host's hand-parcelled events (search results, booking product to cart): each
 * subclass writes its own fields and names its creator.
 */
abstract class RalbeZaInitEvent : BaseResponse()
