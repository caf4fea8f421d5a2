/*
 * Type argument is GetDriverRegionIdByWalletIdUseCase; the class adds no members.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

public class GetDriverRegionIdByWalletIdUseCaseToken :
  o_2<GetDriverRegionIdByWalletIdUseCase>()
