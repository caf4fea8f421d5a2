/*
 * Subclasses o_2 with GetDriverRegionIdByWalletIdUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class GetDriverRegionIdByWalletIdUseCaseTypeToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
