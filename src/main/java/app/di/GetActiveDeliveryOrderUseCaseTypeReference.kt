/*
 * Declares an internal o_2 subclass for GetActiveDeliveryOrderUseCase, so it is visible only
 * within its module.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

internal class GetActiveDeliveryOrderUseCaseTypeReference : o_2<GetActiveDeliveryOrderUseCase>()
