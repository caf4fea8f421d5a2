/*
 * Subclasses o_2 with ObserveOrderStateChangedUseCase as its type argument.
 */
package app.di

import app.usecase2.ObserveOrderStateChangedUseCase
import gh.o_2

class TypeTokenSk : o_2<ObserveOrderStateChangedUseCase>()
