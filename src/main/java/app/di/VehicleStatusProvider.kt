/*
 * Builds VehicleApplicationStatusViewModel from an IO dispatcher plus five container bindings.
 * They are DriverApi.AccountDeletionApi, passed as ticketsSection, the edit-vehicle URL,
 * knowledge-base URLs and social-network use cases, and TrackingService. Each binding is resolved
 * untagged via provider.directDI.Instance, using a token's superType and the parameter's Java
 * class.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel
import vehicle.GetEditVehicleUrlUseCase

/**
 * Function type over NoArgBindingDI<Any>, interchangeable in Kotlin with a receiver lambda used as
 * a binding creator.
 */
class VehicleStatusProvider : (NoArgBindingDI<Any>) -> VehicleApplicationStatusViewModel {

    /**
     * AppModule.getIoDispatcher receives this provider and runs first. The five lookups follow in
     * written order, and a missing binding makes Instance throw before the view model exists.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): VehicleApplicationStatusViewModel = VehicleApplicationStatusViewModel(
        ioDispatcher = AppModule.getIoDispatcher(provider),
        ticketsSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AccountDeletionApiTypeToken().superType) as JVMTypeToken<DriverApi.AccountDeletionApi>, DriverApi.AccountDeletionApi::class.java), null),
        getEditVehicleUrlUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetEditVehicleUrlTypeToken().superType) as JVMTypeToken<GetEditVehicleUrlUseCase>, GetEditVehicleUrlUseCase::class.java), null),
        getKnowledgeBaseUrlsUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetKnowledgeBaseUrlsTypeToken().superType) as JVMTypeToken<GetKnowledgeBaseUrlsUseCase>, GetKnowledgeBaseUrlsUseCase::class.java), null),
        getSocialNetworksUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetSocialNetworksTypeToken2().superType) as JVMTypeToken<GetSocialNetworksUseCase>, GetSocialNetworksUseCase::class.java), null),
        evrivelAnalyticsSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TrackingServiceTypeToken2().superType) as JVMTypeToken<TrackingService>, TrackingService::class.java), null)
    )
}
