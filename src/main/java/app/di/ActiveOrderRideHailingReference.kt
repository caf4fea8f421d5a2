/*
 * Empty subclass of o_2 with type argument GetActiveRideHailingOrderUseCase.
 */
package app.di

import app.usecase2.GetActiveRideHailingOrderUseCase
import gh.o_2

class ActiveOrderRideHailingReference : o_2<GetActiveRideHailingOrderUseCase>()
