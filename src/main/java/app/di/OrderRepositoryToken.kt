/*
 * Typed to DeliveryOrderIdleRejectedHandler; ApiServicesModule resolves
 * deliveryOrderIdleRejectedHandler with it.
 */
package app.di

import gh.TypeReference
import elronex.DeliveryOrderIdleRejectedHandler

class OrderRepositoryToken : TypeReference<DeliveryOrderIdleRejectedHandler>()
