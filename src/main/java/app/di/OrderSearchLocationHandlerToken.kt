/*
 * Typed to OrderSearchLocationHandler; ApiServicesModule resolves orderSearchLocationHandler with
 * it.
 */
package app.di

import app.tcp5.OrderSearchLocationHandler
import gh.TypeReference

class OrderSearchLocationHandlerToken : TypeReference<OrderSearchLocationHandler>()
