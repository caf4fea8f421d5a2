package app.courier.di

import app.platform.LocationSource
import types.TypeReference

/**
 * Supplies the LocationSource type for the offer view model's lookup.
 */
class EtherVehicleTypeToken : TypeReference<LocationSource>()
