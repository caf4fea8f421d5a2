/*
 * Builds DeleteAccountStatusViewModel from a ProviderScope. The IO dispatcher comes from
 * AppModule.getIoDispatcher(scope). Seven further dependencies come from scope.container, each
 * keyed by a ServiceKey that pairs a token's type with a class, with variantName null. Each call
 * to invoke constructs a new view model.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.deleteaccount2.DeleteAccountRequestUseCase
import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.driver2.DriverApi
import app.platform.TrackingService
import app.clear.ClearData
import usecases.LoginUseCase2
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel

class DeleteAccountStatusFactory : Function1<ProviderScope, DeleteAccountStatusViewModel> {

    override fun invoke(scope: ProviderScope): DeleteAccountStatusViewModel {
        // The dispatcher is fetched into a local before any container lookup, so it is always
        // obtained first.
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        // Named arguments are evaluated in the order written, so if any lookup throws, no view
        // model is built. Some parameter names differ from their classes:
        // deleteAccountCancelUseCase gets DeleteAccountRequestUseCase, and
        // firebaseAnalyticsSection gets DriverApi.DeviceTokenApi.
        return DeleteAccountStatusViewModel(
            ioDispatcher = ioDispatcher,
            deleteAccountStatusUseCase = scope.container.resolve(ServiceKey(capture(GetDeleteAccountStatusUseCaseTypeToken().type), GetDeleteAccountStatusUseCase::class.java), variantName = null),
            clearDataUseCase = scope.container.resolve(ServiceKey(capture(ClearDataTypeToken().type), ClearData::class.java), variantName = null),
            deleteAccountCancelUseCase = scope.container.resolve(ServiceKey(capture(DeleteAccountRequestUseCaseTypeToken().type), DeleteAccountRequestUseCase::class.java), variantName = null),
            loginUseCase = scope.container.resolve(ServiceKey(capture(LoginUseCaseTypeToken().type), LoginUseCase2::class.java), variantName = null),
            firebaseAnalyticsSection = scope.container.resolve(ServiceKey(capture(DeviceTokenApiTypeToken().type), DriverApi.DeviceTokenApi::class.java), variantName = null),
            evrivelAnalyticsSection = scope.container.resolve(ServiceKey(capture(DeleteAccountStatusTrackingServiceTypeToken().type), TrackingService::class.java), variantName = null),
            shouldShowCreatePasskeyScreenUseCase = scope.container.resolve(ServiceKey(capture(ShouldShowCreatePasskeyScreenUseCaseTypeToken().type), ShouldShowCreatePasskeyScreenUseCase::class.java), variantName = null),
        )
    }
}
