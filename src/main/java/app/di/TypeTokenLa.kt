/*
 * Names GetNavigatorsUseCase through the type argument of its o_2 superclass.
 */
package app.di

import gh.o_2
import navigator.usecase.GetNavigatorsUseCase

class TypeTokenLa : o_2<GetNavigatorsUseCase>()
