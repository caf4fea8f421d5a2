/*
 * Extends o_2 with ObserveActiveDeliveryOrdersUseCase as a concrete argument kept in the class
 * signature.
 */
package app.di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import gh.o_2

class D2TypeToken2 : o_2<ObserveActiveDeliveryOrdersUseCase>()
