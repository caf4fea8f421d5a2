/*
 * Declares an empty o_2 subclass bound to the DriverConfigurationUseCase type argument.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class DriverConfigurationUseCaseTypeReference : o_2<DriverConfigurationUseCase>()
