/*
 * Internal empty o_2 subclass over GetActiveDeliveryOrderUseCase, module-visible only.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

internal class ActiveOrderDeliveryReference : o_2<GetActiveDeliveryOrderUseCase>()
