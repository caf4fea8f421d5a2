package app.di

import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import gh.o_2

/**
 * No body; the subclass only fixes the type argument to OrderAcceptedSuccessfullyUseCase.
 */
internal class OrderAcceptedUseCaseToken : o_2<OrderAcceptedSuccessfullyUseCase>()
