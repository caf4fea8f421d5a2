/*
 * Names IsNavigatorDisabledUseCase through its generic o_2 superclass.
 */
package app.di

import gh.o_2
import navigator.usecase.IsNavigatorDisabledUseCase

class TypeTokenJq : o_2<IsNavigatorDisabledUseCase>()
