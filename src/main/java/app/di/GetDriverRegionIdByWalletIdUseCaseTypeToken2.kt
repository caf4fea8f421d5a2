/*
 * Same type argument as GetDriverRegionIdByWalletIdUseCaseTypeToken, under another name.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class GetDriverRegionIdByWalletIdUseCaseTypeToken2 : o_2<GetDriverRegionIdByWalletIdUseCase>()
