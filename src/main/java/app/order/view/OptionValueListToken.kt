/*
 * Subclassing fixes ArrayList<OrderProduct.Option.Value> in the generic supertype, where it stays
 * readable at runtime.
 */
package app.order.view

import com.elmerio.models.OrderProduct

import app.reflect.TypeReference

import java.util.ArrayList

class OptionValueListToken : TypeReference<ArrayList<OrderProduct.Option.Value>>()
