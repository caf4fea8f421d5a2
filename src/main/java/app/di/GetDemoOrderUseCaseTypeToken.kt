/*
 * Subclasses o_2 with GetDemoOrderUseCase fixed as its type argument.
 */
package app.di

import app.order.usecase.GetDemoOrderUseCase
import gh.o_2

class GetDemoOrderUseCaseTypeToken : o_2<GetDemoOrderUseCase>()
