/*
 * Subclasses o_2 with VehicleDetailsPresenter, the argument VehicleDetailsTypeToken repeats.
 */
package app.di

import vehicledetails.VehicleDetailsPresenter
import gh.o_2

class VehicleDetailsFactoryTypeToken : o_2<VehicleDetailsPresenter>()
