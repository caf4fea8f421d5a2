/*
 * Declares an empty o_2 subclass bound to the AcceptChangeOrderRequestUseCase type argument.
 */
package app.di

import app.changeorder.AcceptChangeOrderRequestUseCase
import gh.o_2

class AcceptChangeOrderRequestUseCaseTypeReference : o_2<AcceptChangeOrderRequestUseCase>()
