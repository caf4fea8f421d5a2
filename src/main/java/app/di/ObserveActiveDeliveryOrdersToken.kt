/*
 * Empty o_2 subclass bound to ObserveActiveDeliveryOrdersUseCase; it declares no members.
 */
package app.di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import gh.o_2

class ObserveActiveDeliveryOrdersToken : o_2<ObserveActiveDeliveryOrdersUseCase>()
