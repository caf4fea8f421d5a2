/*
 * Subclasses o_2 with the fully qualified GetNavigatorsUseCase as its argument.
 */
package app.di

import gh.o_2

class GetNavigatorsType : o_2<navigator.usecase.GetNavigatorsUseCase>()
