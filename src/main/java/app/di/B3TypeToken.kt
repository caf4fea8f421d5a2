/*
 * Subclasses o_2 so that SelectVehicleUseCase stays recorded in its generic superclass signature.
 */
package app.di

import app.usecase2.SelectVehicleUseCase
import gh.o_2

class B3TypeToken : o_2<SelectVehicleUseCase>()
