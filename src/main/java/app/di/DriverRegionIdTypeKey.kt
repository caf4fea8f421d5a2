package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import gh.o_2

/**
 * Carries GetDriverRegionIdByWalletIdUseCase, the type that CalneVoGooglePayViewModel takes
 * as driverRegionIdUseCase.
 */
internal class DriverRegionIdTypeKey : o_2<GetDriverRegionIdByWalletIdUseCase>()
