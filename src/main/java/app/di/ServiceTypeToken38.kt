/*
 * Captures GetDriverRegionIdByWalletIdUseCase; ServiceTypeToken50 and ServiceTypeToken73 record
 * the same type.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import types.TypeReference

class ServiceTypeToken38 : TypeReference<GetDriverRegionIdByWalletIdUseCase>()
