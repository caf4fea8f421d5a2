package app.di

import app.tcp5.ValtaVanHandler
import gh.TypeReference

/**
 * Key TcpDataProvider uses to resolve its ValtaVanHandler dependency.
 */
class ValtaVanHandlerToken : TypeReference<ValtaVanHandler>()
