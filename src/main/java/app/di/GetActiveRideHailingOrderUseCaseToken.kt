/*
 * Empty o_2 subclass with GetActiveRideHailingOrderUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.GetActiveRideHailingOrderUseCase
import gh.o_2

class GetActiveRideHailingOrderUseCaseToken : o_2<GetActiveRideHailingOrderUseCase>()
