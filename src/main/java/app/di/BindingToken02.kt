package app.di

import app.order.usecase.OrderAcceptedUseCase
import gh.o_2

/**
 * Type argument OrderAcceptedUseCase, the type QuadServiceFactory builds.
 */
public class BindingToken02 : o_2<OrderAcceptedUseCase>()
