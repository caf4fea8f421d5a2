/*
 * Extends o_2 over ObserveActiveDeliveryOrdersUseCase, declaring nothing of its own.
 */
package app.di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import gh.o_2

class ObserveActiveDeliveryOrdersTypeToken : o_2<ObserveActiveDeliveryOrdersUseCase>()
