package app.di

import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import gh.o_2

/**
 * Type argument OrderAcceptedSuccessfullyUseCase, the type QuadServiceFactory builds.
 */
public class BindingToken02 : o_2<OrderAcceptedSuccessfullyUseCase>()
