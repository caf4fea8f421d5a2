/*
 * Subclassing TypeReference records GetDriverRegionIdByWalletIdUseCase in this class's generic
 * superclass signature.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.TypeReference

class BindingToken362 : TypeReference<GetDriverRegionIdByWalletIdUseCase>()
