/*
 * Records ObserveOrderStateChangedUseCase as the type argument of an empty o_2 subclass.
 */
package app.di

import app.usecase2.ObserveOrderStateChangedUseCase
import gh.o_2

class TypeTokenU2 : o_2<ObserveOrderStateChangedUseCase>()
