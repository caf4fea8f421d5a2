/*
 * Memberless subclass of o_2 with type argument GetNavigatorsUseCase.
 */
package app.di

import navigator.usecase.GetNavigatorsUseCase
import gh.o_2

public class BindingToken27 : o_2<GetNavigatorsUseCase>()
