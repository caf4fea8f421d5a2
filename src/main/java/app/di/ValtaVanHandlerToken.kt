package app.di

import app.tcp5.ValtaVanHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its ValtaVanHandler dependency.
 */
class ValtaVanHandlerToken : TypeReference<ValtaVanHandler>()
