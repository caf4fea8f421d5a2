/*
 * Declares an empty o_2 subclass bound to the DriverDisabilityTypeUseCase type argument.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.o_2

class DriverDisabilityTypeUseCaseTypeReference : o_2<DriverDisabilityTypeUseCase>()
