package com.elmerio.models

/** A group of an order's items shown together, with the shipment and branch they leave from. */
data class OrderShipmentModel(
    var items: ArrayList<OrderProduct>? = null,
    var shipment: OrderDetails.Shipment? = null,
    var shipmentBranch: Branch? = null,
)
