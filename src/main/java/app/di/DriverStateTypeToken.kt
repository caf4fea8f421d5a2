/*
 * Empty o_2 subclass whose only content is its ObserveDriverStateUseCase type argument.
 */
package app.di

import app.usecase2.ObserveDriverStateUseCase
import gh.o_2

class DriverStateTypeToken : o_2<ObserveDriverStateUseCase>()
