package app.di

import org.kodein.type.TypeReference
import elronex.DeliveryOrderIdleCompletedHandler

/**
 * Keys DeliveryOrderIdleCompletedHandler despite its name; TcpDataProvider looks it up here.
 */
class OrderSourceToken : TypeReference<DeliveryOrderIdleCompletedHandler>()
