/*
 * Internal empty o_2 subclass; GetActiveDeliveryOrderUseCaseTypeToken shares its type argument.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

internal class ActiveDeliveryOrderTypeToken : o_2<GetActiveDeliveryOrderUseCase>()
