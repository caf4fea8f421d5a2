/*
 * Module-internal o_2 subclass over GetActiveDeliveryOrderUseCase, with no members.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

internal class DeliveryActiveOrderTypeToken : o_2<GetActiveDeliveryOrderUseCase>()
