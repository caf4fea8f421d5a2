/*
 * Subclasses o_2 with GetActiveRideHailingOrderUseCase, keeping the argument past erasure.
 */
package app.di

import app.usecase2.GetActiveRideHailingOrderUseCase
import gh.o_2

class GetActiveRideHailingOrderUseCaseTypeToken : o_2<GetActiveRideHailingOrderUseCase>()
