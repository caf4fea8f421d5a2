package app.di

import app.tcp5.VehicleReleasedHandler
import org.kodein.type.TypeReference

/**
 * Key TcpDataProvider uses to resolve its VehicleReleasedHandler dependency.
 */
class VehicleReleasedHandlerToken : TypeReference<VehicleReleasedHandler>()
