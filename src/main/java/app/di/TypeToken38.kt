/*
 * Subclasses o_2 with DriverDisabilityTypeUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.o_2

class TypeToken38 : o_2<DriverDisabilityTypeUseCase>()
