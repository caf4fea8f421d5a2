/*
 * Subclass of o_2 with DriverDisabilityTypeUseCase as type argument.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.o_2

class DriverDisabilityTypeUseCaseToken : o_2<DriverDisabilityTypeUseCase>()
