/*
 * Empty o_2 subclass bound to GetDriverRegionIdByWalletIdUseCase.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class GetDriverRegionIdByWalletIdUseCaseTypeToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
