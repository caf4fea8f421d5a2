/*
 * Fixes DriverConfigurationUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class TypeTokenSm : o_2<DriverConfigurationUseCase>()
