/*
 * Registers Kodein provider bindings for the courier screens, their view models and one
 * replenishment source. registerScreens adds one bindProvider entry per type, and each entry hands
 * construction to a factory object, passing dependencies fetched with instance() from the same
 * container. Because every entry is a provider, each retrieval runs its lambda again and returns a
 * new object. Dependencies are looked up only at that moment, so a missing binding shows up when
 * the type is first requested, not when registerScreens runs. Most entries pass arguments by
 * position, so their order must match each factory's parameter list.
 */
package app.courier.di

import quatato.ReplenishmentSource
import app.courier.wallets.RenvoToViewModel
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.about.AboutScreen
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities.CourierActivitiesViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.BonusesViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active.CourierActiveBonusDetailsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive.CourierArchiveBonusDetailsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.ContactScreen
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.CourierRatingViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers.CourierTrackingNumbersViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.DeleteAccountScreen
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.CourierWalletsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments.CourierPendingReplenishmentViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo.TorriVoScreen
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions.CourierWithdrawFundsOptionsViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.SelectDeliveryTypeViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsViewModel
import app.courier.restrictions.CourierRestrictionsViewModel
import app.courier.messages.CourierMessagesViewModel

/**
 * Holds no state; registerScreens only adds bindings to the builder it is given.
 */
internal object ScreenRegistrar {

