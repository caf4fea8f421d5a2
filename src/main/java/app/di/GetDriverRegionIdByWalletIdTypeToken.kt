/*
 * Type token fixing GetDriverRegionIdByWalletIdUseCase as the TypeReference argument.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.TypeReference

class GetDriverRegionIdByWalletIdTypeToken : TypeReference<GetDriverRegionIdByWalletIdUseCase>()
