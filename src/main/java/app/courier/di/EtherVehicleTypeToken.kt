package app.courier.di

import app.platform.LocationProvider
import types.TypeReference

/**
 * Supplies the LocationProvider type for the offer view model's lookup.
 */
class EtherVehicleTypeToken : TypeReference<LocationProvider>()
