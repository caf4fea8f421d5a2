/*
 * Empty subclass of o_2 with type argument GetDriverRegionIdByWalletIdUseCase.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class BonusFlowRegionIdToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