    /**
     * The builder must also bind every type requested below. By default Kodein rejects a second
     * binding for the same type without override, so calling this twice on one builder, or binding
     * these types elsewhere in it, is refused.
     */
    fun registerScreens(builder: DI.Builder) {
        // The factory receives feature flags, main extras, the server-driven UI manager, the
        // current and delivery server URLs and analytics, in exactly this order.
        builder.bindProvider<SelectServiceTypeViewModel> {
            SelectServiceTypeProvider.provideViewModel(
                instance<FeatureFlagManager>(),
                instance<MainExtraProvider>(),
                instance<DefaultServerDrivenUiManager>(),
                instance<CurrentServerUrl>(),
                instance<DeliveryServerUrl>(),
                instance<AnalyticsManager>()
            )
        }
        // Uses the same server-driven UI manager and URL pair as the service-type entry, without
        // feature flags or main extras.
        builder.bindProvider<SelectDeliveryTypeViewModel> {
            DeliveryTypeSelectionBinding.provideViewModel(
                instance<DefaultServerDrivenUiManager>(),
                instance<CurrentServerUrl>(),
                instance<DeliveryServerUrl>(),
                instance<AnalyticsManager>()
            )
        }
        // RenvoToViewModel and CourierWalletsViewModel below both read TaxiWalletInfoRepository.
        // As providers they get separate view models, and whether they share one repository
        // depends on how that repository is bound.
        builder.bindProvider<RenvoToViewModel> {
            BalanceFeatureFactory.provideViewModel(
                instance<TaxiWalletInfoRepository>(),
                instance<Logger>()
            )
        }
        builder.bindProvider<CourierWalletsViewModel> {
            ProfileBalanceFeatureFactory.provideViewModel(
                instance<TaxiWalletInfoRepository>(),
                instance<AnalyticsManager>()
            )
        }
        // Wallet details read CourierWalletRepository instead and also take DriverInfoHolder.
        builder.bindProvider<CourierWalletDetailsViewModel> {
            WalletDetailsProvider.provideViewModel(
                instance<CourierWalletRepository>(),
                instance<AnalyticsManager>(),
                instance<DriverInfoHolder>()
            )
        }
        // This screen, like AboutScreen and DeleteAccountScreen, takes no dependencies here. The
        // provider still builds a new screen object on each request.
        builder.bindProvider<TorriVoScreen> {
            TorriVoProvider.provideComposable()
        }
        // List view models here follow one pattern: a group-header factory, an item factory, then
        // analytics, in that order.
        builder.bindProvider<CourierPendingReplenishmentViewModel> {
            PendingReplenishmentsProvider.provideViewModel(
                instance<CourierPendingReplenishmentGroupHeaderFactory>(),
                instance<CourierPendingReplenishmentItemFactory>(),
                instance<AnalyticsManager>()
            )
        }
        builder.bindProvider<AboutScreen> {
            AboutProvider.provideScreen()
        }
        // Settings are built from the app settings list repository plus analytics.
        builder.bindProvider<CourierSettingsViewModel> {
            SettingsProvider.provideViewModel(
                instance<AppSettingsListRepository>(),
                instance<AnalyticsManager>()
            )
        }
        builder.bindProvider<DeleteAccountScreen> {
            DeleteAccountProvider.provideComposable()
        }
        // Takes the same three dependencies as the order-changed entry. Both use the Analytics
        // binding, which is separate from the AnalyticsManager used by most other entries.
        builder.bindProvider<CourierDeleteAccountStatusViewModel> {
            DeleteAccountStatusProvider.provideViewModel(
                instance<ApplicationConfiguration>(),
                instance<Analytics>(),
                instance<AppLinkManager>()
            )
        }
        // The bound type does not match the factory name here, or in the restrictions entry built
        // by ProfileDetailsProvider. Search by the bound type when tracing how a screen is
        // constructed.
        builder.bindProvider<CourierMessagesViewModel> {
            BalanceInfoProvider.provideViewModel(
                instance<CourierMessageGroupHeaderFactory>(),
                instance<CourierMessageItemFactory>(),
                instance<AnalyticsManager>()
            )
        }
        // Restrictions use the header-factory, item-factory, analytics order like the other list
        // view models.
        builder.bindProvider<CourierRestrictionsViewModel> {
            ProfileDetailsProvider.provideViewModel(
                instance<CourierRestrictionListGroupHeaderFactory>(),
                instance<CourierRestrictionListItemFactory>(),
                instance<AnalyticsManager>()
            )
        }
        // Unlike the other screen bindings, the contact screen receives the current server URL and
        // driver info.
        builder.bindProvider<ContactScreen> {
            ContactProvider.provideComposable(
                instance<CurrentServerUrl>(),
                instance<DriverInfoHolder>()
            )
        }
        // Order-changed info shares its configuration, Analytics and app-link dependencies with
        // the delete-account status entry.
        builder.bindProvider<CourierOrderChangedInfoViewModel> {
            ChangeOrderProvider.provideViewModel(
                instance<ApplicationConfiguration>(),
                instance<Analytics>(),
                instance<AppLinkManager>()
            )
        }
        // Withdrawal options read CourierWalletRepository, the same binding as wallet details.
        builder.bindProvider<CourierWithdrawFundsOptionsViewModel> {
            WithdrawFundsOptionsBinding.provideViewModel(
                instance<CourierWalletRepository>(),
                instance<AnalyticsManager>()
            )
        }
        // The three bonus entries share BonusRepository, AnalyticsManager,
        // ApplicationConfiguration and AppLinkManager in different positions. Logger is last here
        // and third in the archive entry. The active-details entry has no Logger and takes
        // ActiveBonusDetailsAdapter second.
        builder.bindProvider<BonusesViewModel> {
            BonusesBinding.provideViewModel(
                instance<BonusRepository>(),
                instance<AnalyticsManager>(),
                instance<ApplicationConfiguration>(),
                instance<AppLinkManager>(),
                instance<Logger>()
            )
        }
        // ActiveBonusDetailsAdapter sits between the repository and analytics, shifting the
        // remaining arguments by one.
        builder.bindProvider<CourierActiveBonusDetailsViewModel> {
            ActiveBonusDetailsBinding.provideViewModel(
                instance<BonusRepository>(),
                instance<ActiveBonusDetailsAdapter>(),
                instance<AnalyticsManager>(),
                instance<ApplicationConfiguration>(),
                instance<AppLinkManager>()
            )
        }
        // Logger comes before configuration and app links here, unlike the bonuses list entry.
        builder.bindProvider<CourierArchiveBonusDetailsViewModel> {
            ArchivedBonusDetailsBinding.provideViewModel(
                instance<BonusRepository>(),
                instance<AnalyticsManager>(),
                instance<Logger>(),
                instance<ApplicationConfiguration>(),
                instance<AppLinkManager>()
            )
        }
        // Info needs only AnalyticsManager.
        builder.bindProvider<CourierInfoViewModel> {
            InfoBinding.provideViewModel(
                instance<AnalyticsManager>()
            )
        }
        // Tracking numbers take analytics first and the logger second.
        builder.bindProvider<CourierTrackingNumbersViewModel> {
            TrackingNumbersBinding.provideViewModel(
                instance<AnalyticsManager>(),
                instance<Logger>()
            )
        }
        // Buyout details read CourierBuyoutInfoRepository.
        builder.bindProvider<CourierBuyoutDetailsViewModel> {
            BuyoutOrderBinding.provideViewModel(
                instance<CourierBuyoutInfoRepository>(),
                instance<AnalyticsManager>()
            )
        }
        // Order actions add an alert factory after the header and item factories and take
        // AnalyticsSender, not AnalyticsManager.
        builder.bindProvider<CourierOrderActionViewModel> {
            CurrentOrderActionsBinding.provideViewModel(
                instance<CourierOrderActionListGroupHeaderFactory>(),
                instance<CourierOrderActionListItemFactory>(),
                instance<CurrentOrderActionAlertFactory>(),
                instance<AnalyticsSender>()
            )
        }
        // Combines the contact screen's URL and driver-info dependencies with the header, item and
        // analytics list pattern.
        builder.bindProvider<CourierContactForReturnViewModel> {
            CurrentOrderReturningContactBinding.provideViewModel(
                instance<CurrentServerUrl>(),
                instance<DriverInfoHolder>(),
                instance<ContactForReturnHeaderFactory>(),
                instance<ContactForReturnItemFactory>(),
                instance<AnalyticsManager>()
            )
        }
        // Untyped instance() calls take their types from DradeLiaBinding.provideViewModel's
        // parameters. Changing that signature changes which bindings are resolved here.
        builder.bindProvider<CourierDradeLiaViewModel> {
            // If two of those parameters share a type, both positions resolve to the same binding.
            DradeLiaBinding.provideViewModel(
                instance(),
                instance(),
                instance()
            )
        }
        // Takes nine positional arguments, including both CurrentServerUrl and CourierServerUrl.
        // The eighth is not a binding but the Boolean isMockLocationAllowed, read from
        // ApplicationConfiguration each time a view model is built. Each view model keeps the
        // value from its own creation.
        builder.bindProvider<CourierMainViewModel> {
            MainFeatureFactory.provideViewModel(
                instance<MainFeatureProvider>(),
                instance<MainExtraProvider>(),
                instance<CurrentServerUrl>(),
                instance<Analytics>(),
                instance<FeatureFlagManager>(),
                instance<CourierServerUrl>(),
                instance<DefaultServerDrivenUiManager>(),
                instance<ApplicationConfiguration>().isMockLocationAllowed,
                instance<KillSwitchComponent>()
            )
        }
        // Rating takes both server URLs, current before courier, and Analytics.
        builder.bindProvider<CourierRatingViewModel> {
            RatingFeatureFactory.provideViewModel(
                instance<CurrentServerUrl>(),
                instance<CourierServerUrl>(),
                instance<Analytics>()
            )
        }
        // Permissions depend only on AppLinkManager.
        builder.bindProvider<CourierPermissionsViewModel> {
            PermissionsFeatureFactory.provideViewModel(instance<AppLinkManager>())
        }
        // This is one of two entries that pass arguments by name. Reordering these lines changes
        // nothing, but renaming a factory parameter breaks compilation.
        builder.bindProvider<CourierOfferViewModel> {
            EtherFeatureFactory.provideViewModel(
                time = instance<Time>(),
                offerTimerFormatter = instance<OfferTimerFormatter>(),
                volumeProvider = instance<VolumeProvider>(),
                locationService = instance<LocationService>(),
                etherMapDelegate = instance<CourierOfferMapDelegate>(),
                analytics = instance<Analytics>()
            )
        }
        // Activities take only AnalyticsManager.
        builder.bindProvider<CourierActivitiesViewModel> {
            ActivitiesFeatureFactory.provideViewModel(instance<AnalyticsManager>())
        }
        // Binds a data source, not a screen. Every request for ReplenishmentSource gets a new one
        // built from the WalletDataSource binding.
        builder.bindProvider<ReplenishmentSource> {
            DriverInfoFeatureFactory.provideReplenishmentSource(
                walletDataSource = instance<WalletDataSource>()
            )
        }
    }
}
