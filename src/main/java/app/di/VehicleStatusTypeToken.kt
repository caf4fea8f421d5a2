/*
 * Subclasses TypeReference with VehicleApplicationStatusViewModel as its fixed type argument.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel

class VehicleStatusTypeToken : TypeReference<VehicleApplicationStatusViewModel>()
