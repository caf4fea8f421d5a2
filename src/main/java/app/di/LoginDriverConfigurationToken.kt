/*
 * Subclasses o_2, fixing its type argument to UpdateDriverConfigurationUseCase.
 */
package app.di

import app.usecase.UpdateDriverConfigurationUseCase
import gh.o_2

class LoginDriverConfigurationToken : o_2<UpdateDriverConfigurationUseCase>()
