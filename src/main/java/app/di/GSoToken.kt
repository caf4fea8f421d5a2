/*
 * Bodiless o_2 subclass for GetActiveOrderByOrderItemIdUseCase.
 */
package app.di

import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import gh.o_2

internal class GetActiveOrderByOrderItemIdUseCaseToken :
    o_2<GetActiveOrderByOrderItemIdUseCase>()
