/*
 * Subclasses o_2 so that GetDriverRegionIdByWalletIdUseCase stays recorded in its generic
 * superclass signature.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class E0TypeToken2 : o_2<GetDriverRegionIdByWalletIdUseCase>()
