/*
 * Named o_2 subclass that records GetActiveRideHailingOrderUseCase as its superclass type
 * argument.
 */
package app.di

import app.usecase2.GetActiveRideHailingOrderUseCase
import gh.o_2

class TypeTokenJ : o_2<GetActiveRideHailingOrderUseCase>()
