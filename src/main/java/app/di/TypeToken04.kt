/*
 * Subclasses o_2 with GetNavigatorsUseCase as its type argument; no body.
 */
package app.di

import gh.o_2
import navigator.usecase.GetNavigatorsUseCase

class TypeToken04 : o_2<GetNavigatorsUseCase>()
