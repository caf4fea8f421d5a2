/*
 * Extends o_2 with DriverConfigurationUseCase, the same argument O0TypeToken2 uses, in the
 * signature.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class O0AltTypeToken : o_2<DriverConfigurationUseCase>()
