/*
 * Fixes GetOrderCancelReasonsUseCase as the o_2 generic type argument.
 */
package app.di

import app.order.usecase.GetOrderCancelReasonsUseCase
import gh.o_2

class GetOrderCancelReasonsUseCaseTypeToken : o_2<GetOrderCancelReasonsUseCase>()
