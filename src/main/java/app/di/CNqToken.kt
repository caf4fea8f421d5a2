/*
 * o_2 subclass fixed to UpdateOrderLocationUseCase, with no body.
 */
package app.di

import app.order.usecase.UpdateOrderLocationUseCase
import gh.o_2

internal class UpdateOrderLocationUseCaseToken : o_2<UpdateOrderLocationUseCase>()
