/*
 * Records GetDriverRegionIdByWalletIdUseCase as the o_2 type argument in the class metadata.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class TypeTokenE0 : o_2<GetDriverRegionIdByWalletIdUseCase>()
