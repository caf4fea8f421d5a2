/*
 * Subclasses o_2 with GetDriverRegionIdByWalletIdUseCase as its type argument; no body.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class TypeToken35 : o_2<GetDriverRegionIdByWalletIdUseCase>()
