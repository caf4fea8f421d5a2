/*
 * Fixes VehicleSelectionPresenter as the type argument of an o_2 subclass.
 */
package app.di

import vehicleselection.VehicleSelectionPresenter
import gh.o_2

class VehicleSelectionTypeToken : o_2<VehicleSelectionPresenter>()
