package app.di

import org.kodein.type.TypeReference
import elronex.DeliveryOrderIdleRejectedHandler

/**
 * Keys DeliveryOrderIdleRejectedHandler despite its name; used for
 * deliveryOrderIdleRejectedHandler.
 */
class OrderRepositoryToken : TypeReference<DeliveryOrderIdleRejectedHandler>()
