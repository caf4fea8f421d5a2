/*
 * Typed to VehicleReleasedHandler; ApiServicesModule resolves vehicleReleasedHandler with it.
 */
package app.di

import app.tcp5.VehicleReleasedHandler
import gh.TypeReference

class VehicleReleasedHandlerToken : TypeReference<VehicleReleasedHandler>()
