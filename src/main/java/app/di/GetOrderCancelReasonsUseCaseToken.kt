/*
 * Empty o_2 subclass with GetOrderCancelReasonsUseCase as its type argument and no members.
 */
package app.di

import app.order.usecase.GetOrderCancelReasonsUseCase
import gh.o_2

class GetOrderCancelReasonsUseCaseToken : o_2<GetOrderCancelReasonsUseCase>()
