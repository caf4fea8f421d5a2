/*
 * Empty subclass of o_2 with type argument CancelOrderUseCase.
 */
package app.di

import app.order.usecase.CancelOrderUseCase
import gh.o_2

class CancelOrderTypeKey : o_2<CancelOrderUseCase>()
