package app.di

import app.tcp5.BroadcastOrderConfirmedHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its BroadcastOrderConfirmedHandler dependency.
 */
class BroadcastOrderConfirmedHandlerToken : TypeReference<BroadcastOrderConfirmedHandler>()
