/*
 * A concrete subclass lets reflection read SelectVehicleUseCase from its parameterized superclass
 * at runtime.
 */
package app.di

import app.usecase2.SelectVehicleUseCase
import gh.o_2

class SelectVehicleTypeToken : o_2<SelectVehicleUseCase>()
