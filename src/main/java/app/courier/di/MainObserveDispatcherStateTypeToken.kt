/*
 * An empty subclass of o_2, with ObserveMiriDorStateUseCase as its type argument.
 */
package app.courier.di

import miridor.ObserveMiriDorStateUseCase
import gh.o_2

class MainObserveDispatcherStateTypeToken : o_2<ObserveMiriDorStateUseCase>()
