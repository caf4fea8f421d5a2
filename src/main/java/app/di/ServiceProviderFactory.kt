/*
 * Implements the provider function type: each invoke call builds a new CardBindingPresenter from
 * the given ProviderScope. It takes twelve arguments in all. The main and IO dispatchers come from
 * AppModule. The remaining ten come from scope.scope().get, keyed by a TypeKey built from a type
 * token's type plus a class literal, with null as the second argument.
 */
package app.di

import app.driver2.DriverApi
import app.payment.CardBindingPresenter
import app.payment3.PaymentCardAdder
import app.payment3.PaymentCardAnalytics
import app.payment3.UpdatePaymentCardUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.storage.KeyValueStore
import app.usecase2.GetDriverPhoneUseCase
import cardvalidation.CardValidator
import firebase.FirebaseCase
import inject.ProviderScope
import typetoken.TypeKey
import typetoken.TypeReferences

// Builds a CardBindingPresenter from the instances bound in the scope.
class ServiceProviderFactory : (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // Named arguments let this order differ from the constructor's parameter order. Each key
        // carries the dependency's type twice: once in its token and once in its class literal.
        // For example, TypeTokenVf captures KeyValueStore and is paired with
        // KeyValueStore::class.java. If a dependency's type changes, both parts of its key must be
        // updated together.
        return CardBindingPresenter(
            mainDispatcher = AppModule.getMainDispatcher(scope),
            ioDispatcher = AppModule.getIoDispatcher(scope),
            isNetworkAvailable = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenTf().type), BooleanSupplier::class.java), null),
            confirmPhoneSection = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenUf().type), DriverApi.PhoneVerificationApi::class.java), null),
            changePhoneRepository = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenVf().type), KeyValueStore::class.java), null),
            getDriverPhoneUseCase = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenWf().type), GetDriverPhoneUseCase::class.java), null),
            evrivelAnalyticsSection = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenXf().type), TrackingService::class.java), null),
            cardValidator = scope.scope().get(TypeKey(TypeReferences.of(AnalyticsTokenType().type), CardValidator::class.java), null),
            firebaseCase = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenZf().type), FirebaseCase::class.java), null),
            checkPaymentCardStatusUseCase = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenAg().type), PaymentCardAdder::class.java), null),
            trackAddPaymentCardSuccessUseCase = scope.scope().get(TypeKey(TypeReferences.of(DriverProfileTypeToken().type), PaymentCardAnalytics::class.java), null),
            updatePaymentCardUseCase = scope.scope().get(TypeKey(TypeReferences.of(TypeTokenSf().type), UpdatePaymentCardUseCase::class.java), null)
        )
    }
}
