/*
 * Its own subclass of o_2, with GetDriverRegionIdByWalletIdUseCase as type argument.
 */
package di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

class IsPrivateEntrepreneurRegionIdToken : o_2<GetDriverRegionIdByWalletIdUseCase>()
