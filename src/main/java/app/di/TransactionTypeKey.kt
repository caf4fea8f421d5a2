/*
 * Subclasses o_2 with ReleaseVehicleUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.ReleaseVehicleUseCase
import gh.o_2

internal class TransactionTypeKey : o_2<ReleaseVehicleUseCase>()
