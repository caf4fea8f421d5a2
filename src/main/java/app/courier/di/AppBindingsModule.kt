/*
 * Registers the courier feature's use cases, mappers and helpers in one Kodein module, each
 * through bindProvider, so every retrieval runs its lambda and builds a new object. Constructor
 * arguments come from instance(), which is resolved when the object is built, from whatever
 * bindings the container holding this module has. An unresolved type or tag therefore fails at
 * that retrieval, not when the module is declared. Objects built here share state only through
 * dependencies whose own bindings keep a single instance.
 */
package app.courier.di

import app.courier.order.CourierAcceptOfferOrderUseCase
import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import app.courier.order.OfferOrdersProvider
import app.courier.order.CourierRejectOfferOrderUseCase
import app.courier.order2.CancelCourierOrderUseCase
import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import app.courier.order2.CourierOrderActionUseCase
import app.courier.usecase.CourierActiveOrderUseCase
import app.courier.usecase.CourierProfileInfoProvider
import app.courier.usecase.GetCourierActiveOrderIdUseCase
import app.courier.usecase.GetCourierBalanceHistoryUseCase
import app.courier.usecase.GetCourierCityNameUseCase
import app.courier.usecase.GetCourierCountryCodeUseCase
import app.courier.usecase.GetCourierCurrentOrderEtaUseCase
import app.courier.usecase.GetCourierFleetsUseCase
import app.courier.usecase.GetCourierHighDemandAreasUseCase
import app.courier.usecase.GetCourierIdUseCase
import app.courier.usecase.GetCourierRegionIdUseCase
import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import app.courier.usecase.GetCourierTrackingNumbersUseCase
import app.courier.usecase.GetCourierWalletIdUseCase
import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import app.courier.usecase.GetWalletBalanceUseCase
import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import app.courier.usecase.ObserveCourierCurrentOrderEtaUseCase
import app.courier.usecase.ObserveCourierNegativeBalanceUseCase
import app.courier.usecase.ObserveCourierOfferOrderUseCase
import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.courier.usecase.ObserveCourierOrderStateUseCase
import app.courier.usecase.ObserveWalletBalanceUseCase
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.courier.usecase.ShouldLimitCourierDataUseCase
import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.courier.contacts.GetCourierContactListUseCase
import app.courier.contacts.GetCourierContactsUseCase
import app.courier.contacts.GetMiriDorInfoUseCase
import app.courier.contacts.GetMiriDorPhoneUseCase
import app.courier.messages2.HasUnreadMessagesUseCase
import app.courier2.ConfigurationIntValue
import app.courier2.ConfigurationValueHolder
import app.courier2.UpdateCourierConfigurationUseCase
import app.chat.holder.ChatSectionHolder
import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import app.payment5.CourierCalneVoInitialStepUseCase
import app.startup.AppStartup
import app.ticket.AccidentTicketSender
import app.ticket.TicketRequestSender
import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import appicon.ChangeAppIconUseCase
import app.order.contacts.OrderContactsMapper
import courier.login.CourierLoginUseCase
import courier.navigator.CourierNavigatorsDependencies
import courier.navigator.GetCourierNavigatorsUseCase
import courier.navigator.IsCourierNavigatorDisabledUseCase
import courier.products.CourierAvailableProductsUseCase
import courier.products.UpdateCourierProductUseCase
import courier.restrictions.CourierRestrictionsProvider
import miridor.FiltersStatus
import miridor.ObserveMiriDorStateUseCase
import miridor.UpdateMiriDorStateUseCase
import bonuses2.GetBonusDetailsUseCase
import bonuses2.GetBonusSummaryUseCase
import bonuses2.GetCourierActiveBonusesUseCase
import bonuses2.GetCourierArchiveBonusesUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import permissions.CheckPermissionsUseCase
import permissions.GetAllPermissionsGrantedUseCase
import profile.GetCourierPhoneUseCase
import profile.GetProfileInfoUseCase
import profile.ProfileImageUseCase
import profile.SetLocaleUseCase
import vk.SendMessageToDispatcherUseCase

