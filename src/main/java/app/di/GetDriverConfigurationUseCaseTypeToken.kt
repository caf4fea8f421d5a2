/*
 * Subclasses o_2 with GetDriverConfigurationUseCase, fixing that type in the superclass.
 */
package app.di

import app.order.usecase.GetDriverConfigurationUseCase
import gh.o_2

class GetDriverConfigurationUseCaseTypeToken : o_2<GetDriverConfigurationUseCase>()
