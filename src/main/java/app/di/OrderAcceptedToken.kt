/*
 * Extends o_2 with OrderAcceptedSuccessfullyUseCase as its type argument.
 */
package app.di

import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import gh.o_2

class OrderAcceptedToken : o_2<OrderAcceptedSuccessfullyUseCase>()
