/*
 * Empty o_2 subclass with the type argument GetDriverRegionIdByWalletIdUseCase.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

internal class GetDriverRegionIdByWalletIdUseCaseToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
