/*
 * Captures OrderProduct.Option.Value as the type argument, which stays readable at runtime through
 * the generic supertype.
 */
package app.order.view

import com.elmerio.models.OrderProduct

import app.reflect.TypeReference

class OptionValueToken : TypeReference<OrderProduct.Option.Value>()
