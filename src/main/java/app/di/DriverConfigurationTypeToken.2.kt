/*
 * A concrete subclass lets reflection read DriverConfigurationUseCase from its parameterized
 * superclass.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class DriverConfigurationTypeToken : o_2<DriverConfigurationUseCase>()
