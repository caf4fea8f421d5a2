/*
 * Empty o_2 subclass that fixes DriverConfigurationUseCase as its reflected type argument.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class TypeTokenO0 : o_2<DriverConfigurationUseCase>()
