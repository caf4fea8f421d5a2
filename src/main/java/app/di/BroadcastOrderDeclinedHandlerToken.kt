package app.di

import app.tcp5.BroadcastOrderDeclinedHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its BroadcastOrderDeclinedHandler dependency.
 */
class BroadcastOrderDeclinedHandlerToken : TypeReference<BroadcastOrderDeclinedHandler>()
