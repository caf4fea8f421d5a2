/*
 * VehicleBlockedKey is a separate class with this same type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel

class VehicleBlockedKey2 : o_2<VehicleBlockedInfoViewModel>()
