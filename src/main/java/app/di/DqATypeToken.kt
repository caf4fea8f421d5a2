/*
 * Subclasses o_2 so that UpdateDriverConfigurationUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase.UpdateDriverConfigurationUseCase
import gh.o_2

class DqATypeToken : o_2<UpdateDriverConfigurationUseCase>()
