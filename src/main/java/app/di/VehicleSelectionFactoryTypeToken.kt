/*
 * Subclasses o_2 with VehicleSelectionPresenter, an argument shared with
 * VehicleSelectionTypeToken.
 */
package app.di

import vehicleselection.VehicleSelectionPresenter
import gh.o_2

class VehicleSelectionFactoryTypeToken : o_2<VehicleSelectionPresenter>()
