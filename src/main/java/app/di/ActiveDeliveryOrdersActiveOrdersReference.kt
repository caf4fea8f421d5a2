/*
 * Empty subclass of o_2 with type argument ObserveActiveOrdersUseCase.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class ActiveDeliveryOrdersActiveOrdersReference : o_2<ObserveActiveOrdersUseCase>()