/**
 * The string is the module's name, and Kodein rejects importing two modules with the same name
 * into one container. Each class here may also be bound only once unless overriding is allowed, so
 * a second binding for one of these classes needs a tag or an override.
 */
val AppBindingsModule = DI.Module("feature.courier.usecases") {
    // Each of the three arguments is looked up by the declared type of its matching constructor
    // parameter, so two parameters of one type would receive objects from the same untagged
    // binding.
    bindProvider { RetrieveCourierProfileInfoUseCase(instance(), instance(), instance()) }

    bindProvider { GetProfileInfoUseCase(instance()) }

    bindProvider { ProfileImageUseCase(instance()) }

    bindProvider { GetCourierPhoneUseCase(instance()) }

    // ProfileInfoMapper takes no dependencies, so each retrieval only allocates a new mapper and
    // no lookup can fail here.
    bindProvider { ProfileInfoMapper() }

    bindProvider { GetCourierIdUseCase(instance()) }

    // Every retrieval of CourierLoginUseCase also resolves all of its constructor arguments. Each
    // dependency bound as a provider is built anew for it, and a lookup error in any one of them
    // surfaces here.
    bindProvider { CourierLoginUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

    bindProvider { UpdateCourierTcpConfigurationUseCase(instance(), instance()) }

    // As a provider binding, AppStartup is rebuilt on each retrieval rather than kept once for the
    // process. It registers the courier's connection and background subscriber.
    bindProvider { AppStartup(instance(), instance(), instance("courier"), instance(), instance("courier")) }

    bindProvider { ObserveWalletBalanceUseCase(instance()) }

    bindProvider { ObserveCourierOfferOrderUseCase(instance(), instance()) }

    bindProvider { GetCourierCityNameUseCase(instance(), instance()) }

    bindProvider { OrderContactsMapper() }

    bindProvider { CourierProfileInfoProvider(instance()) }

    bindProvider { GetCourierCountryCodeUseCase(instance(), instance()) }

    // Dispatcher state is written through this object and read through ObserveMiriDorStateUseCase,
    // which are separate fresh instances. Anything they share must live in their injected
    // dependencies.
    bindProvider { UpdateMiriDorStateUseCase(instance()) }

    bindProvider { ObserveCourierOfferOrderRejectionsUseCase(instance()) }

    bindProvider { CourierAcceptOfferOrderUseCase(instance(), instance()) }

    bindProvider { CourierRejectOfferOrderUseCase(instance(), instance()) }

    bindProvider { CourierOrderAcceptedSuccessfullyUseCase(instance(), instance()) }

    bindProvider { OfferOrdersProvider(instance()) }

    // FiltersStatus is rebuilt on each retrieval, so callers that obtain it separately hold
    // different objects. Only state kept by its injected dependency is common to them.
    bindProvider { FiltersStatus(instance()) }

    bindProvider { ObserveMiriDorStateUseCase(instance(), instance()) }

    bindProvider { ObserveCourierActiveOrdersUseCase(instance(), instance()) }

    bindProvider { ObserveCourierOrderChangeUseCase(instance()) }

    bindProvider { ObserveCourierOrderStateUseCase(instance()) }

    bindProvider { ObserveCourierCurrentOrderEtaUseCase(instance()) }

    // ChatSectionHolder is likewise new per retrieval, so a value one caller stores in its own
    // fields is not seen through a holder another caller gets.
    bindProvider { ChatSectionHolder(instance()) }

    bindProvider { CourierRestrictionsProvider(instance()) }

    bindProvider { GetCourierFleetsUseCase(instance()) }

    bindProvider { GetCourierWalletNavigationTypeUseCase(instance()) }

    bindProvider { GetCourierBalanceHistoryUseCase(instance()) }

    bindProvider { GetCourierRegionIdUseCase(instance()) }

    bindProvider { GetCourierReplenishmentPaymentMethodsUseCase(instance(), instance()) }

    bindProvider { ObserveCourierBalanceOnFirstFleetUseCase(instance(), instance()) }

    bindProvider { GetWalletBalanceUseCase(instance()) }

    bindProvider { CourierCalneVoInitialStepUseCase(instance(), instance()) }

    bindProvider { GetCourierWalletIdUseCase(instance()) }

    bindProvider { ObserveCourierNegativeBalanceUseCase(instance(), instance()) }

    bindProvider { CourierActiveOrderUseCase(instance()) }

    bindProvider { GetCourierActiveBonusesUseCase(instance(), instance(), instance()) }

    bindProvider { GetBonusDetailsUseCase(instance()) }

    bindProvider { GetBonusSummaryUseCase(instance()) }

    // Dispatchers are bound only under their tags, so a dispatcher parameter names its tag.
    bindProvider { GetCourierTrackingNumbersUseCase(instance("io"), instance()) }

    // The active and archive bonus use cases each take three arguments resolved by type. They
    // receive separate dependency instances unless those dependencies' bindings cache one.
    bindProvider { GetCourierArchiveBonusesUseCase(instance(), instance(), instance()) }

    bindProvider { GetCourierActiveOrderIdUseCase(instance()) }

    bindProvider { TicketRequestSender(instance()) }

    bindProvider { AccidentTicketSender(instance()) }

    bindProvider { CourierAvailableProductsUseCase(instance(), instance()) }

    bindProvider { UpdateCourierProductUseCase(instance()) }

    bindProvider { GetCourierContactListUseCase(instance()) }

    bindProvider { GetMiriDorPhoneUseCase(instance()) }

    bindProvider { GetMiriDorInfoUseCase(instance()) }

    // Same rule as above: one argument per constructor parameter, each resolved by its own
    // declared type.
    bindProvider { GetCourierContactsUseCase(instance(), instance()) }

    bindProvider { HasUnreadMessagesUseCase(instance()) }

    bindProvider { CheckPermissionsUseCase(instance()) }

    bindProvider { GetAllPermissionsGrantedUseCase(instance()) }

    bindProvider { CourierNavigatorsDependencies(instance(), instance()) }

    bindProvider { GetCourierNavigatorsUseCase(instance()) }

    bindProvider { IsCourierNavigatorDisabledUseCase(instance()) }

    bindProvider { ConfigurationIntValue(instance()) }

    // ConfigurationValueHolder, like ConfigurationIntValue above, is built fresh per retrieval, so
    // a value held in one object's own fields is not read back through another retrieval.
    bindProvider { ConfigurationValueHolder(instance()) }

    // Here the "io" tag sits on the second argument, so it applies to the parameter in that
    // position. Reordering the constructor's parameters would make the tagged lookup use whatever
    // type then sits second, and it would fail at retrieval unless that type is also bound under
    // "io".
    bindProvider { GetCourierHighDemandAreasUseCase(instance(), instance("io")) }

    bindProvider { GetCurrencySymbolByRegionIdUseCase(instance(), instance()) }

    bindProvider { ShouldShowHighDemandAreasOnboardingUseCase(instance(), instance()) }

    bindProvider { ShouldLimitCourierDataUseCase(instance(), instance()) }

    // The four arguments are resolved afresh for each use case built. Any of them that is
    // provider-bound in this module is a new copy, not an object held by another caller.
    bindProvider { UpdateCourierConfigurationUseCase(instance(), instance(), instance(), instance()) }

    bindProvider { CancelCourierOrderUseCase(instance()) }

    bindProvider { ChangeAppIconUseCase(instance()) }

    bindProvider { SetLocaleUseCase(instance(), instance()) }

    // The dependencies are resolved again for every new CourierOrderActionUseCase. Any state
    // they hold is shared only if their own bindings cache it.
    bindProvider { CourierOrderActionUseCase(instance(), instance()) }

    // Kodein resolves these lambdas only on retrieval, so a binding may use types bound later in
    // this module, and the order of declarations here carries no meaning.
    bindProvider { SendMessageToDispatcherUseCase(instance(), instance()) }
}
