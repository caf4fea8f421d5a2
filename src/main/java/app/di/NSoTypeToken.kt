/*
 * Subclasses o_2 so that AvailableVehiclesUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.AvailableVehiclesUseCase
import gh.o_2

class NSoTypeToken : o_2<AvailableVehiclesUseCase>()
