package app.di

import app.tcp5.OrderOfferRejectedHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its OrderOfferRejectedHandler dependency.
 */
class OrderOfferRejectedHandlerToken : TypeReference<OrderOfferRejectedHandler>()
