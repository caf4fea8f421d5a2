/*
 * Subclasses o_2 with VehiclePresenter, the type that VehicleProvider builds.
 */
package app.di

import vehicle.presentation.VehiclePresenter
import gh.o_2

class VehicleFactoryTypeToken : o_2<VehiclePresenter>()
