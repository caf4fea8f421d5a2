/*
 * Subclasses o_2 with GetDriverRegionIdByWalletIdUseCase as type argument.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class RefillRegionIdToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
