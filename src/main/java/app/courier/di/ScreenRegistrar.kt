package app.courier.di

import org.kodein.di.DI
import org.kodein.type.TypeToken
import org.kodein.type.generic
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel

/**
 * Registration only; nothing is created here. Call registerScreens once per builder, since Kodein
 * rejects a second binding for the same type unless overriding is allowed.
 */
internal object ScreenRegistrar {

    /**
     * Every binding below is a provider. Each retrieval runs its factory again and returns a new
     * instance, so no view model or screen is shared between callers. Each factory resolves its
     * own dependencies from the scope it is handed, when the instance is requested.
     */
    fun registerScreens(builder: DI.Builder) {
        builder.provide<SelectServiceTypeViewModel>(SelectServiceTypeProvider)
        builder.provide(DeliveryTypeSelectionBinding)
        builder.provide(BalanceFeatureFactory)
        builder.provide(ProfileBalanceFeatureFactory)
        builder.provide(WalletDetailsProvider)
        builder.provide(TorriVoProvider)
        builder.provide(PendingReplenishmentsProvider)
        builder.provide(AboutProvider)
        builder.provide(SettingsProvider)
        builder.provide(DeleteAccountProvider)
        builder.provide(DeleteAccountStatusProvider)
        builder.provide(BalanceInfoProvider)
        builder.provide(ProfileDetailsProvider)
        builder.provide(ContactProvider)
        builder.provide(ChangeOrderProvider)
        builder.provide(WithdrawFundsOptionsBinding)
        builder.provide(BonusesBinding)
        builder.provide(ActiveBonusDetailsBinding)
        builder.provide(ArchivedBonusDetailsBinding)
        builder.provide(InfoBinding)
        builder.provide(TrackingNumbersBinding)
        builder.provide(BuyoutOrderBinding)
        builder.provide(CurrentOrderActionsBinding)
        builder.provide(CurrentOrderReturningContactBinding)
        builder.provide(DradeLiaBinding)
        builder.provide(MainFeatureFactory)
        builder.provide(RatingFeatureFactory)
        builder.provide(PermissionsFeatureFactory)
        builder.provide(EtherFeatureFactory)
        builder.provide(ActivitiesFeatureFactory)
        builder.provide(DriverInfoFeatureFactory)
    }

    private inline fun <reified T : Any> DI.Builder.provide(noinline factory: (eh.j) -> T) =
        Bind(null, null, eh.n_2(TypeToken.Any, generic<T>(), factory))
}
