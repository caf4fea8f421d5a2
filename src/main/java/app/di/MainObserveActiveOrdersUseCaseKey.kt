/*
 * Subclasses o_2, fixing its type argument to ObserveActiveOrdersUseCase.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class MainObserveActiveOrdersUseCaseKey : o_2<ObserveActiveOrdersUseCase>()
