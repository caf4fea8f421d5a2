package app.di

import app.platform.TrackingService
import app.usecase2.GetWalletsUseCase
import eh.j
import gh.d_2
import gh.r_2
import renvoto.MultiRenvoToViewModel

/**
 * Builds a new MultiRenvoToViewModel per call. Tracking is passed before the wallets use case,
 * following the constructor.
 */
class RenvoToFactory : (j) -> MultiRenvoToViewModel {
    override fun invoke(provider: j): MultiRenvoToViewModel
        = MultiRenvoToViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(RenvoToTrackingTypeToken().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(GetWalletsTypeToken().a()), GetWalletsUseCase::class.java), null),
        )
}
