/*
 * Names ObserveActiveOrdersUseCase, the type that provideObserveActiveRideHailingOrders resolves,
 * as the o_2 argument.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class TypeTokenE2 : o_2<ObserveActiveOrdersUseCase>()
