/*
 * Builds a new NewPasswordViewModel on every invoke. It passes the AppModule IO dispatcher first,
 * then fourteen dependencies. Each is fetched through provider.c().d with a d_2 built from r_2.d
 * of a fresh token's a() and the matching Java class. The arguments are positional, and several
 * similar types sit close together, so the order has to track the constructor exactly.
 */
package app.di

import app.clear.ClearData
import courier.login.CourierLoginUseCase
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.driver2.DriverApi
import app.password.SetNewPasswordUseCase
import app.platform.TrackingService
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import eh.j
import gh.d_2
import gh.r_2
import phone2.PhoneNumberFormatter
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel
import usecases.CheckPhoneUseCase
import usecases.LoginUseCase
import usecases.LoginUseCase2
import usecases.WhoMeUseCase

internal class NewPasswordFactory : (j) -> NewPasswordViewModel {
    override fun invoke(provider: j): NewPasswordViewModel
        = NewPasswordViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(SetNewPasswordTypeToken().a()), SetNewPasswordUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(LoginTypeToken().a()), LoginUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(NewPasswordWhoMeTypeToken().a()), WhoMeUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(NewPasswordProfileInfoTypeToken().a()), RetrieveProfileInfoUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(CourierProfileInfoTypeToken().a()), RetrieveCourierProfileInfoUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(ProfileStatusTypeToken().a()), GetProfileStatusUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(ProfileInfoMapperTypeToken().a()), ProfileInfoMapper::class.java), null),
            provider.c().d(d_2(r_2.d(PhoneNumberFormatterTypeToken().a()), PhoneNumberFormatter::class.java), null),
            provider.c().d(d_2(r_2.d(NewPasswordCheckPhoneTypeToken().a()), CheckPhoneUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(LoginUseCase2TypeToken().a()), LoginUseCase2::class.java), null),
            provider.c().d(d_2(r_2.d(CourierLoginUseCaseTypeToken().a()), CourierLoginUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(ClearDataTypeKey().a()), ClearData::class.java), null),
            provider.c().d(d_2(r_2.d(NewPasswordTrackingTypeToken().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(NewPasswordDeviceTokenTypeToken().a()), DriverApi.DeviceTokenApi::class.java), null),
        )
}
