/*
 * Empty o_2 subclass for the singular GetActiveOrderUseCase.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class GetActiveOrderUseCaseTypeToken : o_2<GetActiveOrderUseCase>()
