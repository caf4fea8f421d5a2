package app.di

import app.order.usecase.OrderAcceptedUseCase
import gh.o_2

/**
 * No body; the subclass only fixes the type argument to OrderAcceptedUseCase.
 */
internal class OrderAcceptedUseCaseToken : o_2<OrderAcceptedUseCase>()
