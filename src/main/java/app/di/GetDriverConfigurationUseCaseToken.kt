/*
 * Empty o_2 subclass with GetDriverConfigurationUseCase, not its UseCase2 variant, as its type
 * argument.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase
import gh.o_2

class GetDriverConfigurationUseCaseToken : o_2<GetDriverConfigurationUseCase>()
