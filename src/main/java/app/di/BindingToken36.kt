/*
 * Fixes o_2's type argument to GetDriverRegionIdByWalletIdUseCase, which SingleServiceFactoryG
 * builds.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

public class BindingToken36 : o_2<GetDriverRegionIdByWalletIdUseCase>()
