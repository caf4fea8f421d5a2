/*
 * Empty o_2 subclass whose only content is its GetDriverRegionIdByWalletIdUseCase type argument.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class RegionByWalletIdTypeToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
