/*
 * Subclasses o_2 with VehicleMultipleBlockingInfoViewModel, the type that
 * VehicleSelectionBlockingProvider builds.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel
import gh.o_2

class VehicleMultipleBlockingKey : o_2<VehicleMultipleBlockingInfoViewModel>()
