/*
 * Subclasses o_2 with VehicleApplicationStatusViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel

internal class VehicleStatusTypeKey : o_2<VehicleApplicationStatusViewModel>()
