/*
 * Subclass keeps GetDriverRegionIdByWalletIdUseCase as TypeReference's recorded type argument.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import types.TypeReference

class GetDriverRegionIdByWalletIdUseCaseTypeToken  : TypeReference<GetDriverRegionIdByWalletIdUseCase>()
