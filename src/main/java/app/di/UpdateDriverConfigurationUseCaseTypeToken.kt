/*
 * Subclasses o_2 with UpdateDriverConfigurationUseCase, keeping the argument past erasure.
 */
package app.di

import app.usecase.UpdateDriverConfigurationUseCase
import gh.o_2

class UpdateDriverConfigurationUseCaseTypeToken : o_2<UpdateDriverConfigurationUseCase>()
