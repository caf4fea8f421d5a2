/*
 * Builds a DriverAgreementViewModel from a j provider. The IO dispatcher comes straight from the
 * provider. Each of the eight other dependencies is fetched with provider.c().d, which is given
 * two things: a d_2 and a null second argument. The d_2 pairs a key with the Class expected at
 * that position. The key comes from gh.r_2.d applied to a fresh key-holder instance's a().
 */
package app.di

import credentials.LoginUseCase
import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.agreement.DriverAgreementViewModel

/**
 * Stateless object implementing the function type from j to the ViewModel, so it can be passed
 * around as a factory value.
 */
object AgreementFactory : (j) -> DriverAgreementViewModel {
    /**
     * Arguments are positional and must follow the constructor's parameter order. Each call
     * constructs a new ViewModel.
     */
    override fun invoke(provider: j) = DriverAgreementViewModel(
        provider.getIoDispatcher(),
        provider.c().d(
            d_2(
                gh.r_2.d(AgreementTrackingServiceType().a()),
                app.platform.TrackingService::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(GetDriverAgreementType().a()),
                app.agreement4.GetDriverAgreementUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(AcceptAgreementType().a()),
                app.agreement4.AcceptAgreementUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(AgreementLoginUseCaseType().a()),
                LoginUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SettingsTypeKey().a()),
                session.AuthRepository::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(RootTypeKey().a()),
                AndroidPlatform::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(TransactionTypeKey().a()),
                app.usecase2.ReleaseVehicleUseCase::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(ContractTypeToken().a()),
                app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase::class.java,
            ),
            null,
        ),
    )
}
