/*
 * Builds DeleteAccountInfoViewModel for Kodein by resolving four dependencies by type into locals
 * and then passing them to the constructor. Lookup order and argument order differ, so the locals
 * keep each value tied to its type rather than to its position.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.usecase.contacts.GetContactsUseCase
import app.profile.GetDriverRegionIdUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo.DeleteAccountInfoViewModel

/**
 * Builds DeleteAccountInfoViewModel from four untagged bindings and no dispatcher.
 */
class DeleteAccountInfoFactory : (NoArgBindingDI<Any>) -> DeleteAccountInfoViewModel {

    /**
     * Every lookup uses a null tag; if any binding is missing, Kodein throws at that lookup and
     * the later lookups never run.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): DeleteAccountInfoViewModel {
        val getDriverRegionIdUseCase = provider.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(GetDriverRegionIdTypeToken().superType) as JVMTypeToken<GetDriverRegionIdUseCase>,
                GetDriverRegionIdUseCase::class.java
            ),
            null
        )
        // ProfileTypeToken also captures AccountDeletionApi; the binding is picked by the captured
        // type, so whichever key is used must match the cast.
        val accountDeletionApi = provider.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(AccountDeletionApiTypeToken().superType) as JVMTypeToken<DriverApi.AccountDeletionApi>,
                DriverApi.AccountDeletionApi::class.java
            ),
            null
        )
        val trackingService = provider.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(TrackingServiceTypeToken().superType) as JVMTypeToken<TrackingService>,
                TrackingService::class.java
            ),
            null
        )
        val getContactsUseCase = provider.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(GetContactsTypeToken().superType) as JVMTypeToken<GetContactsUseCase>,
                GetContactsUseCase::class.java
            ),
            null
        )
        // The API goes first here even though it was resolved second, because the constructor's
        // parameter order governs the argument list.
        return DeleteAccountInfoViewModel(
            accountDeletionApi,
            getDriverRegionIdUseCase,
            trackingService,
            getContactsUseCase
        )
    }
}
