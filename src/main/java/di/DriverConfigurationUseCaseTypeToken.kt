/*
 * Subclasses o_2 with DriverConfigurationUseCase fixed as its type argument.
 */
package di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class DriverConfigurationUseCaseTypeToken : o_2<DriverConfigurationUseCase>()
