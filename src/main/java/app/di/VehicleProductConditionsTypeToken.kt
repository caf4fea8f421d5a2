/*
 * Subclasses o_2 with VehicleProductConditionsPresenter as its fixed type argument.
 */
package app.di

import product.restriction.VehicleProductConditionsPresenter
import gh.o_2

class VehicleProductConditionsTypeToken : o_2<VehicleProductConditionsPresenter>()
