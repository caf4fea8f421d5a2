/*
 * Subclasses o_2 with ObserveOrderStateChangedUseCase, fixing the type in the superclass.
 */
package app.di

import app.usecase2.ObserveOrderStateChangedUseCase
import gh.o_2

class ObserveOrderStateChangedUseCaseTypeToken : o_2<ObserveOrderStateChangedUseCase>()
