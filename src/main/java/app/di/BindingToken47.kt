/*
 * Typed on GetWalletIdAutomaticallyForSingleVehicleUseCase, a type both bonus factories look up.
 */
package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import gh.o_2

public class BindingToken47 : o_2<GetWalletIdAutomaticallyForSingleVehicleUseCase>()
