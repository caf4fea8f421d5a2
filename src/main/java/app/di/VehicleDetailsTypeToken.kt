/*
 * Fixes VehicleDetailsPresenter as the type argument of an o_2 subclass.
 */
package app.di

import vehicledetails.VehicleDetailsPresenter
import gh.o_2

class VehicleDetailsTypeToken : o_2<VehicleDetailsPresenter>()
