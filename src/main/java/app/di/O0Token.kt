/*
 * Empty o_2 subclass with the type argument DriverConfigurationUseCase, which SixProvider passes.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

internal class DriverConfigurationUseCaseToken : o_2<DriverConfigurationUseCase>()
