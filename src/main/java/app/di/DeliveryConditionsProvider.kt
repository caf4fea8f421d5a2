/*
 * Assembles DeliveryVehicleProductConditionsViewModel from twelve container bindings. They cover
 * reading, change-checking and saving vehicle product conditions, and three onboarding checks for
 * cash purchase, additional load and post-payment. The rest are order statistics, currency
 * formatting, currency symbol by region, settings, strings and tracking. Every dependency goes
 * through the same untagged provider.directDI.Instance call, with a type token's superType wrapped
 * in a JVMTypeToken beside the parameter's Java class. The provider holds no state: each call
 * constructs a fresh view model and resolves all twelve bindings again.
 */
package app.di

import app.platform.TrackingService
import app.resources.StringProvider
import app.settings.SettingsStore
import app.courier.usecase.CurrencyFormatUseCase
import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import app.usecase2.GetOrderStatisticsUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import vehicle.IsVehicleProductConditionsChangedUseCase
import vehicle.SaveVehicleProductConditionsUseCase
import vehicle.VehicleProductConditionsUseCase
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryVehicleProductConditionsViewModel

/**
 * A plain function type over NoArgBindingDI<Any>, which Kotlin accepts wherever a receiver lambda
 * of the same shape is expected, such as a Kodein binding creator.
 */
class DeliveryConditionsProvider : (NoArgBindingDI<Any>) -> DeliveryVehicleProductConditionsViewModel {

    /**
     * Arguments are evaluated top to bottom, so a missing binding throws at its own lookup and
     * later ones are never tried. Parameter names do not always mirror the bound type.
     * updateVehicleProductConditionsChangedUseCase receives SaveVehicleProductConditionsUseCase,
     * keyed by SaveVehicleProductConditionsTypeToken, and getAdditionalLoadPriceUseCase receives
     * CurrencyFormatUseCase. When changing a dependency type, change the token, the JVMTypeToken
     * cast and the ::class.java together, because the erased cast checks only the JVMTypeToken
     * class.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): DeliveryVehicleProductConditionsViewModel = DeliveryVehicleProductConditionsViewModel(
        getDeliveryVehicleProductConditionsUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(LocationTypeToken().superType) as JVMTypeToken<VehicleProductConditionsUseCase>, VehicleProductConditionsUseCase::class.java), null),
        shouldShowPurchaseInCashWizardOnboardingUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(ProfileTypeToken2().superType) as JVMTypeToken<ShouldShowPurchaseInCashWizardOnboardingUseCase>, ShouldShowPurchaseInCashWizardOnboardingUseCase::class.java), null),
        shouldShowAdditionalLoadWizardOnboardingUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(RouteTypeToken2().superType) as JVMTypeToken<ShouldShowAdditionalLoadWizardOnboardingUseCase>, ShouldShowAdditionalLoadWizardOnboardingUseCase::class.java), null),
        shouldShowPostPaymentWizardOnboardingUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(DriverTypeToken2().superType) as JVMTypeToken<ShouldShowPostPaymentWizardOnboardingUseCase>, ShouldShowPostPaymentWizardOnboardingUseCase::class.java), null),
        isVehicleProductConditionsChangedUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(RouteTypeToken3().superType) as JVMTypeToken<IsVehicleProductConditionsChangedUseCase>, IsVehicleProductConditionsChangedUseCase::class.java), null),
        updateVehicleProductConditionsChangedUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(SaveVehicleProductConditionsTypeToken().superType) as JVMTypeToken<SaveVehicleProductConditionsUseCase>, SaveVehicleProductConditionsUseCase::class.java), null),
        getOrderStatisticsUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(GetOrderStatisticsTypeToken().superType) as JVMTypeToken<GetOrderStatisticsUseCase>, GetOrderStatisticsUseCase::class.java), null),
        getAdditionalLoadPriceUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CurrencyFormatTypeToken().superType) as JVMTypeToken<CurrencyFormatUseCase>, CurrencyFormatUseCase::class.java), null),
        getCurrencySymbolByRegionIdUseCase = provider
            .directDI
            .Instance(GenericJVMTypeTokenDelegate(typeToken(GetCurrencySymbolByRegionIdTypeToken().superType) as JVMTypeToken<GetCurrencySymbolByRegionIdUseCase>, GetCurrencySymbolByRegionIdUseCase::class.java), null),
        localDataProvider = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AccountType().superType) as JVMTypeToken<SettingsStore>, SettingsStore::class.java), null),
        resourceProvider = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MapType().superType) as JVMTypeToken<StringProvider>, StringProvider::class.java), null),
        evrivelAnalyticsSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(DriverRepositoryTypeToken2().superType) as JVMTypeToken<TrackingService>, TrackingService::class.java), null)
    )
}
