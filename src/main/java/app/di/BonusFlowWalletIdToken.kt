/*
 * Empty o_2 subclass over GetWalletIdAutomaticallyForSingleVehicleUseCase; no members.
 */
package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import gh.o_2

class BonusFlowWalletIdToken : o_2<GetWalletIdAutomaticallyForSingleVehicleUseCase>()
