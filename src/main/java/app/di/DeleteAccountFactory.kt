/*
 * Builds a new DeleteAccountViewModel on every invoke call. The first argument is the dispatcher
 * from AppModule.getIoDispatcher. Six dependencies follow, each fetched through provider.c().d
 * with a d_2 built from r_2.d of a fresh token's a() and the matching Java class. The arguments
 * are positional, so their order must follow the view model's constructor.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import app.driver2.DriverApi
import app.platform.TrackingService
import session.AuthRepository
import app.usecase2.AppIdProvider
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel

class DeleteAccountFactory : (j) -> DeleteAccountViewModel {
    /**
     * Tracking comes from DeleteAccountTrackingTypeToken. TrackingService has several tokens, and
     * swapping one still compiles but builds a different d_2.
     */
    override fun invoke(provider: j): DeleteAccountViewModel
        = DeleteAccountViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(DeleteAccountApiTypeToken().a()), DriverApi.AccountDeletionApi::class.java), null),
            provider.c().d(d_2(r_2.d(DeleteAccountReasonsTypeToken().a()), GetDeleteAccountReasonsUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(SubmitDeleteReasonsTypeToken().a()), SubmitDeleteAccountReasonsUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(AuthRepositoryTypeToken().a()), AuthRepository::class.java), null),
            provider.c().d(d_2(r_2.d(AppIdProviderTypeToken().a()), AppIdProvider::class.java), null),
            provider.c().d(d_2(r_2.d(DeleteAccountTrackingTypeToken().a()), TrackingService::class.java), null),
        )
}
