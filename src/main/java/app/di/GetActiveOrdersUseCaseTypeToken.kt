/*
 * o_2 subclass for the plural GetActiveOrdersUseCase, distinct from GetActiveOrderUseCase.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class GetActiveOrdersUseCaseTypeToken : o_2<GetActiveOrdersUseCase>()
