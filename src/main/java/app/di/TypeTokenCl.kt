/*
 * Fixes IsNavigatorDisabledUseCase as the type argument of a concrete o_2 subclass.
 */
package app.di

import navigator.usecase.IsNavigatorDisabledUseCase
import gh.o_2

class TypeTokenCl : o_2<IsNavigatorDisabledUseCase>()
