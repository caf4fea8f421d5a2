/*
 * Typed to DeliveryOrderIdleCompletedHandler; ApiServicesModule resolves
 * deliveryOrderIdleCompletedHandler with it.
 */
package app.di

import gh.TypeReference
import elronex.DeliveryOrderIdleCompletedHandler

class OrderSourceToken : TypeReference<DeliveryOrderIdleCompletedHandler>()
