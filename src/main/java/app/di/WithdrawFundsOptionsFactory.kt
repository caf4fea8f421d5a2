/*
 * Builds WithdrawFundsOptionsViewModel for Kodein. The IO dispatcher goes first, then seven
 * dependencies, each resolved by type from the direct container with a null tag and passed in
 * constructor order. Each lookup turns a key class's captured type argument into a generic token
 * and pairs it with the raw class. Each invoke resolves everything again and returns a new view
 * model.
 */
package app.di

import app.payment3.DeletePaymentCardUseCase
import app.platform.TrackingService
import app.usecase.contacts.GetContactInfoUseCase
import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import app.usecase2.GetWalletBalanceUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.usecase2.UpdateWithdrawPaymentMethodUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel

/**
 * Implementing the function type lets an instance act as a Kodein binding body for
 * WithdrawFundsOptionsViewModel.
 */
class WithdrawFundsOptionsFactory : (NoArgBindingDI<Any>) -> WithdrawFundsOptionsViewModel {

    /**
     * If any of the seven untagged bindings is missing, Kodein throws at that lookup and no view
     * model is built.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): WithdrawFundsOptionsViewModel {
        // The casts are unchecked, so each key must capture the type its cast names.
        // PaymentTypeToken22 captures GetWithdrawPaymentMethodsUseCase and WithdrawTypeToken
        // captures GetWalletBalanceUseCase, the same types as the second and sixth arguments.
        return WithdrawFundsOptionsViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(getWithdrawPaymentMethodsTypeToken().superType) as JVMTypeToken<GetWithdrawPaymentMethodsUseCase>,
                    GetWithdrawPaymentMethodsUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(updateWithdrawPaymentMethodTypeToken().superType) as JVMTypeToken<UpdateWithdrawPaymentMethodUseCase>,
                    UpdateWithdrawPaymentMethodUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(WithdrawTrackingServiceTypeToken().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(DeletePaymentCardTypeToken().superType) as JVMTypeToken<DeletePaymentCardUseCase>,
                    DeletePaymentCardUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(getWalletBalanceUseCaseTypeToken().superType) as JVMTypeToken<GetWalletBalanceUseCase>,
                    GetWalletBalanceUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetContactInfoTypeKey().superType) as JVMTypeToken<GetContactInfoUseCase>,
                    GetContactInfoUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetPrivateEntrepreneurUrlTypeKey().superType) as JVMTypeToken<GetPrivateEntrepreneurUrlUseCase>,
                    GetPrivateEntrepreneurUrlUseCase::class.java
                ),
                null
            )
        )
    }
}
