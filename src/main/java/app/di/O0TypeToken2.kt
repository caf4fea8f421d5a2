/*
 * Subclasses o_2 so that DriverConfigurationUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class O0TypeToken2 : o_2<DriverConfigurationUseCase>()
