/*
 * Named o_2 subclass that records GetDriverConfigurationUseCase as its superclass type argument.
 */
package app.di

import app.order.usecase.GetDriverConfigurationUseCase
import gh.o_2

class TypeTokenNqH : o_2<GetDriverConfigurationUseCase>()
